/*
 * Holds the preferences file name opened by CricketExpert and three footer key strings.
 */
package com.quanerel.cricboss.utility;

public interface UserPrefer {

    String PREFRENCE = "com.crick.exp..pref";
    String FOOTER_MAIN= "starMainfooter";
    String FOOTER_URL ="starMainfooterurl";
    String FOOTER_RED = "starMainfooterredirect";

}
