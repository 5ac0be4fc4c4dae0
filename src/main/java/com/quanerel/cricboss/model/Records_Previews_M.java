/*
 * Holds one row of a record list, built in code through the constructor rather than parsed. There
 * are no setters, so the three values never change after construction.
 */
package com.quanerel.cricboss.model;

/**
 * One row of a record list: position, player and record.
 */
public class Records_Previews_M {

    /**
     * All three are text, so a rank is stored as, e.g., "1" and sorting by it works on the text.
     */
    private String pos;
    private String topPlayerName;
    private String topRecords;

    public Records_Previews_M(String pos, String topPlayerName, String topRecords) {
        this.pos = pos;
        this.topPlayerName = topPlayerName;
        this.topRecords = topRecords;
    }

    public String getPos() {
        return pos;
    }

    public String getTopPlayerName() {
        return topPlayerName;
    }

    public String getTopRecords() {
        return topRecords;
    }
}
