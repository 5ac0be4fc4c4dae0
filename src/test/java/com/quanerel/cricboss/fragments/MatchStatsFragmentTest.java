/*
 * Checks the stats tab of the match centre, which is tab index 3. It shows the match name and one
 * inner tab per stat that has a name, with that stat's HTML loaded into a WebView on each page. A
 * stat with an empty name is dropped, so three stats in the reply make two tabs. A last test
 * checks that a request failing after the tab is left is dropped.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MatchStatsFragmentTest extends AppTestCase {

    @Test
    public void showsTheMatchNameAndATabWithItsHtmlForEachNamedStat() {
        answers.put("getMatchStats?MatchId=101", json("{'success':true,'matchst':[{'matchname':'IND v AUS 2nd T20',"
                + "'stat1name':'Head to Head','stat1descr':'<h3>Head to Head</h3>','stat2name':'',"
                + "'stat2descr':'<p>unnamed</p>','stat3name':'Venue','stat3descr':'<p>Average score 168</p>'}]}"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        Hiren_HomeActivity centre = controller.get();
        ((TabLayout) centre.findViewById(R.id.matchTabs)).getTabAt(3).select();
        // matchDetail is null until the stats page is inflated, so the wait checks for null before
        // reading its text.
        waitFor(() -> centre.findViewById(R.id.matchDetail) != null && text(centre, R.id.matchDetail).equals("IND v AUS 2nd T20"));
        TabLayout stats = centre.findViewById(R.id.sliding_tabs);
        assertEquals(2, stats.getTabCount());
        assertEquals("Head to Head", stats.getTabAt(0).getText());
        assertEquals("Venue", stats.getTabAt(1).getText());
        assertEquals("<h3>Head to Head</h3>", html(centre, 0));

        stats.getTabAt(1).select();
        // 100 ms of run time lets the pager settle on the selected page before its WebView is
        // read.
        runFor(100);
        assertEquals("<p>Average score 168</p>", html(centre, 1));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRequestFailingAfterTheScreenIsLeftIsDropped() {
        leaveTabBeforeItsRequestFails(3);
    }

    /** The HTML that the pager's current page, which must be that page, shows in its WebView. */
    private static String html(Hiren_HomeActivity centre, int page) {
        ViewPager pager = centre.findViewById(R.id.viewPager);
        assertEquals(page, pager.getCurrentItem());
        WebView web = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.webView);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
