/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told how an InterstitialAd.load ended.
 */
public abstract class InterstitialAdLoadCallback {

    /**
     * These are declared directly here. In the SDK they come from AdLoadCallback.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
