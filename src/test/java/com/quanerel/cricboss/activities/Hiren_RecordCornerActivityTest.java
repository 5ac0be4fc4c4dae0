/*
 * Checks the record corner. Its list offers 11 categories, and tapping one starts the record
 * preview with the category label in the "record" extra. A preview built from that intent must
 * list ten ranked entries. The second test taps every category, then replays each intent with the
 * label upper-cased and expects ten entries both times, so the preview has to match labels
 * regardless of case.
 */
package com.quanerel.cricboss.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Hiren_RecordCornerActivityTest extends AppTestCase {

    private static RecyclerView preview(Intent intent) {
        // Builds a fresh preview activity from the given intent each time, so the same intent can
        // be replayed after its extra changes.
        return Robolectric.buildActivity(Hiren_RecordPreviewActivity.class, intent).setup().get().findViewById(R.id.rvList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryTapOpensItsTenRecords() {
        Hiren_RecordCornerActivity corner = Robolectric.buildActivity(Hiren_RecordCornerActivity.class).setup().get();
        RecyclerView categories = corner.findViewById(R.id.rvList);
        assertEquals(11, categories.getAdapter().getItemCount());

        categories.getChildAt(0).performClick();
        Intent intent = nextStarted(corner);
        assertEquals(Hiren_RecordPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Most Run", intent.getStringExtra("record"));

        RecyclerView records = preview(intent);
        assertEquals(10, records.getAdapter().getItemCount());
        View first = records.getChildAt(0);
        // Positions are two-digit, zero-padded text, and the score text carries its unit, e.g.
        // "5412 Run".
        assertEquals("01", text(first, R.id.ivPos));
        assertEquals("Virat Kholi", text(first, R.id.ivName));
        assertEquals("5412 Run", text(first, R.id.ivScore));
    }

    @Test
    public void everyLabelTheCornerOffersOpensAListIgnoringCase() {
        Hiren_RecordCornerActivity corner = Robolectric.buildActivity(Hiren_RecordCornerActivity.class).setup().get();
        RecyclerView categories = corner.findViewById(R.id.rvList);
        for (int i = 0; i < 11; i++) {
            // Only some rows are laid out at once; scrolling to the row and forcing a layout makes
            // its view holder exist before it is looked up, otherwise the lookup returns null.
            categories.scrollToPosition(i);
            categories.layout(0, 0, categories.getWidth(), categories.getHeight());
            categories.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = nextStarted(corner);
            // The label is passed as the failure message, so a failing category names itself.
            assertEquals(intent.getStringExtra("record"), 10, preview(intent).getAdapter().getItemCount());
            // putExtra replaces the value under the same key, so the next preview sees only the
            // upper-cased label.
            intent.putExtra("record", intent.getStringExtra("record").toUpperCase());
            assertEquals(intent.getStringExtra("record"), 10, preview(intent).getAdapter().getItemCount());
        }
    }
}
