/*
 * Base for Robolectric tests of the app. Before each test it starts a MockWebServer, points the
 * app's three base addresses at it and switches every ad flag off; after each test it shuts the
 * server down. Tests put response bodies into answers by path. The dispatcher serves those bodies,
 * sends the generated picture for any .png path and answers 404 for anything else. Requests run on
 * real network threads, so waitFor and runFor alternate idling the main looper with short real
 * sleeps. The other helpers build test data and screens, or drive and read views.
 */
package com.quanerel.cricboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.fragments.BaseFragment;
import com.quanerel.cricboss.utility.CricketExpert;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * What every test shares: the data server (a MockWebServer that BaseFragment.Crick points at,
 * answering each path with the body a test gives it), the ad switches off, and a wait that runs
 * the main looper while the app's network and timer threads work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestCase {

    /**
     * JUnit builds a fresh instance for each test, so every test gets its own server and answers
     * map.
     */
    protected final MockWebServer server = new MockWebServer();
    /** What the data server answers for every .png path: a 40 x 30 picture. */
    private static final byte[] PICTURE = picture();
    /** Bodies by path, e.g. "getAllSeries"; a POST's form fields can pick one by "path?field=value". */
    protected final Map<String, String> answers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // The dispatcher runs on the server's thread, so fill answers before the screen makes its
        // request.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading slash, so "/getAllSeries" becomes "getAllSeries". encodedPath
                // holds no query string.
                String path = request.getRequestUrl().encodedPath().substring(1);
                // For a POST this is the whole encoded form, e.g. "a=1&b=2". A keyed answer must
                // then spell every field in the order the app sends them.
                String form = request.getBody().readUtf8();
                // Checked before answers, so any picture request gets PICTURE whatever a test has
                // put there.
                if (path.endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(PICTURE));
                }
                // An answer keyed by path and form wins over one keyed by the path alone. One test
                // can therefore give two series different bodies and keep a default.
                String body = answers.containsKey(path + "?" + form) ? answers.get(path + "?" + form) : answers.get(path);
                // An unanswered path gets a 404 rather than an empty body that parses to nothing.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // The URL ends with a slash, which Retrofit requires of a base URL, and the ApiCall paths
        // carry none, so the two join cleanly.
        BaseFragment.Crick = server.url("/").toString();
        // Pictures load from the same server, and the dispatcher answers any .png path there.
        BaseFragment.teamURL = BaseFragment.Crick;
        BaseFragment.imageURL = BaseFragment.Crick;
        // Every ad flag is off, so screens take their no-ad paths.
        CricketExpert.FullAdsSTATUS = false;
        CricketExpert.BANNERSTATUS = false;
        CricketExpert.NativeSTATUS = false;
        CricketExpert.NativeLISTSTATUS = false;
        CricketExpert.IntrestialSTATUS = false;
        // These statics are set before every test, so no test inherits values an earlier one
        // changed.
        CricketExpert.totalAdsView = 4;
        CricketExpert.showAdsPos = 2;
    }

    @After
    public void stopServer() throws Exception {
        // Runs after every test, failed or not, so no server outlives its test.
        server.shutdown();
    }

    /** Runs the main looper, and its clock, until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is real time. The condition is checked before each round, so one that
        // already holds returns at once without idling.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the paused looper's clock by 50 ms and runs whatever falls due, so posted
            // delays fire without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives the network threads time to answer. Without it the loop
                // would spin the looper clock far ahead of real responses.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turned unchecked so the helpers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the app run for that long: real time for the network, the looper's clock for timers. */
    protected static void runFor(long millis) {
        // No condition and no failure. Each round sleeps at least 20 ms, so runFor(1500) runs at
        // most 75 rounds and moves the looper clock by at most 75 × 50 = 3750 ms, ahead of real
        // time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Encodes a blank 40 x 30 PNG in memory with the desktop ImageIO encoder, which is there
     * because Robolectric tests run on the JVM. It runs once, when PICTURE is set at class load.
     */
    private static byte[] picture() {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            // Unchecked so the static field's initializer can call this.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Waits until row 0's picture in that view has loaded, binds row 1 into the same holder as a
     * recycled row is bound, and gives the resource the view then shows (-1: a loaded picture).
     */
    protected static int pictureAfterRebind(RecyclerView list, int imageId) {
        // Row 0 must already be laid out; if it has no holder, this line throws
        // NullPointerException.
        ImageView picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(imageId);
        // Waits past any placeholder, which carries a resource id, until the loaded picture is
        // shown.
        waitFor(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);
        rebind(list);
        // If binding row 1 leaves row 0's picture in place, this returns -1 again. A placeholder
        // set during the bind gives its resource id instead.
        return shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    /** Binds row 1 into row 0's holder, as a recycled row is bound, and gives that row. */
    @SuppressWarnings("unchecked")
    protected static View rebind(RecyclerView list) {
        // Calls onBindViewHolder directly, bypassing the list, so the holder keeps row 0's place
        // on screen while showing row 1's data.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, 1);
        return holder.itemView;
    }

    /**
     * Opens that tab of the match centre, whose request the data server answers by hanging up a
     * little later, and leaves the screen before that: the failure then reaches a detached screen.
     */
    protected void leaveTabBeforeItsRequestFails(int tab) {
        // Replaces startServer's dispatcher for the rest of the test, so every request, pictures
        // included, is delayed and then cut off.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The delay gives the test time to destroy the screen before the failure arrives.
                Thread.sleep(300);
                // The socket closes after the request is read, so the call fails with an I/O error
                // rather than getting any response.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        ((TabLayout) controller.get().findViewById(R.id.matchTabs)).getTabAt(tab).select();
        // Runs the tab switch so that tab's request has gone out before the screen is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // Ends the screen in lifecycle order while its request is still waiting.
        controller.pause().stop().destroy();
        // Covers the 300 ms delay several times over, with the looper running any callback the
        // failure posts.
        runFor(1500);
        // The latest toast is any toast of the whole test, so this also fails if one was shown
        // before leaving.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** JSON written with single quotes, for short bodies in tests. */
    protected static String json(String singleQuoted) {
        // Every single quote becomes a double quote, e.g. {'a':'b'} becomes {"a":"b"}, so values
        // must hold no apostrophes.
        return singleQuoted.replace('\'', '"');
    }

    /** A match as getAllLiveMatchs and getLiveLineDetail send it, jsondata and jsonruns as JSON text. */
    protected static JsonObject match(String matchid, String title, String jsondata, String jsonruns) {
        // The fixed fields give every test match the same type, time, teams and pictures; only
        // matchid and title vary.
        JsonObject match = JsonParser.parseString(json("{'matchid':'" + matchid + "','title':'" + title
                + "','matchtype':'T20','matchdate':'01-01-2020','matchtime':'19:00','result':'','teama':'India',"
                + "'teamb':'Australia','teamaimage':'ind.png','teambimage':'aus.png'}")).getAsJsonObject();
        // Stored as a string property, so the body carries JSON text inside JSON, as the app's
        // second parse expects. For example, {'x':1} becomes the text {"jsondata":{"x":1}}.
        match.addProperty("jsondata", "{\"jsondata\":" + json(jsondata) + "}");
        match.addProperty("jsonruns", "{\"jsonruns\":" + json(jsonruns) + "}");
        return match;
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the next start off Robolectric's queue, so a second call gives the following
        // start, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        // performClick runs the click listener at once, without touch events; an id missing from
        // the current layout throws NullPointerException.
        activity.findViewById(id).performClick();
    }

    /** A finger's tap on a list row: scrolls it in, then a down/up pair at its centre. */
    protected static void tap(RecyclerView list, int position) {
        // This only requests layout. The wait runs the looper until layout is done and the row has
        // a holder.
        list.scrollToPosition(position);
        waitFor(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, which is the coordinate space the list's
        // touch handling uses.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Both events share one down time. The up comes 50 ms later, well inside the long-press
        // timeout, so a GestureDetector reads a single tap.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the tap posted, such as a started screen or a fragment change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the intent opens the match centre with these extras. */
    protected static void assertOpensMatchCentre(Intent intent, String matchId, String match, String matchType, String matchT) {
        assertEquals(Hiren_HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Joins the four extras with | so one failure shows all of them; a missing extra appears
        // as "null".
        assertEquals(matchId + "|" + match + "|" + matchType + "|" + matchT, intent.getStringExtra("MatchId") + "|"
                + intent.getStringExtra("Match") + "|" + intent.getStringExtra("MatchType") + "|" + intent.getStringExtra("MatchT"));
    }

    /** The list of the shown pager page of exactly that class (fragment_team's recyclerTeamA). */
    protected static RecyclerView pageRows(FragmentActivity activity, Class<?> page) {
        // Searches one level down: pager pages sit in a top-level fragment's child manager, not in
        // the activity's.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                // Matches the exact class, so a subclass page is not found. Pages whose view is
                // destroyed are skipped.
                if (fragment.getClass() == page && fragment.getView() != null) {
                    // A page whose layout lacks recyclerTeamA gives null here rather than failing.
                    return fragment.getView().findViewById(R.id.recyclerTeamA);
                }
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    protected static boolean shown(View view) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false, and parents' visibility is not
        // checked.
        return view.getVisibility() == View.VISIBLE;
    }

    /** Opens the match centre for match 101 as a tap on a match does (MatchType "Live" or "Result"). */
    protected static ActivityController<Hiren_HomeActivity> matchCentre(String matchType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Hiren_HomeActivity.class).putExtra("MatchId", "101")
                .putExtra("Match", "IND v AUS 2nd T20").putExtra("MatchType", matchType).putExtra("MatchT", "T20");
        // setup runs create, start, resume and visible, so the screen is resumed and laid out when
        // this returns.
        return Robolectric.buildActivity(Hiren_HomeActivity.class, intent).setup();
    }

    protected static String text(Activity activity, int id) {
        // Throws if the id is absent or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
