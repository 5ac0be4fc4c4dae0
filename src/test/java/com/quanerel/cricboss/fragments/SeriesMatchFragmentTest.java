/*
 * Checks the series screen end to end on Robolectric. Canned answers for the series list, that
 * series' matches and its points table are registered first. The test then opens the series tab
 * from the bottom bar and taps the only series. It checks the match row, and that tapping the
 * row's card starts the match-centre activity with the match's details. Last it switches to the
 * points table tab. Rows arrive asynchronously, so each list is read only after waitFor has seen
 * at least one child in it.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SeriesMatchFragmentTest extends AppTestCase {

    /**
     * Reads the first laid-out child of the list. The list must already hold a row, because
     * getChildAt(0) gives null on an empty list and the call then fails with a
     * NullPointerException.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSeriesAndOpensItsMatchesAndPointsTable() {
        // Series id 11 ties the three answers together: the app has to carry the seriesid of the
        // tapped row into the getSeriesMatch and getPointstable queries for those answers to be
        // the ones it gets.
        answers.put("getAllSeries", json("[{'seriesid':'11','seriesname':'Border Gavaskar Trophy','startdate':'05-03-2026','enddate':'20-03-2026'}]"));
        answers.put("getSeriesMatch?seriesid=11", json("[{'matchid':'501','title':'1st Test','matchtype':'Test','venue':'Perth','teama':'India','teamb':'Australia','result':'India won'}]"));
        answers.put("getPointstable?seriesid=11", json("{'pointsst':[{'teamName':'India','matches':'3','won':'2','lost':'1','NR':'0','pts':'4','NRR':'+0.52'}]}"));
        ActivityController<Hiren_MultiHomeActivity> controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        Hiren_MultiHomeActivity home = controller.get();
        click(home, R.id.navigation_series);
        runFor(100);
        RecyclerView series = home.findViewById(R.id.recyclerUpcommingMatches);
        waitFor(() -> series.getChildCount() > 0);
        assertEquals("Border Gavaskar Trophy", text(series, R.id.txtSeriesName));
        // The start and end dates arrive as day-month-year. They are expected as day plus short
        // month name, joined by a dash, with the year dropped.
        assertEquals("05 Mar - 20 Mar", text(series, R.id.txtFromTo));

        tap(series, 0);
        runFor(100);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("Matches", tabs.getTabAt(0).getText().toString());
        assertEquals("Points Table", tabs.getTabAt(1).getText().toString());
        RecyclerView matches = home.findViewById(R.id.recyclerUpcoming);
        waitFor(() -> matches.getChildCount() > 0);
        // The title is built as teama, "Vs", teamb and then the match title: India, Australia and
        // 1st Test give "India Vs Australia 1st Test".
        assertEquals("India Vs Australia 1st Test", text(matches, R.id.txtTitle));
        assertEquals("India won", text(matches, R.id.txtResult));
        // The result line must be visible when the match has a result text, not merely filled in.
        assertTrue(shown(matches.getChildAt(0).findViewById(R.id.txtResult)));
        matches.getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent intent = nextStarted(home);
        // The fourth expected value, Result, is not a field value in the answer (the answer's
        // result is "India won"), so the app supplies it for matches opened from this list.
        assertOpensMatchCentre(intent, "501", "1st Test", "Result", "Test");

        // Tab 1 is the points table. Its list is filled from the getPointstable answer, and pts
        // and NRR are expected exactly as the server sent them.
        tabs.getTabAt(1).select();
        runFor(100);
        RecyclerView table = home.findViewById(R.id.recyclerMatches);
        waitFor(() -> table.getChildCount() > 0);
        assertEquals("India", text(table, R.id.teamName));
        assertEquals("4", text(table, R.id.teamPoints));
        assertEquals("+0.52", text(table, R.id.teamNRR));
        controller.pause();
    }
}
