/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A banner's width and height in dp.
 */
public final class AdSize {

    /**
     * There is no getWidth or getHeight here, unlike the SDK's AdSize.
     */
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A banner as wide as asked, with the 320x50 banner's proportions, kept between 50 dp and
     * 90 dp high and at most 15% of the screen's height in the current orientation.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Configuration configuration = context.getResources().getConfiguration();
        int height = Math.min(width * 50 / 320, configuration.screenHeightDp * 15 / 100);
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }
}
