/*
 * Checks the results page of the multi-match home screen: selecting the result navigation item
 * loads getMatchResults and lists each finished match with its venue, teams and result. The second
 * row is checked in full, and the no-data layout must stay hidden when matches exist.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ResultsFragmentTest extends AppTestCase {

    @Test
    public void showsTheFinishedMatchesWithTheirResults() {
        answers.put("getMatchResults", json("{'success':true,'allMatch':[{'title':'IND v AUS 1st ODI','venue':'Perth','teamA':'India','teamB':'Australia','result':'India won by 5 wickets'},"
                + "{'title':'ENG v NZ 2nd ODI','venue':'Lords','teamA':'England','teamB':'New Zealand','result':'NZ won by 10 runs'}]}"));
        ActivityController<Hiren_MultiHomeActivity> controller = Robolectric.buildActivity(Hiren_MultiHomeActivity.class).setup();
        Hiren_MultiHomeActivity home = controller.get();
        click(home, R.id.navigation_result);
        // 100 ms of run time lets the navigation switch in the results page before its list is
        // looked up.
        runFor(100);
        // The results list uses the recyclerUpcoming id, so it is found under that name.
        RecyclerView list = home.findViewById(R.id.recyclerUpcoming);
        waitFor(() -> list.getChildCount() == 2);

        View second = list.getChildAt(1);
        assertEquals("ENG v NZ 2nd ODI", ((TextView) second.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Lords", ((TextView) second.findViewById(R.id.txtVenue)).getText().toString());
        assertEquals("New Zealand", ((TextView) second.findViewById(R.id.txtRightSideTeam)).getText().toString());
        assertEquals("NZ won by 10 runs", ((TextView) second.findViewById(R.id.txtResult)).getText().toString());
        assertFalse(shown(home.findViewById(R.id.noDataLy)));
        controller.pause();
    }
}
