/*
 * Tests the upcoming-matches list on Robolectric. The rows helper builds a getUpcomingMatches
 * answer from plain titles and opens the Upcoming tab. It keeps one home activity in the
 * controller field across calls in a test, and reads back every adapter position as its title or
 * as "ad". Each time it reads, it also checks that the no-data view and the swipe-refresh layout
 * are shown exactly opposite each other. The tests use the helper for a normal list, an empty list
 * and the ad-slot rule driven by CricketExpert's static switches. A separate test checks that a
 * rebound row does not keep another match's team picture.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;
import com.quanerel.cricboss.utility.CricketExpert;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class UpcomingMatchFragmentTest extends AppTestCase {

    /**
     * Shared by rows and the tests. Built lazily by rows, it lets one test call rows several times
     * against the same activity. Each test pauses it when done.
     */
    private ActivityController<Hiren_MultiHomeActivity> controller;

    /** Opens Upcoming from the bottom bar and returns each row's title, "ad" for an ad slot. */
    private String rows(String... titles) {
        StringBuilder all = new StringBuilder();
        for (String title : titles) {
            // Each title becomes one match object with fixed teams A and B. A comma goes only
            // between objects, so calling with no titles gives an empty allMatch array.
            all.append(all.length() == 0 ? "" : ",").append("{'title':'").append(title).append("','teamA':'A','teamB':'B'}");
        }
        answers.put("getUpcomingMatches", json("{'success':true,'allMatch':[" + all + "]}"));
        // Only the first call builds the activity. Later calls just click the tab again, relying
        // on that click to load the answer that was just replaced.
        if (controller == null) {
            controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        }
        Hiren_MultiHomeActivity home = controller.get();
        click(home, R.id.navigation_upcoming);
        runFor(100);
        RecyclerView list = home.findViewById(R.id.recyclerUpcoming);
        View noData = home.findViewById(R.id.noDataLy);
        // The wait ends on either outcome, an adapter being set or the no-data view showing, so
        // the empty case does not hang here.
        waitFor(() -> list.getAdapter() != null || shown(noData));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition only finds rows that are laid out. Each position is
            // therefore scrolled into view and given time to lay out before its holder is asked
            // for.
            list.scrollToPosition(i);
            runFor(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // An ad slot is recognised by the row root's id, rlAdViewSocket1. Any other row is
            // read by its txtTitle text.
            shown.append(i == 0 ? "" : ",").append(row.getId() == R.id.rlAdViewSocket1 ? "ad" : ((TextView) row.findViewById(R.id.txtTitle)).getText());
        }
        // No-data must show exactly when no row was read. The swipe-refresh layout must show
        // exactly when no-data does not.
        assertEquals(shown(noData), shown.length() == 0);
        assertEquals(!shown(noData), shown(home.findViewById(R.id.swipeRefreshLayout)));
        return shown.toString();
    }

    @Test
    public void showsTheUpcomingMatches() {
        assertEquals("IND v AUS,ENG v NZ", rows("IND v AUS", "ENG v NZ"));
        controller.pause();
    }

    @Test
    public void aRecycledRowKeepsNoOtherMatchsTeamPicture() {
        // imageUrl points at the test server's root, so only the first match asks for a team
        // picture, ind.png. The second match has none.
        answers.put("getUpcomingMatches", json("{'success':true,'allMatch':[{'title':'IND v AUS','imageUrl':'" + server.url("/")
                + "','teamAImage':'ind.png'},{'title':'ENG v NZ'}]}"));
        controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        click(controller.get(), R.id.navigation_upcoming);
        runFor(100);
        RecyclerView list = controller.get().findViewById(R.id.recyclerUpcoming);
        waitFor(() -> list.getChildCount() == 2);
        // After the rebind, the left team image must be the launcher icon, not the picture loaded
        // for the first match.
        assertEquals(R.mipmap.ic_launcher, pictureAfterRebind(list, R.id.leftSideTeamImg));
        controller.pause();
    }

    @Test
    public void showsNoDataWhenTheServerHasNone() {
        // With no titles the server sends an empty allMatch, so nothing is read and rows itself
        // asserts that no-data is shown.
        assertEquals("", rows());
        controller.pause();
    }

    @Test
    public void putsAnAdSlotBeforeEveryRowAtShowAdsPosWhenListAdsAreOn() {
        // With showAdsPos 1 and totalAdsView 3, five matches give an ad before m1 and another
        // three matches later, before m4: m0,ad,m1,m2,m3,ad,m4.
        CricketExpert.totalAdsView = 3;
        CricketExpert.showAdsPos = 1;
        CricketExpert.FullAdsSTATUS = true;
        CricketExpert.NativeLISTSTATUS = true;
        assertEquals("m0,ad,m1,m2,m3,ad,m4", rows("m0", "m1", "m2", "m3", "m4"));
        // Turning the list switch off alone removes every slot.
        CricketExpert.NativeLISTSTATUS = false;
        assertEquals("m0,m1,m2", rows("m0", "m1", "m2"));
        // Turning the full-ads switch off removes them too, even with the list switch on, so both
        // switches must be true for slots to appear.
        CricketExpert.FullAdsSTATUS = false;
        CricketExpert.NativeLISTSTATUS = true;
        assertEquals("m0,m1,m2", rows("m0", "m1", "m2"));
        controller.pause();
    }
}
