/*
 * Holds a getMatchResults response: a success flag and the finished matches, each inheriting every
 * field and getter of the upcoming-match row.
 */
package com.quanerel.cricboss.model;

import com.quanerel.cricboss.model.newclasss.GetUpcomingMatchesPojo;

import java.util.ArrayList;

/**
 * Finished matches.
 */
public class MatchResultModel {

    private Boolean success;
    /**
     * Typed as this file's AllMatch. Generic lists don't convert, so this list can't be passed
     * where an ArrayList of GetUpcomingMatchesPojo.AllMatch is expected.
     */
    private ArrayList<AllMatch> allMatch;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<AllMatch> getAllMatch() {
        return allMatch;
    }

    /**
     * A finished match carries what an upcoming one does, its result filled in.
     */
    public static class AllMatch extends GetUpcomingMatchesPojo.AllMatch {
    }
}
