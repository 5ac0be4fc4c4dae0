/*
 * Checks the venue list. By default it shows six venues, each row with name, location, year opened
 * and capacity. With both ad switches in CricketExpert on, one ad row is inserted and the count
 * becomes seven. The switches are static and set directly, and each venues call builds a fresh
 * activity, so every adapter reads the switches as they are at creation.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.utility.CricketExpert;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Hiren_VenueActivityTest extends AppTestCase {

    private static RecyclerView venues() {
        return Robolectric.buildActivity(Hiren_VenueActivity.class).setup().get().findViewById(R.id.rvList);
    }

    private static String name(RecyclerView list, int position) {
        // Looks a row up by adapter position, which counts ad rows too; the holder must already be
        // laid out, or the lookup returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivName)).getText().toString();
    }

    @Test
    public void showsTheSixVenues() {
        RecyclerView list = venues();

        assertEquals(6, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Narendra Modi Stadium - Ahmedabad", name(list, 0));
        assertEquals("Ahmedabad", ((TextView) first.findViewById(R.id.ivLocation)).getText().toString());
        assertEquals("2021", ((TextView) first.findViewById(R.id.ivOpened)).getText().toString());
        // Capacity is stored as preformatted text with lakh-style grouping, e.g. "1,32,000".
        assertEquals("1,32,000", ((TextView) first.findViewById(R.id.ivCapacity)).getText().toString());
    }

    @Test
    public void anAdRowGoesBeforeEachVenueAtShowAdsPosOnlyWithBothSwitchesOn() {
        CricketExpert.FullAdsSTATUS = true;
        CricketExpert.NativeLISTSTATUS = true;
        RecyclerView list = venues();
        // Six venues plus one ad row make seven. The ad sits at position 2, so the third venue
        // moves to position 3 while position 1 is still a venue.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Wankhede Stadium - Mumbai", name(list, 1));
        list.scrollToPosition(3);
        // Positions 2 and 3 may be off-screen; scrolling and forcing a layout creates their
        // holders.
        list.layout(0, 0, list.getWidth(), list.getHeight());
        View ad = list.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(ad.findViewById(R.id.rlAdViewSocket1));
        // An ad row uses a layout with an ad socket and no name view.
        assertNull(ad.findViewById(R.id.ivName));
        assertEquals("M.Chinnaswamy Stadium", name(list, 3));

        // Turning off either switch on its own removes the ad row and brings the count back to
        // six.
        CricketExpert.NativeLISTSTATUS = false;
        assertEquals(6, venues().getAdapter().getItemCount());
        CricketExpert.NativeLISTSTATUS = true;
        CricketExpert.FullAdsSTATUS = false;
        assertEquals(6, venues().getAdapter().getItemCount());
    }
}
