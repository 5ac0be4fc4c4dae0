/*
 * Keeps one preloaded full-screen interstitial in a static field and shows it before moving to
 * another screen. loadIndertial starts an asynchronous load that fills adMobInterstitial, and
 * ShowIndertial later shows it. The given intent is launched with request code 31 only once the ad
 * is dismissed or fails to show. When the ad flags are off, no ad is ready, or showing throws, the
 * intent is launched at once. The field is cleared after each use, so a new load is needed before
 * the next ad.
 */
package com.quanerel.cricboss.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quanerel.cricboss.utility.CricketExpert;

public class Indertial {

    public static InterstitialAd adMobInterstitial;
    /**
     * Read as an extra gate before showing; it starts true and nothing in this class changes it.
     */
    public static boolean canLoadInterstitial = true;

    public static Dialog progressDialog;

    public static void loadIndertial(Activity activity) {
        if (CricketExpert.FullAdsSTATUS && CricketExpert.IntrestialSTATUS) {
            loadAdMobInterstitial(activity);
        }
    }

    private static void loadAdMobInterstitial(Activity activity) {
        // Cleared first so that a show call made while the load is in flight goes straight to the
        // intent rather than reusing an old ad.
        adMobInterstitial = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, CricketExpert.AMInterstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        adMobInterstitial = null;
                        super.onAdFailedToLoad(adError);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        adMobInterstitial = interstitialAd;
                        super.onAdLoaded(interstitialAd);
                    }
                });
    }

    public static void ShowIndertial(final Activity activity, final Intent mIntent) {
        if (CricketExpert.FullAdsSTATUS && CricketExpert.IntrestialSTATUS) {
            showAdMobInterstitial(mIntent, activity);
        } else {
            intentAfterInterstitial(mIntent, activity);
        }
    }

    public static void showAdMobInterstitial(final Intent intent, final Activity activity) {
        try {
            if (CricketExpert.FullAdsSTATUS && CricketExpert.IntrestialSTATUS && adMobInterstitial != null && canLoadInterstitial) {
                adMobInterstitial.show(activity);
                adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // Navigation waits for the ad to close, and clearing the field makes the
                        // next show fall through to a direct launch until a new load succeeds.
                        intentAfterInterstitial(intent, activity);
                        adMobInterstitial = null;

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        intentAfterInterstitial(intent, activity);
                        adMobInterstitial = null;
                    }
                });

                if (adMobInterstitial == null) {
                    intentAfterInterstitial(intent, activity);
                }

            } else {
                intentAfterInterstitial(intent, activity);
            }
        } catch (Exception e) {
            // Any failure while showing still launches the intent, so the user is not left on the
            // current screen.
            intentAfterInterstitial(intent, activity);
            e.printStackTrace();
        }
    }


    public static void intentAfterInterstitial(Intent mintent, Activity activity) {
        // Closes the waiting dialog, if one was assigned and is showing, before the next screen
        // starts.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        activity.startActivityForResult(mintent, 31);
    }

}
