/*
 * Runs the live-line tab of the match centre against server replies for match 101 and checks how
 * its fields reach the views. liveLine swaps the reply; the fragment keeps polling, so each test
 * waits for a view to change before it asserts. Every variant is made by string replacement on
 * T20, which keeps the other fields fixed, and RUNS supplies the odds and session values. Each
 * test ends by pausing, stopping and destroying the controller so that polling and speech stop
 * before the next test.
 */
package com.quanerel.cricboss.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.quanerel.cricboss.AppTestCase;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.utility.CricketExpert;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

public class LivelineFragmentTest extends AppTestCase {

    /**
     * The single-quoted JSON is parsed by Gson. In oversB, "12,34|10,25" puts 12 runs off 10 balls
     * on the non-striker and 34 runs off 25 balls on the striker, giving strike rates 34/25*100 =
     * 136.0 and 12/10*100 = 120.0. The title holds the C.RR and R.RR values, and last6Balls is
     * split on hyphens into six ball views.
     */
    private static final String T20 = "{'appversion':'12','title':'IND 120/3 C.RR: 7.83, R.RR: 8.20 | India need 31 runs in 28 balls',"
            + "'matchtype':'T20','teamA':'India','teamB':'Australia','teamABanner':'ind.png','teamBBanner':'aus.png','score':'4',"
            + "'wicketA':'120/3','wicketB':'150/4 (20.0)','oversA':'15.2','oversB':'12,34|10,25','batsman':'Rohit Sharma|Virat Kohli',"
            + "'s4':'3','ns4':'1','s6':'2','ns6':'0','bowler':'Pat Cummins','last6Balls':'1-4-0-wd-6-1','totalballs':'120'}";
    /**
     * These odds and session values go straight into their own views, with runxa and runxb shown
     * as the session runs and balls.
     */
    private static final String RUNS = "{'rateA':'1.45','rateB':'1.50','sessionA':'160','sessionB':'162','sessionOver':'20 Over',"
            + "'fav':'India','summary':'India need 31 runs in 28 balls','runxa':'30','runxb':'28'}";

    /** Lets the server answer match 101's live line with that jsondata. */
    private void liveLine(String jsondata) {
        // match() builds one match entry with these jsondata and odds strings, and the list is
        // stored as the reply to the live-line request for match 101.
        JsonArray list = new JsonArray();
        list.add(match("101", "IND v AUS", jsondata, RUNS));
        answers.put("getLiveLineDetail?MatchId=101", list.toString());
    }

