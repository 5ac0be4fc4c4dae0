/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a native ad is shown in.
 */
public class NativeAdView extends FrameLayout {

    private NativeAd nativeAd;

    /**
     * There is no AttributeSet constructor, so unlike the SDK's NativeAdView this stub cannot come
     * from layout XML.
     */
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
