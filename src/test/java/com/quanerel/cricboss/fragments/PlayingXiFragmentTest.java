/*
 * Checks the playing-XI tab of the match centre. Batters are split by teamSide into the
 * TeamAFragment and TeamBFragment pages, and each tab is titled with the team name and runs. Each
 * row shows the batter's stats and strike rate, an asterisk on a not-out batter, and an out-by
 * line only for batters who are out. Other tests cover a reply with success false and a request
 * that fails after the tab is left.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PlayingXiFragmentTest extends AppTestCase {

    @Test
    public void showsEachSidesBattersUnderATabNamedByTeamAndRuns() {
        // The third row's teamSide is 'team a' in lower case, yet it must land on the Team A page
        // after Rohit, so sides are matched without regard to case.
        answers.put("getAllPlayers?MatchId=101", json("{'success':true,'playerslist':["
                + "{'teamSide':'Team A','teamName':'India','teamRuns':'120/3','playerName':'Rohit Sharma','runs':34,'balls':25,'four':'3','six':'2','outby':'','isnotout':1,'playerImage':'rohit.png'},"
                + "{'teamSide':'Team B','teamName':'Australia','teamRuns':'150/4','playerName':'Travis Head','runs':62,'balls':41,'four':'8','six':'2','outby':'c Kohli b Bumrah','isnotout':0},"
                + "{'teamSide':'team a','teamName':'India','teamRuns':'120/3','playerName':'Shubman Gill','runs':40,'balls':30,'four':'4','six':'1','outby':'c Carey b Starc','isnotout':0}]}"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Result");
        Hiren_HomeActivity centre = controller.get();
        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 2 && pageRows(centre, TeamAFragment.class).getChildCount() == 2);
        // Tab titles have the form "India (120/3) ", trailing space included.
        assertEquals("India (120/3) ", tabs.getTabAt(0).getText());
        assertEquals("Australia (150/4) ", tabs.getTabAt(1).getText());

        View rohit = pageRows(centre, TeamAFragment.class).getChildAt(0);
        // Rohit is not out (isnotout 1), so his name gains an asterisk and the out-by line is
        // hidden; his strike rate is 34/25*100 = 136. Gill's is 40/30*100, shown as "133.333".
        assertRow(rohit, "Rohit Sharma*", "34", "25", "3", "2", "136");
        assertFalse(shown(rohit.findViewById(R.id.outBy)));
        assertRow(pageRows(centre, TeamAFragment.class).getChildAt(1), "Shubman Gill", "40", "30", "4", "1", "133.333");
        // Gill has no photo: his row, recycled from Rohit's, no longer shows Rohit's
        assertEquals(R.mipmap.ic_launcher, pictureAfterRebind(pageRows(centre, TeamAFragment.class), R.id.img_player));

        tabs.getTabAt(1).select();
        waitFor(() -> pageRows(centre, TeamBFragment.class).getChildCount() == 1);
        View head = pageRows(centre, TeamBFragment.class).getChildAt(0);
        // Head's strike rate is 62/41*100 = 151.219..., expected as "151.22", and since he is out
        // the line reads "Out by : " followed by the dismissal.
        assertRow(head, "Travis Head", "62", "41", "8", "2", "151.22");
        assertTrue(shown(head.findViewById(R.id.outBy)));
        assertEquals("Out by : c Kohli b Bumrah", ((TextView) head.findViewById(R.id.outBy)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefusedAnswerStopsTheSpinnerAndToastsTheApiError() {
        answers.put("getAllPlayers?MatchId=101", json("{'success':false}"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Result");
        Hiren_HomeActivity centre = controller.get();
        waitFor(() -> centre.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()));
        // A reply with success false must stop the swipe-refresh spinner as well as toast the API
        // error.
        assertFalse(((SwipeRefreshLayout) centre.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRequestFailingAfterTheScreenIsLeftIsDropped() {
        // The shared helper gets the playing-XI tab's index, 1.
        leaveTabBeforeItsRequestFails(1);
    }

    private static void assertRow(View row, String... texts) {
        int[] ids = {R.id.txtPlayerName, R.id.txtPlayerScore, R.id.txtPlayerBalls, R.id.txtPlayerFours, R.id.txtPlayerSix, R.id.txtPlayerSR};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }
}
