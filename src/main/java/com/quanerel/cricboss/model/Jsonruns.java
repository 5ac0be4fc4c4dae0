/*
 * A read-only holder of nine strings: rates, sessions, sessionOver, fav, summary, runxa and runxb.
 * They are filled only by reflective deserialization keyed on these field names, and each absent
 * key leaves its getter returning null.
 */
package com.quanerel.cricboss.model;

/**
 * Odds and session values of a live match.
 */
public class Jsonruns {

    /**
     * The A and B values are kept as text, so comparing or adding them needs parsing first.
     */
    private String rateA;
    private String rateB;
    private String sessionA;
    private String sessionB;
    private String sessionOver;
    private String fav;
    private String summary;
    private String runxa;
    private String runxb;

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getSessionA() {
        return sessionA;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getFav() {
        return fav;
    }

    public String getSummary() {
        return summary;
    }

    public String getRunxa() {
        return runxa;
    }

    public String getRunxb() {
        return runxb;
    }
}
