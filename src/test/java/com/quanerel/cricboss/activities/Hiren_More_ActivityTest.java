/*
 * Checks the IPL corner menu: each of four tiles must start its own activity, judged by the class
 * name in the started intent, and the back icon must finish the menu.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Hiren_More_ActivityTest extends AppTestCase {

    @Test
    public void eachIplCornerTileOpensItsScreenAndBackFinishes() {
        Hiren_More_Activity more = Robolectric.buildActivity(Hiren_More_Activity.class).setup().get();
        int[] tiles = {R.id.ivIplWinner, R.id.ivTeam, R.id.ivVenues, R.id.ivRecord};
        Class<?>[] screens = {Hiren_IplWinnerActivity.class, Hiren_IplTeamActivity.class,
                Hiren_VenueActivity.class, Hiren_RecordCornerActivity.class};
        // tiles and screens are parallel, so a tap on tiles[i] must start screens[i].
        for (int i = 0; i < tiles.length; i++) {
            click(more, tiles[i]);
            assertEquals(screens[i].getName(), nextStarted(more).getComponent().getClassName());
        }

        click(more, R.id.ivBack);
        assertTrue(more.isFinishing());
    }
}
