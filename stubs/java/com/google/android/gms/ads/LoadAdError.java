/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads;

/**
 * Why an ad request failed. Here every request fails with code 3, "no fill".
 */
public class LoadAdError extends AdError {

    /**
     * There is no getResponseInfo, unlike the SDK's LoadAdError.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
