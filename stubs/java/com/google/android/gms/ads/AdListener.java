/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads;

/**
 * Told how an ad request of an AdView or AdLoader ended.
 */
public abstract class AdListener {

    /**
     * The SDK's AdListener also has onAdClicked, onAdClosed, onAdImpression and onAdOpened, which
     * are absent here.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
