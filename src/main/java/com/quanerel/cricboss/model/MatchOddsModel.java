/*
 * Holds a getMatchOdds response: a success flag and the list of odds rows, which arrive under the
 * key playerslist. Every row field is text and is kept as sent, with no parsing or checking here.
 */
package com.quanerel.cricboss.model;

import java.util.ArrayList;

/**
 * The odds rows of one match, each flagged with its innings.
 */
public class MatchOddsModel {

    /**
     * Boxed, so it stays null unless the parser sets it; test it against null before unboxing.
     */
    private Boolean success;
    private ArrayList<Matchst> playerslist;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<Matchst> getPlayerslist() {
        return playerslist;
    }

    /**
     * One odds row; isfirstinning is "1" for the first innings.
     */
    public static class Matchst {

        /**
         * Text, not a number: compare it with the string "1", because comparing it with the int 1
         * never matches.
         */
        private String isfirstinning;
        private String battingteam;
        private String score;
        private String overs;
        /**
         * The rate and session values come in A and B pairs of text and are shown as sent, so any
         * arithmetic on them needs parsing first.
         */
        private String mrateA;
        private String mrateB;
        private String sessionA;
        private String sessionB;
        private String subdate;

        public String getIsfirstinning() {
            return isfirstinning;
        }

        public String getBattingteam() {
            return battingteam;
        }

        public String getScore() {
            return score;
        }

        public String getOvers() {
            return overs;
        }

        public String getMrateA() {
            return mrateA;
        }

        public String getMrateB() {
            return mrateB;
        }

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getSubdate() {
            return subdate;
        }
    }
}
