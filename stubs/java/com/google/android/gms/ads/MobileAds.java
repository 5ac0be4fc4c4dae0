/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here:
 * there are no mediation adapters to start.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Reports, later on the main looper, a status with no adapters.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context is ignored. None of the SDK's other static calls, such as
        // setRequestConfiguration, exist here.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}
