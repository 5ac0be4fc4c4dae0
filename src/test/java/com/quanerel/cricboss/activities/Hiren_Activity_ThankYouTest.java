/*
 * Tests the thank-you screen's two buttons and its back key on screens built by Robolectric, using
 * AppTestCase's click and nextStarted helpers.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Hiren_Activity_ThankYouTest extends AppTestCase {

    @Test
    public void yesClosesTheAppAndNoReturnsToTheStartScreen() {
        // Each case builds a fresh screen, because a screen that has started finishing can't show
        // the other button's effect.
        Hiren_Activity_ThankYou no = Robolectric.buildActivity(Hiren_Activity_ThankYou.class).setup().get();
        click(no, R.id.no);
        assertEquals(Hiren_StartActivity.class.getName(), nextStarted(no).getComponent().getClassName());
        // No opens the start screen but keeps this one open.
        assertFalse(no.isFinishing());

        Hiren_Activity_ThankYou yes = Robolectric.buildActivity(Hiren_Activity_ThankYou.class).setup().get();
        click(yes, R.id.yes);
        // Yes is checked only by the screen finishing; no following screen is asserted.
        assertTrue(yes.isFinishing());
    }

    @Test
    public void backOnlyWorksWhenStartedWithExtras() {
        Hiren_Activity_ThankYou plain = Robolectric.buildActivity(Hiren_Activity_ThankYou.class).setup().get();
        // onBackPressed is called directly, with no key event. Started without extras, the screen
        // stays.
        plain.onBackPressed();
        assertFalse(plain.isFinishing());

        // Only the extra "from" is tried here; no other extra is tested.
        Intent withExtras = new Intent(RuntimeEnvironment.getApplication(), Hiren_Activity_ThankYou.class).putExtra("from", "home");
        Hiren_Activity_ThankYou extras = Robolectric.buildActivity(Hiren_Activity_ThankYou.class, withExtras).setup().get();
        extras.onBackPressed();
        // With an extra, back finishes the screen.
        assertTrue(extras.isFinishing());
    }
}
