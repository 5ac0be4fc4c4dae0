/*
 * Checks that the TestTeamInfoView binders fill a player line from one batting entry parsed with
 * Gson: name, runs, balls, fours, sixes, a computed strike rate and the dismissal text. All five
 * inner binder kinds must write the same fields. The list binders fill a plain inflated row, and
 * the swipe and directional binders fill a FrameView that wraps that row. The strike-rate text
 * changes form with the numbers, e.g. "127.6", "150" and "0.00", so its formatting is pinned by
 * example.
 */
package com.quanerel.cricboss.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.model.newclasss.GetAllPlayersPojo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TestTeamInfoViewTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    private TestTeamInfoView player(String json) {
        return new TestTeamInfoView(context, new Gson().fromJson(json(json), GetAllPlayersPojo.Playerslist.class));
    }

    private View item() {
        return LayoutInflater.from(context).inflate(R.layout.adapter_player_item, null);
    }

    private SwipePlaceHolderView.FrameView card() {
        // The swipe binders take a FrameView, so the row is wrapped in one and lookups search from
        // the frame down.
        SwipePlaceHolderView.FrameView frame = new SwipePlaceHolderView.FrameView(context);
        frame.addView(item());
        return frame;
    }

    private static String text(View line, int id) {
        return ((TextView) line.findViewById(id)).getText().toString();
    }

    @Test
    public void aBinderFillsThePlayersLine() {
        TestTeamInfoView info = player("{'playerName':'Virat Kohli','runs':37,'balls':29,'four':'4','six':'1','outby':'c Smith b Cummins'}");
        View line = item();
        // Each binder is an inner class, so it is created through the info instance and is also
        // passed that instance; position 0 is the only entry.
        info.new ViewBinder(info).bindView(line, 0);

        assertEquals("Virat Kohli", text(line, R.id.txtPlayerName));
        assertEquals("37", text(line, R.id.txtPlayerScore));
        assertEquals("29", text(line, R.id.txtPlayerBalls));
        assertEquals("4", text(line, R.id.txtPlayerFours));
        assertEquals("1", text(line, R.id.txtPlayerSix));
        // 37 runs off 29 balls gives 37 * 100 / 29 = 127.586..., shown as "127.6".
        assertEquals("127.6", text(line, R.id.txtPlayerSR));
        assertEquals("c Smith b Cummins", text(line, R.id.outBy));
        // A dismissal that is not blank keeps the outBy view shown.
        assertTrue(shown(line.findViewById(R.id.outBy)));
    }

    @Test
    public void everyBinderWritesTheStrikeRateAndHidesAnEmptyDismissal() {
        TestTeamInfoView duck = player("{'playerName':'Rohit Sharma','runs':0,'balls':3,'four':'0','six':'0','outby':'  '}");
        View line = item();
        // Forced visible first, so the assertion below proves that the binder hides it, not that
        // the layout started hidden.
        line.findViewById(R.id.outBy).setVisibility(View.VISIBLE);
        duck.new ExpandableViewBinder(duck).bindView(line, 0);
        // Zero runs off 3 balls must show as "0.00", two decimals unlike the other cases.
        assertEquals("0.00", text(line, R.id.txtPlayerSR));
        // A dismissal made only of spaces counts as empty and hides the line.
        assertFalse(shown(line.findViewById(R.id.outBy)));

        // With no outby key the field is absent from the entry, and the line must stay hidden as
        // well.
        TestTeamInfoView fifty = player("{'playerName':'KL Rahul','runs':45,'balls':30,'four':'5','six':'2'}");
        line = item();
        fifty.new LoadMoreViewBinder(fifty).bindView(line, 0);
        // 45 runs off 30 balls is exactly 150, shown with no decimals.
        assertEquals("150", text(line, R.id.txtPlayerSR));
        assertFalse(shown(line.findViewById(R.id.outBy)));

        SwipePlaceHolderView.FrameView card = card();
        fifty.new SwipeViewBinder(fifty).bindView(card, 0);
        assertEquals("KL Rahul", text(card, R.id.txtPlayerName));
        assertEquals("150", text(card, R.id.txtPlayerSR));

        card = card();
        fifty.new DirectionalViewBinder(fifty).bindView(card, 0);
        assertEquals("KL Rahul", text(card, R.id.txtPlayerName));
        assertEquals("150", text(card, R.id.txtPlayerSR));
    }
}
