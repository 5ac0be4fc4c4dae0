/*
 * Holds a getPointstable response. Unlike the other responses it has no success flag, only the
 * team rows under pointsst.
 */
package com.quanerel.cricboss.model.newclasss;

import java.util.ArrayList;

/**
 * The points table of one series.
 */
public class PointsTableModel {

    private ArrayList<Pointsst> pointsst;

    public ArrayList<Pointsst> getPointsst() {
        return pointsst;
    }

    /**
     * One team's row.
     */
    public static class Pointsst {

        private String teamName;
        private String matches;
        private String won;
        private String lost;
        /**
         * NR and NRR are upper case, so the getters are getNR and getNRR. Every column is text, so
         * sorting needs parsing first: as text, "10" sorts before "8".
         */
        private String NR;
        private String pts;
        private String NRR;

        public String getTeamName() {
            return teamName;
        }

        public String getMatches() {
            return matches;
        }

        public String getWon() {
            return won;
        }

        public String getLost() {
            return lost;
        }

        public String getNR() {
            return NR;
        }

        public String getPts() {
            return pts;
        }

        public String getNRR() {
            return NRR;
        }
    }
}
