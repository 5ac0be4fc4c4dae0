/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Unlike the SDK's builder, this one takes no keywords, extras or content URL.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
