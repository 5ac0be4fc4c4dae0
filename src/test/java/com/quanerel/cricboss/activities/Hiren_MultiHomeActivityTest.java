/*
 * Exercises the main home activity's navigation. The bottom bar and the series shortcuts swap
 * fragments in the main container and light one of four icons. The drawer icon toggles the side
 * drawer, and the drawer links start view, share and in-app intents. The second test drills into a
 * series detail and checks that back steps out one level at a time to the home list and only then
 * finishes. Each test must call launch first, because tapShows, tapDrawerIcon and startedData read
 * the controller and home fields that launch sets.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.fragments.All_Live_MatchFragment;
import com.quanerel.cricboss.fragments.MultipleMatchFragment;
import com.quanerel.cricboss.fragments.ResultsFragment;
import com.quanerel.cricboss.fragments.SeriesDetailFragment;
import com.quanerel.cricboss.fragments.SeriesMatchFragment;
import com.quanerel.cricboss.fragments.UpcomingMatchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class Hiren_MultiHomeActivityTest extends AppTestCase {

    private ActivityController<Hiren_MultiHomeActivity> controller;
    private Hiren_MultiHomeActivity home;

    private void launch() {
        controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        home = controller.get();
    }

    /** Taps a view (by id, or none), then checks the screen in the container and which of Live, Series, Upcoming, Result is lit. */
    private void tapShows(int id, Class<?> screen, int lit) {
        if (id != 0) {
            click(home, id);
        }
        runFor(100);
        assertEquals(screen, home.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        int[] icons = {R.id.ivLive, R.id.ivSeries, R.id.ivUpcoming, R.id.ivResult};
        int[] plain = {R.drawable.ic_live_match, R.drawable.ic_series, R.drawable.ic_upcoming, R.drawable.ic_result};
        int[] selected = {R.drawable.live_select, R.drawable.series_select, R.drawable.upcoming_select, R.drawable.result_select};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = home.findViewById(icons[i]);
            // Compares the resource id each drawable was created from, as Robolectric records it,
            // because the drawables themselves cannot be compared directly.
            assertEquals(i == lit ? selected[i] : plain[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** Taps the drawer icon and lets the drawer slide, drawing frames as the screen would. */
    private boolean tapDrawerIcon() {
        click(home, R.id.ivDrawerIcon);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Forty 16 ms frames give about 640 ms for the slide. computeScroll is called by hand
        // because nothing draws in the test, and the drawer's settle step only advances when it
        // runs.
        for (int frame = 0; frame < 40; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Returning the open state lets a second call confirm the toggle: true the first time,
        // false the second.
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private String startedData(int id) {
        click(home, id);
        Intent intent = nextStarted(home);
        // Action and data are joined with a space so that one equality checks both.
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void bottomBarAndDrawerSwitchScreensAndItsLinksStartTheirIntents() {
        launch();
        // Straight after launch nothing is tapped: the container already holds the multi-match
        // list and no icon is lit.
        tapShows(0, MultipleMatchFragment.class, -1);
        tapShows(R.id.navigation_live, All_Live_MatchFragment.class, 0);
        // The series text view is another way into the series screen and lights the same icon as
        // the bottom-bar item.
        tapShows(R.id.tvSeries, SeriesMatchFragment.class, 1);
        tapShows(R.id.navigation_upcoming, UpcomingMatchFragment.class, 2);
        tapShows(R.id.llResult, ResultsFragment.class, 3);
        tapShows(R.id.navigation_home, MultipleMatchFragment.class, -1);
        assertTrue(tapDrawerIcon());
        assertFalse(tapDrawerIcon());

        String store = "https://play.google.com/store/apps/details?id=com.quanerel.cricboss";
        assertEquals(Intent.ACTION_VIEW + " " + store, startedData(R.id.llRate));
        assertEquals(Intent.ACTION_VIEW + " https://appmaker.example/privacy-policy.html", startedData(R.id.llPrivacy));
        click(home, R.id.llShareApp);
        // The started intent wraps the real send intent in EXTRA_INTENT, the way a chooser does.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending is pinned: the text must close with the store link followed by two line
        // breaks.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store + "\n\n"));
        click(home, R.id.img_more);
        assertEquals(Hiren_More_Activity.class.getName(), nextStarted(home).getComponent().getClassName());
        controller.pause();
    }

    @Test
    public void backPopsTheSeriesDetailThenReturnsHomeThenFinishes() {
        // Supplies a canned getAllSeries reply, so the series list has exactly one row to tap.
        answers.put("getAllSeries", json("[{'seriesid':'11','seriesname':'Asia Cup','startdate':'05-03-2026','enddate':'20-03-2026'}]"));
        launch();
        tapShows(R.id.navigation_series, SeriesMatchFragment.class, 1);
        RecyclerView series = home.findViewById(R.id.recyclerUpcommingMatches);
        // The list fills only after the reply is handled, so the test waits for a first row
        // instead of asserting at once.
        waitFor(() -> series.getChildCount() > 0);
        tap(series, 0);
        // With 0 this only checks the screen: the series icon stays lit while the detail is shown.
        tapShows(0, SeriesDetailFragment.class, 1);

        home.onBackPressed();
        tapShows(0, SeriesMatchFragment.class, 1);
        home.onBackPressed();
        tapShows(0, MultipleMatchFragment.class, -1);
        // The first two back presses go to fragment navigation; only the press made on the home
        // list finishes the activity.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        controller.pause();
    }
}
