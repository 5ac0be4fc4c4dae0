/*
 * Checks the start screen's two exits: the start button opens the multi-match home, and back opens
 * the thank-you screen.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Hiren_StartActivityTest extends AppTestCase {

    @Test
    public void startOpensTheHomeAndBackAsksTheExitQuestion() {
        Hiren_StartActivity start = Robolectric.buildActivity(Hiren_StartActivity.class).setup().get();

        click(start, R.id.btnStart);
        assertEquals(Hiren_MultiHomeActivity.class.getName(), nextStarted(start).getComponent().getClassName());

        start.onBackPressed();
        Intent exit = nextStarted(start);
        assertEquals(Hiren_Activity_ThankYou.class.getName(), exit.getComponent().getClassName());
        // The exit intent must carry no extras at all, not even an empty bundle.
        assertNull(exit.getExtras());
    }
}
