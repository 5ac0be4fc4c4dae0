/*
 * Holds a getUpcomingMatches response: a success flag and the match list under the key allMatch.
 */
package com.quanerel.cricboss.model.newclasss;

import java.util.ArrayList;

/**
 * Upcoming matches.
 */
public class GetUpcomingMatchesPojo {

    private Boolean success;
    private ArrayList<AllMatch> allMatch;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<AllMatch> getAllMatch() {
        return allMatch;
    }

    /**
     * Team images are file names appended to imageUrl.
     */
    public static class AllMatch {

        /**
         * MatchResultModel.AllMatch inherits every field and getter here. Renaming or removing a
         * field therefore changes finished matches as well as upcoming ones.
         */
        private String title;
        private String venue;
        private String matchtime;
        private String teamA;
        private String teamB;
        private String teamAImage;
        private String teamBImage;
        /**
         * Sent with each match rather than once per list, so each row carries its own image
         * address.
         */
        private String imageUrl;
        private String result;

        public String getTitle() {
            return title;
        }

        public String getVenue() {
            return venue;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getTeamAImage() {
            return teamAImage;
        }

        public String getTeamBImage() {
            return teamBImage;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getResult() {
            return result;
        }
    }
}
