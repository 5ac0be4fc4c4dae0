/*
 * Opens the winners screen and checks its title, that it lists 13 seasons, and that the first row
 * pairs the 2008 season with its winner and runner-up. Tapping back must finish the activity.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Hiren_IplWinnerActivityTest extends AppTestCase {

    @Test
    public void listsEverySeasonWithItsWinnerAndRunnerUp() {
        Hiren_IplWinnerActivity winners = Robolectric.buildActivity(Hiren_IplWinnerActivity.class).setup().get();
        RecyclerView list = winners.findViewById(R.id.rvList);

        assertEquals("IPL Winners", ((TextView) winners.findViewById(R.id.txtTitle)).getText().toString());
        // Thirteen rows, the first being 2008; adding a season to the data means updating this
        // count.
        assertEquals(13, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The row layout's ids do other jobs here: ivPos holds the year, ivName the winner and
        // ivScore the runner-up.
        assertEquals("2008", ((TextView) first.findViewById(R.id.ivPos)).getText().toString());
        assertEquals("Rajasthan Royals", ((TextView) first.findViewById(R.id.ivName)).getText().toString());
        assertEquals("Chennai Super Kings", ((TextView) first.findViewById(R.id.ivScore)).getText().toString());

        click(winners, R.id.ivBack);
        assertTrue(winners.isFinishing());
    }
}
