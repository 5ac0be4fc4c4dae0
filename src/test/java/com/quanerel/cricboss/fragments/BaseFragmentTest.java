/*
 * Checks the shared helpers that every screen fragment inherits from BaseFragment. It hosts a bare
 * BaseFragment in a Hiren_More_Activity before each test, then drives progress indicators, toasts,
 * the delayed popup ad, the update dialog, the data-server client and link opening. Robolectric
 * shadows report the dialogs and toasts that were shown. Started activities are taken from the
 * host one at a time through nextStarted, and server replies come from the answers map, keyed by
 * request path.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_More_Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class BaseFragmentTest extends AppTestCase {

    private Hiren_More_Activity host;
    private BaseFragment fragment;

    @Before
    public void hostTheFragment() {
        host = Robolectric.buildActivity(Hiren_More_Activity.class).setup().get();
        fragment = new BaseFragment();
        // commitNow attaches the fragment synchronously, so it already has its activity when a
        // test starts; the toast test depends on this, because a fragment that was never added
        // shows nothing.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "base").commitNow();
    }

    /**
     * Takes the next activity the host started and requires a VIEW intent for exactly this URL; if
     * nothing was started, nextStarted gives null and the call on it throws.
     */
    private void assertOpens(String url) {
        Intent intent = nextStarted(host);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void progressShowsAndHides() {
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(host);
        fragment.showProgress(refresh);
        assertTrue(refresh.isRefreshing());
        fragment.hideProgress(refresh);
        assertFalse(refresh.isRefreshing());
        // Null layouts must be accepted without throwing, so these two calls pass just by
        // returning.
        fragment.showProgress(null);
        fragment.hideProgress(null);

        fragment.mStartProgress("Loading");
        // The progress dialog is the most recently shown dialog, so the latest-dialog shadow finds
        // it.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        fragment.mProgressClose();
        assertFalse(progress.isShowing());
    }

    @Test
    public void toastsShowOnlyWhileAttached() {
        fragment.showToast("No internet");
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
        fragment.showToast(host, "Try again");
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());

        // This second fragment is never added to the host, so even with a context passed it must
        // not toast, and the latest toast text stays "Try again".
        new BaseFragment().showToast(host, "Detached");
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePopupAdShowsAfterASecondOpensItsLinkAndCloses() {
        // The popup waits one second of main-looper time: after 999 ms no dialog exists, and the
        // extra 1 ms brings it to exactly 1000 ms, when it shows.
        fragment.mShowCustomAds("", "https://ads.example/offer");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        // Tapping the ad image opens the redirect URL, and the close icon dismisses the popup.
        popup.findViewById(R.id.img_newsCustom).performClick();
        assertOpens("https://ads.example/offer");
        popup.findViewById(R.id.imageView_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void goOpensTheLinkAndCloseDismisses() {
        fragment.mAlertDialogue("A new version is out", "https://store.example/app");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version is out", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog calls its listeners through a message
        assertOpens("https://store.example/app");

        // The first intent was already taken by assertOpens, so the null at the end shows that the
        // negative button started nothing of its own.
        fragment.mAlertDialogue("A new version is out", "https://store.example/app");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(host));
    }

    @Test
    public void theMultiClientAsksTheDataServer() throws Exception {
        // An empty JSON array as the reply must parse to a list of size zero, which proves the
        // call reached the test server through the multi client.
        answers.put("getAllSeries", "[]");
        assertEquals(0, fragment.mGetRetroObjectMulti().getAllSeries().execute().body().size());
    }

    @Test
    public void anEmptyLinkOpensNothing() {
        // Both an empty link and a null link are ignored, and a real URL opens as a VIEW intent.
        fragment.mSendIntent("");
        fragment.mSendIntent(null);
        assertNull(nextStarted(host));
        fragment.mSendIntent("https://cricket.example/");
        assertOpens("https://cricket.example/");
    }
}
