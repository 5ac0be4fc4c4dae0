/*
 * Holds one venue, built in code through the constructor. The picture is a resource id and every
 * other value is text shown as given.
 */
package com.quanerel.cricboss.model;

/**
 * One venue; venueImg is a drawable resource id.
 */
public class VenuesModel {

    private int venueImg;
    private String venueName;
    private String venueTeam;
    private String venueLocation;
    /**
     * Opening year and capacity are text, so a value such as "1,32,000" keeps its separators and
     * can't be compared as a number without parsing.
     */
    private String venueOpened;
    private String venueCapacity;

    /**
     * Arguments go image, name, team, location, opened, capacity. The five strings share a type,
     * so swapping two compiles but puts the wrong text in the wrong place.
     */
    public VenuesModel(int img, String name, String team, String location, String opened, String capacity) {
        venueImg = img;
        venueName = name;
        venueTeam = team;
        venueLocation = location;
        venueOpened = opened;
        venueCapacity = capacity;
    }

    public int getVenueImg() {
        return venueImg;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueLocation() {
        return venueLocation;
    }

    public String getVenueOpened() {
        return venueOpened;
    }

    public String getVenueCapacity() {
        return venueCapacity;
    }
}
