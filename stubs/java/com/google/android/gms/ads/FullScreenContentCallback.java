/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads;

/**
 * Told what a full screen ad did after show.
 */
public abstract class FullScreenContentCallback {

    /**
     * The SDK's callback also has onAdClicked and onAdImpression.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
