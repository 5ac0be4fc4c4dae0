/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here,
 * so no NativeAd is ever made.
 */
package com.google.android.gms.ads.nativead;

/**
 * Has none of the SDK's getters, such as getHeadline.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
