/*
 * Each of the eight team tiles must start the squad list activity with that team's code in the
 * "Team" extra. A squad activity built from that same intent must show the team's full name as its
 * title and list the matching squad string array. The four arrays are parallel and indexed
 * together, so reordering one without the others breaks the pairing.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Hiren_IplTeamActivityTest extends AppTestCase {

    @Test
    public void eachTeamTileOpensThatTeamsSquad() {
        Hiren_IplTeamActivity teams = Robolectric.buildActivity(Hiren_IplTeamActivity.class).setup().get();
        int[] tiles = {R.id.ivMumbai, R.id.ivCsk, R.id.ivKolkata, R.id.ivSrh, R.id.ivRcb, R.id.ivDelhi, R.id.ivPanjab, R.id.ivRajasthan};
        String[] codes = {"Mi", "Csk", "Kkr", "Srh", "Rcb", "Dc", "Kxip", "RR"};
        String[] names = {"Mumbai Indians", "Chennai Super Kings", "Kolkata Knight Riders", "Sunrisers Hyderabad",
                "Royal Challengers Bangalore", "Delhi Capitals", "Kings XI Punjab", "Rajasthan Royals"};
        int[] squads = {R.array.squad_mi, R.array.squad_csk, R.array.squad_kkr, R.array.squad_srh,
                R.array.squad_rcb, R.array.squad_dc, R.array.squad_kxip, R.array.squad_rr};
        for (int i = 0; i < tiles.length; i++) {
            click(teams, tiles[i]);
            // Each round reads the intent started by its own tap.
            Intent intent = nextStarted(teams);
            assertEquals(Hiren_SquardListActivity.class.getName(), intent.getComponent().getClassName());
            // Codes are compared exactly, mixed case included, e.g. "RR" beside "Mi".
            assertEquals(codes[i], intent.getStringExtra("Team"));

            Hiren_SquardListActivity squad = Robolectric.buildActivity(Hiren_SquardListActivity.class, intent).setup().get();
            // The expected players come from the app's own resources, so the test follows edits to
            // the squad arrays instead of hard-coding names.
            String[] players = squad.getResources().getStringArray(squads[i]);
            RecyclerView list = squad.findViewById(R.id.rvList);
            assertEquals(names[i], ((TextView) squad.findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(players.length, list.getAdapter().getItemCount());
            // Each row is expected to be a bare TextView holding a player, and the first row must
            // show the array's first entry.
            assertEquals(players[0], ((TextView) list.getChildAt(0)).getText().toString());
        }
    }
}
