/*
 * Shows or hides a native ad area from the static flags in CricketExpert and, when both flags
 * allow it, loads an AdMob native ad into the given layout. loadNativeBannerAds reads the flags at
 * call time and makes both containers visible before starting the load. ShowAdMobNative then
 * builds the request and loader, and a loaded ad replaces the layout's children. A change to the
 * flags takes effect on the next call.
 */
package com.quanerel.cricboss.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quanerel.cricboss.utility.CricketExpert;

public class NativeBanner {

    /**
     * adViewLayout receives the ad; viewGroup is only shown or hidden alongside it.
     */
    public static void loadNativeBannerAds(Activity activity, LinearLayout adViewLayout,
                                           ViewGroup viewGroup) {
        // Both flags must be true. Otherwise both containers are hidden and no ad is requested.
        if (CricketExpert.FullAdsSTATUS && CricketExpert.NativeSTATUS) {
            adViewLayout.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.VISIBLE);
            ShowAdMobNative(activity, adViewLayout);

        } else {
            adViewLayout.setVisibility(View.GONE);
            viewGroup.setVisibility(View.GONE);
        }
    }

    public static void ShowAdMobNative(Activity activity, LinearLayout adViewLayout) {
        try {
            // A new request per call; nothing is cached between calls, so each call starts a fresh
            // load.
            AdRequest adRequest = new AdRequest.Builder().build();
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // On failure the child views are removed so no stale ad stays in the layout.
                    // The layout's own visibility is left unchanged.
                    adViewLayout.removeAllViews();
                    super.onAdFailedToLoad(adError);
                }
            };
            // The ad unit id is read from CricketExpert.AMNative when the loader is built, so it
            // must be set before this call.
            AdLoader adLoader = new AdLoader.Builder(activity, CricketExpert.AMNative)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            // The loaded ad replaces whatever the layout held before.
                            NativeAdView adView = new NativeAdView(activity);
                            adView.setNativeAd(nativeAd);
                            adViewLayout.removeAllViews();
                            adViewLayout.addView(adView);
                        }
                    })
                    .withAdListener(adListener)
                    .build();
            adLoader.loadAd(adRequest);

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

}
