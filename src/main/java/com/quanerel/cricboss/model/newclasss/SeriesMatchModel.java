/*
 * Holds one element of the getSeriesMatch list, the matches of the series picked by the form
 * fields sent with that request.
 */
package com.quanerel.cricboss.model.newclasss;

/**
 * One match of a series; team images are file names appended to the team image URL.
 */
public class SeriesMatchModel {

    /**
     * Unlike GetUpcomingMatchesPojo.AllMatch, the names are lower case (teama, teamaimage) and
     * there is no imageUrl. The image base address must come from elsewhere.
     */
    private String matchid;
    private String title;
    private String matchtype;
    private String venue;
    private String matchtime;
    private String teama;
    private String teamb;
    private String teamaimage;
    private String teambimage;
    /**
     * Carried for every match of the series, whether it is finished or not.
     */
    private String result;

    public String getMatchid() {
        return matchid;
    }

    public String getTitle() {
        return title;
    }

    public String getMatchtype() {
        return matchtype;
    }

    public String getVenue() {
        return venue;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public String getTeama() {
        return teama;
    }

    public String getTeamb() {
        return teamb;
    }

    public String getTeamaimage() {
        return teamaimage;
    }

    public String getTeambimage() {
        return teambimage;
    }

    public String getResult() {
        return result;
    }
}
