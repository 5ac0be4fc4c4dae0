/*
 * Shows an adaptive banner ad inside a given layout when both the global ads switch and the banner
 * switch in CricketExpert are on, and hides the layout and its container otherwise. loadBannerAds
 * decides visibility, ShowAdMobBanner builds and requests the AdView, and getAdSize sizes the ad
 * to the screen width.
 */
package com.quanerel.cricboss.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.quanerel.cricboss.utility.CricketExpert;

public class BannerAds {

    public static void loadBannerAds(Activity activity, LinearLayout adViewLayout,
                                     ViewGroup viewGroup) {
        // Both flags must be true; if either is off, the views are set to GONE so they take no
        // space.
        if (CricketExpert.FullAdsSTATUS && CricketExpert.BANNERSTATUS) {
            adViewLayout.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.VISIBLE);
            ShowAdMobBanner(activity, adViewLayout);

        } else {
            adViewLayout.setVisibility(View.GONE);
            viewGroup.setVisibility(View.GONE);
        }
    }

    public static void ShowAdMobBanner(Activity activity, LinearLayout adViewLayout) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewLayout.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // A failed load removes the AdView that was added below, leaving the layout
                    // empty.
                    adViewLayout.removeAllViews();
                    super.onAdFailedToLoad(adError);
                }
            };
            AdView adView = new AdView(activity);
            adView.setAdSize(getAdSize(activity));
            adView.setAdUnitId(CricketExpert.AMBanner);
            adViewLayout.addView(adView);
            // The view is added either way, but a request is sent only when the unit id is not
            // empty.
            if (!adView.getAdUnitId().equals("")) {
                adView.loadAd(adRequest);
            }
            adView.setAdListener(adListener);

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        // Converts pixels to dp by dividing by density and truncating, e.g. 1080 px at density
        // 2.75 gives 392.7, which is cast to 392 dp.
        int widthDp = (int) (widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }


}
