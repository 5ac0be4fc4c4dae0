/*
 * Checks the live tab of the home activity against canned getAllLiveMatchs replies. Only entries
 * actually in play make it into the list, and a tap on a row opens the match centre with that
 * match's details. The no-live-match text shows when the list is empty, when the reply is not
 * JSON, and when there is no network, in which case a toast appears too. The second test swaps the
 * reply while the tab stays open and waits for the text to hide, so the tab must fetch again
 * without another tap.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class All_Live_MatchFragmentTest extends AppTestCase {

    /**
     * A body for a match in play, with a named bowler. The first entry below has the literal
     * "null" body and the third copies this one with bowler "0"; of the three, only the second is
     * expected in the list.
     */
    private static final String PLAYING = "{'title':'IND v AUS 2nd Match | x','bowler':'Pat Cummins','wicketA':'120/3','wicketB':'150/4','oversA':'15.2','oversB':'20.0','teamA':'India','teamB':'Australia'}";

    @Test
    public void listsTheMatchesBeingPlayedAndATapOpensTheMatchCentre() {
        // Entries with ids 100, 101 and 102; the assertions expect only 101 to be listed.
        answers.put("getAllLiveMatchs", "[" + match("100", "SA v PAK", "null", "{}") + "," + match("101", "IND v AUS 2nd T20", PLAYING, "{'rateA':'1.45','rateB':'1.50'}")
                + "," + match("102", "ENG v NZ 1st Test", PLAYING.replace("Pat Cummins", "0"), "{}") + "]");
        ActivityController<Hiren_MultiHomeActivity> controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        Hiren_MultiHomeActivity home = controller.get();
        click(home, R.id.navigation_live);
        // The looper must run so the fragment swap and the first fetch happen before the list is
        // looked up.
        runFor(100);
        RecyclerView list = home.findViewById(R.id.recyclerMatches);
        waitFor(() -> list.getChildCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("IND v AUS 2nd T20", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertFalse(shown(home.findViewById(R.id.livematchtext)));
        tap(list, 0);
        Intent intent = nextStarted(home);
        // The expected values split the row title "IND v AUS 2nd T20" into "IND v AUS 2nd ",
        // trailing space kept, and "T20".
        assertOpensMatchCentre(intent, "101", "IND v AUS 2nd ", "Live", "T20");
        controller.pause();
    }

    @Test
    public void showsTheNoLiveMatchTextWhenNoneIsPlayedTheAnswerIsBrokenOrNoNetworkExists() {
        answers.put("getAllLiveMatchs", "[]");
        ActivityController<Hiren_MultiHomeActivity> controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        Hiren_MultiHomeActivity home = controller.get();
        click(home, R.id.navigation_live);
        runFor(100);
        waitFor(() -> shown(home.findViewById(R.id.livematchtext)));
        // No tap follows this change, so the text hiding proves the tab fetches again by itself.
        answers.put("getAllLiveMatchs", "[" + match("101", "IND v AUS 2nd T20", PLAYING, "{}") + "]");
        waitFor(() -> !shown(home.findViewById(R.id.livematchtext)));

        // A reply that is not JSON must leave the no-live-match text shown.
        answers.put("getAllLiveMatchs", "not json");
        click(home, R.id.navigation_live);
        runFor(100);
        waitFor(() -> shown(home.findViewById(R.id.livematchtext)));

        // With no active network, the next fetch must show a toast, and the no-live-match text
        // must stay visible.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(home, R.id.navigation_live);
        runFor(100);
        waitFor(() -> "No network connection".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(home.findViewById(R.id.livematchtext)));
        controller.pause();
    }
}
