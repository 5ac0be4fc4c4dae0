/*
 * Holds one element of the getAllLiveMatchs list: a match's identity, teams and pictures, and
 * result, plus its live state as two strings of JSON text. The caller parses those strings again.
 */
package com.quanerel.cricboss.model.newclasss;

/**
 * One match of the live list. jsondata and jsonruns hold JSON text, parsed again into
 * MainJsonData and MainJsonRuns; an empty jsondata means the match has no live state.
 */
public class MultimatchPojo {

    /**
     * The id is text, e.g. "101" in the test data, so compare it as a string.
     */
    private String matchid;
    private String title;
    private String matchtype;
    private String matchdate;
    private String matchtime;
    private String teama;
    private String teamb;
    /**
     * Only file names such as ind.png; the address they are appended to is not part of this class.
     */
    private String teamaimage;
    private String teambimage;
    private String result;
    private String jsondata;
    /**
     * Parsed separately from jsondata. The text wraps its object as {"jsonruns": ...}, so parsing
     * one of the two does not depend on the other.
     */
    private String jsonruns;

    public String getMatchid() {
        return matchid;
    }

    public String getTitle() {
        return title;
    }

    public String getMatchtype() {
        return matchtype;
    }

    public String getMatchdate() {
        return matchdate;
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

    public String getJsondata() {
        return jsondata;
    }

    public String getJsonruns() {
        return jsonruns;
    }
}
