/*
 * Drives the match-centre activity under Robolectric. One test walks the four tabs of a live
 * match: after each selection exactly the matching screen fragment must be alive, and tapping back
 * must finish the activity. The other opens a finished match and expects the second tab, the
 * scorecard, to be preselected. Both tests end by pausing, stopping and destroying their
 * controller, so no activity outlives the test. The screens helper filters the fragment manager's
 * list against SCREENS, so pages nested inside a tab are not counted.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.fragments.LivelineFragment;
import com.quanerel.cricboss.fragments.MatchOddsFragment;
import com.quanerel.cricboss.fragments.MatchStatsFragment;
import com.quanerel.cricboss.fragments.PlayingXiFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Hiren_HomeActivityTest extends AppTestCase {

    /**
     * Indexed by tab position, so element i must be the fragment the i-th tab shows. The screens
     * helper also uses this list as its filter.
     */
    private static final List<Class<?>> SCREENS = Arrays.asList(LivelineFragment.class, PlayingXiFragment.class,
            MatchOddsFragment.class, MatchStatsFragment.class);

    @Test
    public void tabsShowTheirScreensOfTheMatchOneAtATimeAndBackFinishes() {
        // The assertions below expect an activity opened for a live match to publish its id
        // through the static MatchId and to fill its title and match-type views.
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        Hiren_HomeActivity centre = controller.get();
        assertEquals("101", Hiren_HomeActivity.MatchId);
        assertEquals("IND v AUS 2nd T20", text(centre, R.id.txtTitle));
        assertEquals("T20", text(centre, R.id.txtMatchT));
        TabLayout tabs = centre.findViewById(R.id.matchTabs);
        String[] names = {"Live Line", "Scorecard", "Odds", "Stats"};
        for (int tab = 0; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            // Idling the main looper lets the fragment transaction posted by the tab selection
            // run; without it the previous tab's fragment would still be listed.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(names[tab], tabs.getTabAt(tab).getText());
            // A singleton list means the previous tab's fragment was removed or replaced, not just
            // hidden beside the new one.
            assertEquals(Collections.singletonList(SCREENS.get(tab)), screens(centre));
        }
        click(centre, R.id.ivBack);
        assertTrue(centre.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aFinishedMatchOpensOnItsScorecard() {
        ActivityController<Hiren_HomeActivity> result = matchCentre("Result");
        // Position 1 is the Scorecard tab, following the names order in the first test.
        assertEquals(1, ((TabLayout) result.get().findViewById(R.id.matchTabs)).getSelectedTabPosition());
        assertEquals(Collections.singletonList(PlayingXiFragment.class), screens(result.get()));
        result.pause().stop().destroy();
    }

    /** The tab screens alive in the activity (the scorecard's and odds' pages left out). */
    private static List<Class<?>> screens(Hiren_HomeActivity centre) {
        List<Class<?>> alive = new ArrayList<>();
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            // Only exact classes match, so a subclass or a child page held by the same manager is
            // ignored.
            if (SCREENS.contains(fragment.getClass())) {
                alive.add(fragment.getClass());
            }
        }
        return alive;
    }
}
