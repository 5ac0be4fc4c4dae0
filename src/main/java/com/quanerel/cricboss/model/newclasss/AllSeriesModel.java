/*
 * Holds one element of the getAllSeries list: a series' id, name and its start and end as text.
 */
package com.quanerel.cricboss.model.newclasss;

/**
 * One series; the dates are day-month-year text.
 */
public class AllSeriesModel {

    private String seriesid;
    private String seriesname;
    /**
     * String order is not date order here, because the day comes first; parse the dates before
     * comparing them.
     */
    private String startdate;
    private String enddate;

    public String getSeriesid() {
        return seriesid;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }
}
