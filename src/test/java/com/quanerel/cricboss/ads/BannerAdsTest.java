/*
 * Builds the IPL team screen three times to check its four ad slots against the static switches in
 * CricketExpert. With only the full-ads switch on, no slot shows. With the banner and native
 * switches also on, all four show and the banner view carries the AMBanner unit id. With full ads
 * off, they are hidden again. After the main looper idles, the failed requests must leave both
 * containers empty.
 */
package com.quanerel.cricboss.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_IplTeamActivity;
import com.quanerel.cricboss.utility.CricketExpert;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The banner and native slots of a real screen, by the ad switches; the stand-in answers "no fill". */
public class BannerAdsTest extends AppTestCase {

    @Test
    public void theSlotsShowOnlyWithTheirSwitchesOnAndEmptyOnNoFill() {
        // Two banner and two native slots; every loop expects all four to share one visibility.
        int[] slots = {R.id.banner_container, R.id.rlAdViewSocket1, R.id.banner_container2, R.id.rlAdViewSocket2};
        CricketExpert.FullAdsSTATUS = true;
        // Only the full-ads switch is set here, and on its own it must show no slot.
        Hiren_IplTeamActivity off = Robolectric.buildActivity(Hiren_IplTeamActivity.class).setup().get();
        for (int slot : slots) {
            assertFalse(shown(off.findViewById(slot)));
        }

        CricketExpert.BANNERSTATUS = true;
        CricketExpert.NativeSTATUS = true;
        // created only, so the stand-in's "no fill", posted to the main looper, is still to come
        Hiren_IplTeamActivity on = Robolectric.buildActivity(Hiren_IplTeamActivity.class).create().get();
        for (int slot : slots) {
            assertTrue(shown(on.findViewById(slot)));
        }
        LinearLayout banner = on.findViewById(R.id.banner_container2);
        LinearLayout nativeAd = on.findViewById(R.id.banner_container);
        // Note the pairing: banner_container2 holds the AdView, and banner_container is the native
        // slot.
        assertEquals(CricketExpert.AMBanner, ((AdView) banner.getChildAt(0)).getAdUnitId());
        nativeAd.addView(new View(on)); // stands for an earlier ad that the failed request clears
        // Idling delivers the failed loads, which must empty both containers, including the view
        // added just above.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banner.getChildCount());
        assertEquals(0, nativeAd.getChildCount());

        CricketExpert.FullAdsSTATUS = false;
        // With full ads off, the banner and native switches still being on must show nothing.
        Hiren_IplTeamActivity fullOff = Robolectric.buildActivity(Hiren_IplTeamActivity.class).setup().get();
        for (int slot : slots) {
            assertFalse(shown(fullOff.findViewById(slot)));
        }
    }
}
