/*
 * Checks how Indertial puts a full-screen ad in front of a screen change. With the full-ads and
 * interstitial switches on and an ad held in the static adMobInterstitial, the start button shows
 * the ad on the start activity, opens the home only when the dismissal callback fires, and then
 * drops the held ad. With the interstitial switch off, or no ad loaded, the home opens at once.
 * The static field is cleared after every test, so a held ad never carries into the next.
 */
package com.quanerel.cricboss.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;
import com.quanerel.cricboss.activities.Hiren_StartActivity;
import com.quanerel.cricboss.utility.CricketExpert;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class IndertialTest extends AppTestCase {

    /** A loaded interstitial that records being shown. */
    static class LoadedAd extends InterstitialAd {
        Activity shownOn;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    @After
    public void dropAd() {
        Indertial.adMobInterstitial = null;
    }

    @Test
    public void aLoadedInterstitialShowsFirstAndTheScreenOpensWhenItIsDismissed() {
        Hiren_StartActivity start = Robolectric.buildActivity(Hiren_StartActivity.class).setup().get();
        CricketExpert.FullAdsSTATUS = true;
        CricketExpert.IntrestialSTATUS = true;
        LoadedAd ad = new LoadedAd();
        Indertial.adMobInterstitial = ad;

        click(start, R.id.btnStart);
        // The ad must be shown on the activity that was tapped, and no screen may start before it
        // is dismissed.
        assertSame(start, ad.shownOn);
        assertNull(nextStarted(start));
        // Firing the recorded callback acts as the user closing the ad.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(Hiren_MultiHomeActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // The held ad is cleared once it has been used.
        assertNull(Indertial.adMobInterstitial);
    }

    @Test
    public void withTheSwitchOffOrNoAdLoadedTheScreenOpensAtOnce() {
        Hiren_StartActivity start = Robolectric.buildActivity(Hiren_StartActivity.class).setup().get();
        CricketExpert.FullAdsSTATUS = true;
        LoadedAd ad = new LoadedAd();
        Indertial.adMobInterstitial = ad;
        // IntrestialSTATUS is still off, so the held ad is skipped and never shown.
        click(start, R.id.btnStart);
        assertNull(ad.shownOn);
        assertEquals(Hiren_MultiHomeActivity.class.getName(), nextStarted(start).getComponent().getClassName());

        // with the switches on, the resumed screen's load is answered "no fill"
        CricketExpert.IntrestialSTATUS = true;
        start = Robolectric.buildActivity(Hiren_StartActivity.class).setup().get();
        runFor(100);
        // With nothing loaded, the tap below must still open the home directly.
        assertNull(Indertial.adMobInterstitial);
        click(start, R.id.btnStart);
        assertEquals(Hiren_MultiHomeActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }
}