    /**
     * idsAndTexts alternates a view id and its expected text; an odd count reads past the end of
     * the array and throws.
     */
    private static void assertShows(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(activity, (Integer) idsAndTexts[i]));
        }
    }

    @Test
    public void showsItsMatchEverySecondAndSpeaksANewScoreWhenTheSpeakerIsTicked() {
        liveLine(T20);
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        Hiren_HomeActivity centre = controller.get();
        // The score view showing "4" marks the point where the first reply has been applied, so
        // the other views can be checked.
        waitFor(() -> text(centre, R.id.textView99).equals("4"));
        assertShows(centre, R.id.teama, "India", R.id.teamb, "Australia", R.id.score, "120/3", R.id.scoreOver, "(15.2)",
                R.id.scoreb, "150/4", R.id.scorebOver, "(20.0)", R.id.overs, "Overs (15.2)",
                R.id.strikerbatsman, "Rohit Sharma", R.id.strikerruns, "34", R.id.strikerballs, "25", R.id.striker4s, "3",
                R.id.strikerSix, "2", R.id.srStriker, "136.0", R.id.batsman, "Virat Kohli", R.id.nonstrikerruns, "12",
                R.id.nonstrikerballs, "10", R.id.nonstriker4s, "1", R.id.nonstrikerSix, "0", R.id.srOther, "120.0",
                R.id.bowlerstatus, "Pat Cummins", R.id.target, "India needs 31 runs in 28 balls to win",
                R.id.ccRR, "C.RR(7.83)", R.id.RRR, "RR(8.20)", R.id.rate, "1.45", R.id.rate2, "1.50", R.id.fav, "India",
                R.id.session, "160", R.id.sessionb, "162", R.id.sessionover, "20 Over", R.id.sessionrunx, "30",
                R.id.sessionballx, "28", R.id.summary, "India need 31 runs in 28 balls",
                R.id.textFirstballScore, "1", R.id.textSecondballScore, "4", R.id.textThirdballScore, "0",
                R.id.textFourthballScore, "wd", R.id.textFifthballScore, "6", R.id.textSixthballScore, "1");
        // A T20 match shows the limited-overs odds panel and hides the Test panel.
        assertTrue(shown(centre.findViewById(R.id.target)));
        assertTrue(shown(centre.findViewById(R.id.llODI)));
        assertFalse(shown(centre.findViewById(R.id.llTest)));
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Nothing is spoken before the speaker is ticked.
        assertNull(speech.getLastSpokenText());

        // Once the speaker is ticked, a new score of "6-6-6" must animate the score view and be
        // spoken as "6 run ", including the trailing space.
        click(centre, R.id.Speaker);
        liveLine(T20.replace("'score':'4'", "'score':'6-6-6'"));
        waitFor(() -> text(centre, R.id.textView99).equals("6-6-6"));
        assertNotNull(centre.findViewById(R.id.textView99).getAnimation());
        assertEquals("6 run ", speech.getLastSpokenText());
        controller.pause().stop().destroy();
    }

    @Test
    public void theOwnersPopupShowsOnceOnItsTimerTickAndTheFooterIsSaved() {
        // The popup and footer fields are inserted just before the only 'score' key, with a
        // two-unit timer and an image served by the test server.
        liveLine(T20.replace("'score'", "'cricketExpert':'1','cricketExperttimer':'2','cricketExperturl':'" + server.url("ad.png")
                + "','cricketExpertredirecturl':'https://ads.example/go','cricketExpertfooter':'Join us',"
                + "'cricketExpertfooterurl':'foot.png','cricketExpertfooterredirect':'https://ads.example/foot','score'"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup.findViewById(R.id.img_newsCustom));
        popup.findViewById(R.id.imageView_close).performClick();
        // Running 2500 ms more brings no new dialog: the closed popup is still the latest one and
        // stays hidden.
        runFor(2500);
        assertSame(popup, ShadowDialog.getLatestDialog());
        assertFalse(popup.isShowing());

        // The footer text, image and redirect from the reply are saved under the starMain keys in
        // CricketExpert's preferences.
        SharedPreferences preferences = CricketExpert.getInstance().getPrefrences();
        assertEquals("Join us", preferences.getString("starMainfooter", null));
        assertEquals("foot.png", preferences.getString("starMainfooterurl", null));
        assertEquals("https://ads.example/foot", preferences.getString("starMainfooterredirect", null));
        controller.pause().stop().destroy();
    }

    @Test
    public void noBallsLeftHidesTheTargetAndNoBallsFacedIsAStrikeRateOfNought() {
        liveLine(T20);
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        Hiren_HomeActivity centre = controller.get();
        waitFor(() -> shown(centre.findViewById(R.id.target)));
        // With totalballs set to 0, the target line is hidden. With "0,34|0,25", the non-striker
        // has faced no balls, which must show a strike rate of 0.0, while the striker keeps
        // 34/25*100 = 136.0.
        liveLine(T20.replace("'totalballs':'120'", "'totalballs':'0'").replace("12,34|10,25", "0,34|0,25"));
        waitFor(() -> !shown(centre.findViewById(R.id.target)));
        assertShows(centre, R.id.srOther, "0.0", R.id.srStriker, "136.0");
        // one batter's runs and balls alone still let the rest of the line update
        liveLine(T20.replace("12,34|10,25", "12|10").replace("Pat Cummins", "Mitchell Starc"));
        // The bowler is renamed only so that the wait can detect that this reply was applied.
        waitFor(() -> text(centre, R.id.bowlerstatus).equals("Mitchell Starc"));
        assertShows(centre, R.id.nonstrikerruns, "12", R.id.nonstrikerballs, "10");
        controller.pause().stop().destroy();
    }

    @Test
    public void aDlsScoreShowsItsTargetAndOversAndTheRestOfTheLine() {
        // The DLS form of wicketB must show "target 151) " with its trailing space as the score
        // and "(18 ov)" as the overs, while the rest of the line still updates.
        liveLine(T20.replace("150/4 (20.0)", "DLS (target 151) (18 ov)"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        Hiren_HomeActivity centre = controller.get();
        waitFor(() -> text(centre, R.id.textView99).equals("4"));
        assertShows(centre, R.id.scoreb, "target 151) ", R.id.scorebOver, "(18 ov)", R.id.scoreOver, "(15.2)",
                R.id.strikerbatsman, "Rohit Sharma", R.id.srStriker, "136.0", R.id.bowlerstatus, "Pat Cummins",
                R.id.RRR, "RR(8.20)", R.id.rate, "1.45", R.id.session, "160");
        controller.pause().stop().destroy();
    }

    @Test
    public void aTestMatchShowsTheTestOddsPanelAndATitleWithoutRRShowsRRNought() {
        // The Test match type brings the Test odds fields. The title keeps C.RR but drops R.RR,
        // which must show as RR(0.0).
        liveLine(T20.replace("'matchtype':'T20'", "'matchtype':'Test','testTeamA':'England','testTeamB':'New Zealand',"
                + "'testTeamARate1':'1.90','testTeamARate2':'1.95','testTeamBRate1':'3.40','testTeamBRate2':'3.50',"
                + "'testdrawRate1':'2.80','testdrawRate2':'2.90'")
                .replace("IND 120/3 C.RR: 7.83, R.RR: 8.20 | India need 31 runs in 28 balls", "ENG 245/6 C.RR: 3.04 | Day 2, Session 3"));
        ActivityController<Hiren_HomeActivity> controller = matchCentre("Live");
        Hiren_HomeActivity centre = controller.get();
        waitFor(() -> shown(centre.findViewById(R.id.llTest)));
        assertFalse(shown(centre.findViewById(R.id.llODI)));
        assertShows(centre, R.id.TestTeamA, "England", R.id.TestTeamARate1, "1.90", R.id.TestTeamARate2, "1.95",
                R.id.TestTeamB, "New Zealand", R.id.TestTeamBRate1, "3.40", R.id.TestTeamBRate2, "3.50",
                R.id.drawRateA, "2.80", R.id.drawRateB, "2.90", R.id.ccRR, "C.RR(3.04)", R.id.RRR, "RR(0.0)");
        controller.pause().stop().destroy();
    }
}
