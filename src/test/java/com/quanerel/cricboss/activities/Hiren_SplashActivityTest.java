/*
 * Covers the splash screen's start-up. The splash posts a config request, stores the image_url of
 * the reply's first msg entry into BaseFragment.Crick, and opens the start screen after a
 * three-second timer whether or not the request succeeds. A MockWebServer bound to port 80 answers
 * the config call. The last test cuts the network, so a retry dialog appears and stays until a
 * network exists.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.fragments.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Hiren_SplashActivityTest extends AppTestCase {

    @Test
    public void takesTheDataServerFromTheConfigAndOpensTheStartScreenThreeSecondsLater() throws Exception {
        // api.example is this machine through the run's hosts file; the code's URL has no port
        try (MockWebServer config = new MockWebServer()) {
            // The reply carries Crick's value as read here, before it is cleared, so once the
            // activity stores image_url back, Crick must again equal the test server's base URL.
            config.enqueue(new MockResponse().setBody(json("{'msg':[{'image_url':'" + BaseFragment.Crick + "'}]}")));
            config.start(80);
            // Cleared so that the wait below can tell when the activity has stored the reply's
            // value.
            BaseFragment.Crick = null;
            Hiren_SplashActivity splash = Robolectric.buildActivity(Hiren_SplashActivity.class).setup().get();

            // takeRequest blocks until the request arrives, so the path and body are checked only
            // after it was sent.
            RecordedRequest request = config.takeRequest();
            assertEquals("/cricketlive.php", request.getPath());
            // The body is compared as one string, so key order and spacing must match exactly.
            assertEquals(json("{'pname':'com.example.cricketlivescore','page':1}"), request.getBody().readUtf8());
            waitFor(() -> BaseFragment.Crick != null);
            assertEquals(server.url("/").toString(), BaseFragment.Crick);
            // Along with Crick, the player and team image bases are copied from the activity's
            // static URLs.
            assertEquals(Hiren_SplashActivity.player_url, BaseFragment.imageURL);
            assertEquals(Hiren_SplashActivity.team_url, BaseFragment.teamURL);

            // At 2.9 s nothing has started yet; the next 100 ms reaches the three-second mark,
            // when the start screen opens and the splash finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertEquals(null, nextStarted(splash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(splash.isFinishing());
            assertEquals(Hiren_StartActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        }
    }

    @Test
    public void aConfigAnswerWithoutServersKeepsTheDataServerAndStillOpensTheStartScreen() throws Exception {
        try (MockWebServer config = new MockWebServer()) {
            // An empty msg array offers no server, so Crick must keep the value it already had.
            config.enqueue(new MockResponse().setBody(json("{'msg':[]}")));
            config.start(80);
            Hiren_SplashActivity splash = Robolectric.buildActivity(Hiren_SplashActivity.class).setup().get();
            config.takeRequest();
            waitFor(splash::isFinishing);
            assertEquals(server.url("/").toString(), BaseFragment.Crick);
        }
    }

    @Test
    public void withoutNetworkTheRetryDialogStaysUntilOneExists() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored for the second retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Hiren_SplashActivity splash = Robolectric.buildActivity(Hiren_SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // With no active network, the retry tap leaves the dialog showing.
        dialog.findViewById(R.id.ok_rettry).performClick();
        assertTrue(dialog.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.ok_rettry).performClick();
        // Once a network is present, the same tap dismisses the dialog and start-up goes on.
        assertFalse(dialog.isShowing());
        // the config call fails here (nothing answers), and the timer still opens the start screen
        waitFor(splash::isFinishing);
    }
}
