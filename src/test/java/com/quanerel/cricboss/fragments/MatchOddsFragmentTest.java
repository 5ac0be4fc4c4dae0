/*
 * Checks the odds tab of the match centre, which is tab index 2 of matchTabs. Rows are split by
 * their isfirstinning flag into two inner innings pages under a nested tabLayout: '1' goes to
 * InningsAFragment and '0' to InnigsBFragment, each in the order of the reply. It also covers an
 * empty list, a reply with success false, and a request that fails after the tab is left.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MatchOddsFragmentTest extends AppTestCase {

    @Test
    public void splitsTheOddsRowsByInningsUnderTwoTabs() {
        // subdate "16-12-2026 19:42:10" must show as " 19:42", with a leading space and only hours
        // and minutes. The first-innings rows keep their reply order, 19:42 and then 20:25.
        answers.put("getMatchOdds?MatchId=101", json("{'success':true,'playerslist':["
                + "{'isfirstinning':'1','battingteam':'Australia','overs':'10','score':'78/1','mrateA':'48','mrateB':'50','sessionA':'155','sessionB':'158','subdate':'16-12-2026 19:42:10'},"
                + "{'isfirstinning':'0','battingteam':'India','overs':'12','score':'82/2','mrateA':'40','mrateB':'42','sessionA':'158','sessionB':'161','subdate':'16-12-2026 21:10:05'},"
                + "{'isfirstinning':'1','battingteam':'Australia','overs':'20','score':'150/4','mrateA':'52','mrateB':'54','sessionA':'150','sessionB':'151','subdate':'16-12-2026 20:25:31'}]}"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        Hiren_HomeActivity centre = controller.get();
        ((TabLayout) centre.findViewById(R.id.matchTabs)).getTabAt(2).select();
        // The inner tab layout only exists once the odds page has loaded, so the wait checks it
        // for null before counting its tabs and rows.
        waitFor(() -> centre.findViewById(R.id.tabLayout) != null && ((TabLayout) centre.findViewById(R.id.tabLayout)).getTabCount() == 2
                && pageRows(centre, InningsAFragment.class).getChildCount() == 2);
        TabLayout innings = centre.findViewById(R.id.tabLayout);
        // The first tab title keeps a trailing space and the second has none; both are matched
        // exactly.
        assertEquals("1st Innings ", innings.getTabAt(0).getText());
        assertEquals("2nd Innings", innings.getTabAt(1).getText());
        assertRow(pageRows(centre, InningsAFragment.class).getChildAt(0), " 19:42", "Australia", "10", "78/1", "48", "50", "155", "158");
        assertRow(pageRows(centre, InningsAFragment.class).getChildAt(1), " 20:25", "Australia", "20", "150/4", "52", "54", "150", "151");

        innings.getTabAt(1).select();
        waitFor(() -> pageRows(centre, InnigsBFragment.class).getChildCount() == 1);
        assertRow(pageRows(centre, InnigsBFragment.class).getChildAt(0), " 21:10", "India", "12", "82/2", "40", "42", "158", "161");
        controller.pause().stop().destroy();
    }

    @Test
    public void noRowsShowNoDataAndARefusedAnswerToastsTheApiError() {
        // An empty playerslist must show the no-data layout and hide the main one.
        answers.put("getMatchOdds?MatchId=101", json("{'success':true,'playerslist':[]}"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Result");
        Hiren_HomeActivity centre = controller.get();
        TabLayout tabs = centre.findViewById(R.id.matchTabs);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shown(centre.findViewById(R.id.noDataLy)));
        assertFalse(shown(centre.findViewById(R.id.mainLy)));

        answers.put("getMatchOdds?MatchId=101", json("{'success':false}"));
        // Leaving tab 2 and selecting it again sends the request again, which now gets success
        // false and must toast the API error text.
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        waitFor(() -> centre.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRequestFailingAfterTheScreenIsLeftIsDropped() {
        // The shared helper gets the odds tab's index, 2.
        leaveTabBeforeItsRequestFails(2);
    }

    private static void assertRow(View row, String... texts) {
        // The ids match the expected texts in order, so callers pass at least eight strings: time,
        // batting team, overs, score, the two rates and the two session values.
        int[] ids = {R.id.time, R.id.Battingteam, R.id.oversions, R.id.Score, R.id.MrateA, R.id.MrateB, R.id.SessionA, R.id.SessionB};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }
}
