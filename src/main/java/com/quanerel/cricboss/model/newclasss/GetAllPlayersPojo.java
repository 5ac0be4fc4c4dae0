/*
 * Holds a getAllPlayers response: a success flag and one list with the batting rows of both sides
 * together. Every row says which side it belongs to.
 */
package com.quanerel.cricboss.model.newclasss;

import java.util.ArrayList;

/**
 * The batting lines of both sides of one match.
 */
public class GetAllPlayersPojo {

    private Boolean success;
    /**
     * The rows of both sides share this list and are told apart only by teamSide.
     */
    private ArrayList<Playerslist> playerslist;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<Playerslist> getPlayerslist() {
        return playerslist;
    }

    /**
     * One batter; teamSide is "Team A" for side A, and isnotout is 1 for a batter not out.
     */
    public static class Playerslist {

        private String teamSide;
        private String teamName;
        private String teamRuns;
        private String playerName;
        private String playerImage;
        /**
         * These are ints, so a missing value reads as 0. Any rate worked from them, such as runs
         * per ball, must handle 0 balls: 0 runs off 0 balls has no rate.
         */
        private int runs;
        private int balls;
        /**
         * Unlike runs and balls, the boundary counts are text and need parsing before any
         * arithmetic.
         */
        private String four;
        private String six;
        /**
         * An int flag, not a boolean, so test it with isnotout == 1.
         */
        private int isnotout;
        private String outby;

        public String getTeamSide() {
            return teamSide;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamRuns() {
            return teamRuns;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public int getRuns() {
            return runs;
        }

        public int getBalls() {
            return balls;
        }

        public String getFour() {
            return four;
        }

        public String getSix() {
            return six;
        }

        public int getIsnotout() {
            return isnotout;
        }

        public String getOutby() {
            return outby;
        }
    }
}
