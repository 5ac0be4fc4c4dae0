/*
 * A read-only holder for one live-match payload: every field is a String with a getter and no
 * setter. Values therefore arrive only through reflective deserialization, which matches JSON keys
 * to these field names. Counts such as wickets, overs and totalballs stay text, so any arithmetic
 * needs parsing first. A key absent from the payload leaves its getter returning null.
 */
package com.quanerel.cricboss.model;

/**
 * The live state of a match: score, teams, batsmen, bowler, Test odds and the owner's ad fields.
 */
public class Jsondata {

    /**
     * Renaming any field changes the JSON key it reads, so its value silently becomes null; this
     * includes the differing casing of names such as cricketexpertAdcontent.
     */
    private String appversion;
    private String title;
    private String matchtype;
    private String score;
    private String teamA;
    private String teamB;
    private String teamABanner;
    private String teamBBanner;
    /**
     * Wickets and overs are kept per side, A and B, as separate strings.
     */
    private String wicketA;
    private String wicketB;
    private String oversA;
    private String oversB;
    private String batsman;
    private String bowler;
    private String s4;
    private String s6;
    private String ns4;
    private String ns6;
    private String last6Balls;
    private String totalballs;
    private String testTeamA;
    private String testTeamB;
    /**
     * Test odds come in pairs, Rate1 and Rate2, for team A, team B and the draw.
     */
    private String testTeamARate1;
    private String testTeamARate2;
    private String testTeamBRate1;
    private String testTeamBRate2;
    private String testdrawRate1;
    private String testdrawRate2;
    private String cricketExpert;
    /**
     * cricketExperttimer is text like every other field, so any use of it as a number needs
     * parsing first.
     */
    private String cricketExperttimer;
    private String cricketExperturl;
    private String cricketExpertredirecturl;
    private String cricketexpertAdcontent;
    private String cricketExpertfooter;
    private String cricketExpertfooterurl;
    private String cricketExpertfooterredirect;

    /**
     * Each getter returns the stored string as is, with no trimming and no default.
     */
    public String getAppversion() {
        return appversion;
    }

    public String getTitle() {
        return title;
    }

    public String getMatchtype() {
        return matchtype;
    }

    public String getScore() {
        return score;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamABanner() {
        return teamABanner;
    }

    public String getTeamBBanner() {
        return teamBBanner;
    }

    public String getWicketA() {
        return wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    public String getOversA() {
        return oversA;
    }

    public String getOversB() {
        return oversB;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public String getS4() {
        return s4;
    }

    public String getS6() {
        return s6;
    }

    public String getNs4() {
        return ns4;
    }

    public String getNs6() {
        return ns6;
    }

    public String getLast6Balls() {
        return last6Balls;
    }

    public String getTotalballs() {
        return totalballs;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    public String getTestdrawRate1() {
        return testdrawRate1;
    }

    public String getTestdrawRate2() {
        return testdrawRate2;
    }

    public String getCricketExpert() {
        return cricketExpert;
    }

    public String getCricketExperttimer() {
        return cricketExperttimer;
    }

    public String getCricketExperturl() {
        return cricketExperturl;
    }

    public String getCricketExpertredirecturl() {
        return cricketExpertredirecturl;
    }

    public String getCricketexpertAdcontent() {
        return cricketexpertAdcontent;
    }

    public String getCricketExpertfooter() {
        return cricketExpertfooter;
    }

    public String getCricketExpertfooterurl() {
        return cricketExpertfooterurl;
    }

    public String getCricketExpertfooterredirect() {
        return cricketExpertfooterredirect;
    }
}
