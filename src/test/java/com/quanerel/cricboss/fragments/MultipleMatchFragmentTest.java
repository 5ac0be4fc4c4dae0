/*
 * Checks the multi-match home screen: the live list built from getAllLiveMatchs, the upcoming
 * list, the four shortcut buttons, and the match-centre intent sent when a live row is tapped. The
 * Match and MatchType extras on that intent are cut from each match's jsondata title, or taken
 * from the match name when jsondata is empty. A last test rebinds a recycled row to make sure it
 * shows no earlier match's result.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_IplTeamActivity;
import com.quanerel.cricboss.activities.Hiren_IplWinnerActivity;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;
import com.quanerel.cricboss.activities.Hiren_RecordCornerActivity;
import com.quanerel.cricboss.activities.Hiren_VenueActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MultipleMatchFragmentTest extends AppTestCase {

    /**
     * Builds a jsondata string with fixed scores and teams and only the title varying, since the
     * title is what drives the extras.
     */
    private static String live(String title) {
        return "{'title':'" + title + "','bowler':'Pat Cummins','wicketA':'120/3','wicketB':'150/4','oversA':'15.2','oversB':'20.0','teamA':'India','teamB':'Australia'}";
    }

    /**
     * Reads a view of the first row only, which is the one these tests check.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void showsLiveAndUpcomingMatchesAndOpensTheShortcutsAndTheMatchCentre() {
        // The live title "IND v AUS 2nd Match | x" must reach the match centre as "IND v AUS 2nd "
        // with type Live.
        answers.put("getAllLiveMatchs", "[" + match("101", "IND v AUS 2nd T20", live("IND v AUS 2nd Match | x"), "{'rateA':'1.45','rateB':'1.50'}") + "]");
        answers.put("getUpcomingMatches", json("{'success':true,'allMatch':[{'title':'ENG v NZ 1st ODI','venue':'Lords','teamA':'England','teamB':'New Zealand'}]}"));
        ActivityController<Hiren_MultiHomeActivity> controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        Hiren_MultiHomeActivity home = controller.get();
        RecyclerView live = home.findViewById(R.id.recyclerMatches);
        RecyclerView upcoming = home.findViewById(R.id.recyclerUpcommingMatches);
        waitFor(() -> live.getChildCount() > 0 && upcoming.getChildCount() > 0);

        assertEquals("IND v AUS 2nd T20", text(live, R.id.txtTitle));
        assertEquals("Live", text(live, R.id.liveTxt));
        assertEquals("120/3", text(live, R.id.scorea));
        assertEquals("1.45", text(live, R.id.rate));
        assertEquals("ENG v NZ 1st ODI", text(upcoming, R.id.txtTitle));
        assertEquals("Lords", text(upcoming, R.id.txtVenue));

        // The two arrays are parallel: each shortcut must start the screen at the same index.
        int[] shortcuts = {R.id.ivIplWinner, R.id.ivTeam, R.id.ivVenues, R.id.ivRecord};
        Class<?>[] screens = {Hiren_IplWinnerActivity.class, Hiren_IplTeamActivity.class, Hiren_VenueActivity.class, Hiren_RecordCornerActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(home, shortcuts[i]);
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }

        tap(live, 0);
        Intent intent = nextStarted(home);
        assertOpensMatchCentre(intent, "101", "IND v AUS 2nd ", "Live", "T20");
        controller.pause();
    }

    @Test
    public void cutsTheTitleForTheMatchCentre() {
        JsonObject finished = match("104", "SA v PAK 3rd ODI", "{}", "{}");
        // An empty jsondata marks this match as finished, so its tap sends the match name with
        // type Result.
        finished.addProperty("jsondata", "");
        // 101 has no live data yet: its tap sends no title and no type
        answers.put("getAllLiveMatchs", "[" + match("101", "c", "null", "{}") + "," + match("102", "a", live("IND 120/3 C.RR: 7.83 | India need 31"), "{}")
                + "," + match("103", "b", live("AUS 300/5 | Day 2"), "{}") + "," + finished + "]");
        ActivityController<Hiren_MultiHomeActivity> controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        Hiren_MultiHomeActivity home = controller.get();
        RecyclerView live = home.findViewById(R.id.recyclerMatches);
        // The adapter count is checked rather than the child count, because tap reaches all four
        // rows.
        waitFor(() -> live.getAdapter().getItemCount() == 4);

        // Expected extras for each row in turn. A null jsondata sends neither extra. "IND 120/3
        // C.RR: 7.83 | India need 31" becomes "IND 120/3". "AUS 300/5 | Day 2" keeps a trailing
        // space as "AUS 300/5 ". The finished match sends its own name with type Result.
        String[][] expected = {{null, null}, {"IND 120/3", "Live"}, {"AUS 300/5 ", "Live"}, {"SA v PAK 3rd ODI", "Result"}};
        for (int i = 0; i < expected.length; i++) {
            tap(live, i);
            Intent intent = nextStarted(home);
            assertEquals(expected[i][0], intent.getStringExtra("Match"));
            assertEquals(expected[i][1], intent.getStringExtra("MatchType"));
        }
        controller.pause();
    }

    @Test
    public void aRecycledRowShowsItsOwnMatchAndNoEarlierResult() {
        JsonObject finished = match("104", "SA v PAK 3rd ODI", "{}", "{}");
        finished.addProperty("jsondata", "");
        finished.addProperty("result", "Pakistan won");
        JsonObject upcoming = match("105", "NZ v SL 1st T20", "{}", "{}");
        upcoming.addProperty("jsondata", "");
        answers.put("getAllLiveMatchs", "[" + finished + "," + upcoming + "]");
        ActivityController<Hiren_MultiHomeActivity> controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        RecyclerView live = controller.get().findViewById(R.id.recyclerMatches);
        waitFor(() -> live.getAdapter().getItemCount() == 2 && live.getChildCount() > 0);
        assertEquals("Pakistan won", text(live, R.id.txtResult));

        // rebind rebinds the first row's holder to the second match, which has an empty result;
        // the row must take that match's title and teams and hide the result view instead of
        // keeping "Pakistan won".
        View row = rebind(live);
        assertEquals("NZ v SL 1st T20", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("India", ((TextView) row.findViewById(R.id.txtLeftSideTeam)).getText().toString());
        assertFalse(shown(row.findViewById(R.id.txtResult)));
        controller.pause();
    }
}
