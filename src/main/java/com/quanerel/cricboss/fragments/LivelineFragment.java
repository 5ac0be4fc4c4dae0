/*
 * Shows a live cricket scorecard in a fragment by polling a Retrofit endpoint once per second and
 * copying the returned fields into many views. callAPI starts a single-threaded scheduler, and
 * each of its ticks posts loadLiveLineData to the UI thread. Each response holds two embedded JSON
 * strings that Gson decodes; they drive the score, batsmen, rates, sessions, target, team images,
 * ad content and saved footer values. setData shows the score and last six balls and, when the
 * score text changed since the previous response, animates it and passes it to textToSpeech.
 * onPause and onStop stop the scheduler, and onResume restarts it and builds a new TextToSpeech
 * engine, so fields such as previousScore, mTeamAUrl and mAdOneTimer carry state between
 * responses.
 */
package com.quanerel.cricboss.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.ads.NativeBanner;
import com.quanerel.cricboss.model.Jsondata;
import com.quanerel.cricboss.model.Jsonruns;
import com.quanerel.cricboss.model.MainJsonData;
import com.quanerel.cricboss.model.MainJsonRuns;
import com.quanerel.cricboss.model.newclasss.GetLiveLinePojo;
import com.quanerel.cricboss.utility.CricketExpert;
import com.quanerel.cricboss.utility.MyBounceInterpolator;
import com.quanerel.cricboss.utility.UserPrefer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LivelineFragment extends BaseFragment {


    View view;
    ImageView teamAImg;
    ImageView teamBImg;
    TextView testteama;
    TextView testteamb;
    TextView testteamarate1;
    TextView testteamarate2;
    TextView testteambrate1;
    TextView testteambrate2;
    TextView drawRateA;
    TextView drawRateB;
    TextView striker4s;
    TextView nonstriker4s;
    TextView strikerSix;
    TextView nonstrikerSix;
    LinearLayout llTest;
    LinearLayout llODI;
    CheckBox speaker;

    LinearLayout layout6Balls;

    /**
     * Rebuilt in each onResume and shut down in onPause. It is null until the first onResume, and
     * textToSpeech swallows the exception if a response is spoken before then.
     */
    TextToSpeech tts;
    TextView txtBallOne;
    TextView txtBallTwo;
    TextView txtBallThree;
    TextView txtBallFour;
    TextView txtBallFive;
    TextView txtBallSix;

    String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    LinearLayout cardviewplayers;

    SwipeRefreshLayout swipeView;

    TextView score;
    TextView summary;
    TextView scorea;

    TextView scoreb;

    TextView scorebOver;

    TextView scoreOver;

    TextView overs;

    RelativeLayout mainLLLy;

    TextView srStriker;
    TextView srOther;
    TextView addContent;
    TextView teama;

    TextView teamb;

    TextView ccRR;

    TextView RR;

    TextView rate;

    TextView ratee;

    TextView fav;

    TextView sessionOver;

    TextView session;

    TextView sessionb;

    TextView sessionrunx;

    TextView sessionballx;

    TextView bowlerStatus;

    TextView sbatsmen;
    TextView batsman;
    TextView strikerruns;
    TextView strikerballs;
    TextView nonstrikerruns;
    TextView nonstrikerballs;
    TextView txtLive;
    NestedScrollView scrollView;
    TextView target;
    /**
     * True when the latest response is the first one or carries a score that differs from
     * previousScore. setData reads it to choose between animating and speaking the score or
     * clearing the animation.
     */
    boolean scoreFlag;
    String newScore = "";

    /**
     * Both stay null while polling is stopped. callAPI creates them only when mScheduler is null,
     * and stopTimer sets mScheduler back to null so a later callAPI can start a fresh executor.
     */
    ScheduledFuture<?> mScheduledFuture;
    ScheduledExecutorService mScheduler;
    int appCurrentVersion;
    SharedPreferences mPrefrences;
    /**
     * Holds the last score text that counted as a change. The empty string means no response has
     * been handled yet, so the first response always sets scoreFlag.
     */
    String previousScore = "";
    Animation animLive, animBounce;
    AlertDialog alertDialog;
    Context context;
    ProgressDialog progressBar;
    /**
     * Follows the speaker checkbox. textToSpeech speaks only while it is true, and each new
     * fragment instance starts with it false.
     */
    boolean isSpeak = false;
    /**
     * Goes up by one for each scheduler tick, about once per second. stopTimer does not reset it,
     * so it keeps counting across pause and resume.
     */
    int mAdOneTimer = 0;

    LinearLayout llAds;
    String mSessionURL = "";
    /**
     * Both start empty, so the first non-empty banner path always loads.
     */
    String mTeamAUrl = "", mTeamBUrl = "";


    public LivelineFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_live_line_fever, container, false);
        // Preferences come from the CricketExpert singleton. If they are null, mSetSharedData
        // returns without writing.
        mPrefrences = CricketExpert.getInstance().getPrefrences();
        // Views must be bound before callAPI runs, because the response handler writes into these
        // fields.
        mInitResources(view);

        LinearLayout llAddContent = view.findViewById(R.id.banner_container);
        // Sets the native banner slot's minimum height to one eleventh of the screen height. For
        // example, 2200 px / 11 gives 200 px; integer division drops any remainder.
        llAddContent.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 11);
        llAddContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        NativeBanner.loadNativeBannerAds(getActivity(), llAddContent, view.findViewById(R.id.rlAdViewSocket1));

        // Polling starts here and again in onResume. The null check on mScheduler inside callAPI
        // stops the second call from creating a second executor.
        callAPI();

        return view;
    }


    @Override
    public void onResume() {
        // onPause shut the scheduler down and set it to null, so this call restarts polling when
        // the fragment returns.
        callAPI();
        // A new engine is needed on each resume because onPause shuts down the previous one. The
        // field is assigned before onInit runs, so the callback can use it.
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The UK locale is applied for any status other than ERROR; if init fails, the
                // engine keeps its default language.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        super.onResume();
    }

    // Polls the live line API once per second on a background scheduler
    private synchronized void callAPI() {
        // Starts the polling loop only if none is running. Without a network it shows a toast and
        // schedules nothing, so polling stays off until a later call, such as the one in onResume,
        // finds a connection. synchronized stops two callers from both seeing a null mScheduler.
        // The first tick runs at once, then one runs every second at a fixed rate.
        appCurrentVersion = 12;
        if (getActivity()==null)
            return;
        if (!isNetworkAvailable()) {
            showToast("No internet! Please try again");
        }else {
            if (mScheduler == null) {
                mScheduler = Executors.newSingleThreadScheduledExecutor();
                mScheduledFuture = mScheduler.scheduleAtFixedRate
                        (new Runnable() {
                            @Override
                            public void run() {
                                // This check runs on the scheduler thread. An exception escaping
                                // this run method would make the executor suppress every later
                                // tick, so returning quietly keeps the loop alive.
                                if (getActivity() == null)
                                    return;
                                // Views must be updated on the main thread, so each tick only
                                // posts work there. Retrofit enqueues the request asynchronously,
                                // so a new request goes out every second whether or not the
                                // previous one has answered.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Exceptions from the posted work are swallowed on the
                                        // main thread, so one bad tick neither crashes the app nor
                                        // affects later ticks.
                                        try {
                                            // The counter goes up before the request is sent. A
                                            // response is therefore compared against the tick
                                            // count at the moment it is handled, not when it was
                                            // sent.
                                            getAndIncrementAdTimer();
                                            loadLiveLineData();
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }
                        }, 0, 1, TimeUnit.SECONDS);
            }
        }

    }

    /**
     * Binds every view field from the inflated layout and wires the listeners. context is taken
     * from the activity here and later passed to Glide and showToast.
     */
    private void mInitResources(View view) {
        llAds = view.findViewById(R.id.llAds);
        llTest = view.findViewById(R.id.llTest);
        llODI = view.findViewById(R.id.llODI);
        testteama = view.findViewById(R.id.TestTeamA);
        testteamb = view.findViewById(R.id.TestTeamB);
        testteamarate1 = view.findViewById(R.id.TestTeamARate1);
        testteamarate2 = view.findViewById(R.id.TestTeamARate2);
        testteambrate1 = view.findViewById(R.id.TestTeamBRate1);
        testteambrate2 = view.findViewById(R.id.TestTeamBRate2);
        drawRateA = view.findViewById(R.id.drawRateA);
        drawRateB = view.findViewById(R.id.drawRateB);
        striker4s = view.findViewById(R.id.striker4s);
        nonstriker4s = view.findViewById(R.id.nonstriker4s);
        strikerSix = view.findViewById(R.id.strikerSix);
        nonstrikerSix = view.findViewById(R.id.nonstrikerSix);
        context = getActivity();

        mainLLLy = view.findViewById(R.id.mainLLLy);
        speaker = view.findViewById(R.id.Speaker);
        RR = view.findViewById(R.id.RRR);
        scrollView = view.findViewById(R.id.scrollView);
        summary = view.findViewById(R.id.summary);
        srStriker = view.findViewById(R.id.srStriker);
        srOther = view.findViewById(R.id.srOther);
        addContent = view.findViewById(R.id.addContent);
        teama = view.findViewById(R.id.teama);
        teamb = view.findViewById(R.id.teamb);
        overs = view.findViewById(R.id.overs);
        ccRR = view.findViewById(R.id.ccRR);
        scorea = view.findViewById(R.id.score);
        scoreb = view.findViewById(R.id.scoreb);

        scorebOver = view.findViewById(R.id.scorebOver);
        scoreOver = view.findViewById(R.id.scoreOver);
        txtLive = view.findViewById(R.id.liveTxt);
        rate = view.findViewById(R.id.rate);
        ratee = view.findViewById(R.id.rate2);
        fav = view.findViewById(R.id.fav);
        sessionOver = view.findViewById(R.id.sessionover);
        session = view.findViewById(R.id.session);
        sessionb = view.findViewById(R.id.sessionb);
        sessionrunx = view.findViewById(R.id.sessionrunx);
        sessionballx = view.findViewById(R.id.sessionballx);
        bowlerStatus = view.findViewById(R.id.bowlerstatus);
        sbatsmen = view.findViewById(R.id.strikerbatsman);
        batsman = view.findViewById(R.id.batsman);
        strikerruns = view.findViewById(R.id.strikerruns);
        strikerballs = view.findViewById(R.id.strikerballs);
        nonstrikerruns = view.findViewById(R.id.nonstrikerruns);
        nonstrikerballs = view.findViewById(R.id.nonstrikerballs);
        layout6Balls = view.findViewById(R.id.layout6Balls);
        target = view.findViewById(R.id.target);
        swipeView = view.findViewById(R.id.swipeRefreshLayout);
        txtBallOne = view.findViewById(R.id.textFirstballScore);
        txtBallTwo = view.findViewById(R.id.textSecondballScore);
        txtBallThree = view.findViewById(R.id.textThirdballScore);
        txtBallFour = view.findViewById(R.id.textFourthballScore);
        txtBallFive = view.findViewById(R.id.textFifthballScore);
        txtBallSix = view.findViewById(R.id.textSixthballScore);

        teamAImg = view.findViewById(R.id.img_teamA);
        teamBImg = view.findViewById(R.id.img_teamB);
        cardviewplayers = view.findViewById(R.id.card_view2222);
        score = view.findViewById(R.id.textView99);

        // Lets the score text scroll inside its own bounds. The two touch listeners below decide
        // whether the outer NestedScrollView or this TextView receives a drag.
        score.setMovementMethod(new ScrollingMovementMethod());
        speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSpeak takes the checkbox state after each click.
                if (speaker.isChecked()) {
                    isSpeak = true;
                } else {
                    isSpeak = false;
                }
            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching elsewhere in the scroll view lets the parent intercept again, so normal
                // page scrolling resumes. Returning false leaves the event to default handling.
                score.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        score.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the score asks its parent not to intercept the gesture, so a drag
                // scrolls the score text instead of the page.
                score.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });




        // animLive is the animation setData starts on the score view when the score changes.
        // setData replaces its interpolator each time.
        animBounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);         // load an animation:
        animLive = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh sends one extra request alongside the timer. The swipe view is
                // passed to hideProgress on each completion path of that request.
                loadLiveLineData();
            }
        });
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent,
                R.color.colorPrimary);
    }


    @Override
    public void onStop() {
        super.onStop();
        // onPause also calls stopTimer. Its null check makes the second call do nothing.
        stopTimer();
    }

    /**
     * Cancels the periodic task with interruption, shuts the executor down and clears the
     * reference so callAPI can create a new one. Runnables already posted to the UI thread and
     * requests already enqueued are not cancelled by these calls.
     */
    private void stopTimer() {
        if (mScheduler != null) {
            mScheduledFuture.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
    }

    /**
     * Requests live data for the match held in Hiren_HomeActivity.MatchId and, on a 200 response,
     * updates the views from the first list element. Without a network it returns silently, unlike
     * callAPI, which shows a toast. All response handling sits in one try block, so the first
     * malformed field stops the remaining updates for that response and only hides the progress.
     */
    public void loadLiveLineData() {
        try {
            if (getActivity() == null)
                return;
            if (!isNetworkAvailable()) {
                return;
            }
                HashMap<String, String> paramHash = new HashMap<String, String>();
                // MatchId becomes a string by concatenation with an empty string, and the map is
                // passed to getLiveLineDetail as the request parameters.
                paramHash.put("MatchId", Hiren_HomeActivity.MatchId+"");
                mGetRetroObject(Crick).getLiveLineDetail(paramHash).enqueue(new Callback<ArrayList<GetLiveLinePojo>>() {
                    @Override
                    public void onFailure(Call<ArrayList<GetLiveLinePojo>> call, Throwable t) {
                        hideProgress(swipeView);

                    }

                    @Override
                    public void onResponse(Call<ArrayList<GetLiveLinePojo>> call, Response<ArrayList<GetLiveLinePojo>> response) {
                            try {
                                // Only status 200 is treated as data. Any other code hides
                                // progress and shows the api_error string.
                                if (response.code() == 200) {

                                    // jsondata and jsonruns arrive as JSON strings inside the list
                                    // element and are decoded separately with Gson. An empty list
                                    // makes get(0) throw, which ends in the outer catch.
                                    MainJsonData jsonData =
                                            new Gson().fromJson(response.body().get(0).getJsondata(),MainJsonData.class);
                                    // parseInt throws NumberFormatException when appversion is not
                                    // a whole number, which ends this response's handling in the
                                    // catch below.
                                    int appVersion = Integer.parseInt(jsonData.getJsondata().getAppversion());

                                    if (response.body().get(0).getJsondata() != null
                                        && response.body().get(0).getJsonruns() != null) {
                                        Jsondata data = jsonData.getJsondata();
                                        // Jsonruns carries the rate, session, favourite and
                                        // summary values written near the end of this handler.
                                        Jsonruns jsonruns = new Gson().fromJson(response.body().get(0).getJsonruns(), MainJsonRuns.class).getJsonruns();
                                        striker4s.setText(data.getS4());
                                        nonstriker4s.setText(data.getNs4());
                                        strikerSix.setText(data.getS6());
                                        nonstrikerSix.setText(data.getNs6());

                                        // The comparison ignores case, and a null match type
                                        // throws and ends the handling. Only "Test" switches to
                                        // the test layout with two rates per team and draw rates.
                                        // Every other value shows the ODI layout and leaves the
                                        // test views untouched.
                                        if (data.getMatchtype().equalsIgnoreCase("Test")) {
                                            llODI.setVisibility(View.GONE);
                                            llTest.setVisibility(View.VISIBLE);
                                            testteama.setText(data.getTestTeamA());
                                            testteamb.setText(data.getTestTeamB());
                                            testteamarate1.setText(data.getTestTeamARate1());
                                            testteamarate2.setText(data.getTestTeamARate2());
                                            testteambrate1.setText(data.getTestTeamBRate1());
                                            testteambrate2.setText(data.getTestTeamBRate2());
                                            drawRateA.setText(data.getTestdrawRate1());
                                            drawRateB.setText(data.getTestdrawRate2());

                                        } else {
                                            llTest.setVisibility(View.GONE);
                                            llODI.setVisibility(View.VISIBLE);

                                        }

                                        // After the first response, scoreFlag is true only when
                                        // the score differs, ignoring case, from the last stored
                                        // one. For example, "4" then "4" gives false, and a
                                        // following "W" gives true.
                                        if (previousScore.equalsIgnoreCase("")) {
                                            scoreFlag = true;
                                            previousScore = data.getScore();
                                        } else {
                                            newScore = data.getScore();
                                            if (!newScore.equalsIgnoreCase(previousScore)) {
                                                scoreFlag = true;
                                                previousScore = data.getScore();
                                            } else {
                                                scoreFlag = false;
                                            }

                                        }
                                        // The ad text view is shown only when the server sends
                                        // non-empty content, so clearing that field on the server
                                        // hides the view.
                                        if (!TextUtils.isEmpty(data.getCricketexpertAdcontent())) {
                                            addContent.setVisibility(View.VISIBLE);
                                            addContent.setText(data.getCricketexpertAdcontent());
                                        } else {
                                            addContent.setVisibility(View.GONE);
                                        }
                                        if ((data.getScore().contains("break") || data.getScore().contains("time"))
                                                && !data.getLast6Balls().equalsIgnoreCase("------")) {
                                            data.getTotalballs().equalsIgnoreCase("00");
                                        }

                                        // setData, which shows, animates and speaks the score, is
                                        // reached only through this branch. An empty score string
                                        // therefore skips the score views and the last six balls.
                                        if (score.getText() != null && data.getScore().length() > 0) {
                                            scorea.setText(data.getWicketA());
                                            // The check matches only all-lowercase "dls" or
                                            // all-uppercase "DLS". For example, "180/5 (20.0)"
                                            // gives scoreb "180/5" and scorebOver "(20.0)", taken
                                            // from the text between the first "(" and the next
                                            // ")".
                                            if (!data.getWicketB().contains("dls") && !data.getWicketB().contains("DLS")) {
                                                scoreb.setText(data.getWicketB().split(" ")[0]);
                                                // If wicketB has no "(", index 1 is out of range.
                                                // This inner catch then leaves scorebOver unchanged
                                                // while the rest of the update continues.
                                                try {
                                                    if (data.getBowler().equalsIgnoreCase("0")) {
                                                        scorebOver.setText("(" + data.getWicketB().split("\\(")[1].split("\\)")[0] + ")");
                                                    } else {
                                                        scorebOver.setText("(" + data.getWicketB().split("\\(")[1].split("\\)")[0] + ")");
                                                    }
                                                } catch (Exception e) {

                                                }

                                                scoreOver.setText("(" + data.getOversA() + ")");
                                                overs.setText("Overs (" + data.getOversA().trim() + ")");
                                                setData(data);
                                            } else {
                                                // DLS score: the target and the revised overs
                                                scoreb.setText(data.getWicketB().split("\\(")[1]);
                                                // In the DLS form the score view takes the text
                                                // between the first and second "(", and the over
                                                // view takes the text between the second "(" and the
                                                // next ")". With fewer than two "(", this throws and
                                                // ends this response's handling.
                                                scorebOver.setText("(" + data.getWicketB().split("\\(")[2].split("\\)")[0] + ")");
                                                scoreOver.setText("(" + data.getOversA() + ")");
                                                overs.setText("Overs (" + data.getOversA().trim() + ")");
                                                setData(data);
                                            }
                                        }

                                        // Each team's image is reloaded only when its banner path is
                                        // non-empty and differs from the last one loaded. The path
                                        // is appended to teamURL.
                                        if (getActivity() != null && !TextUtils.isEmpty(data.getTeamABanner()) &&
                                                !data.getTeamABanner().equals(mTeamAUrl)) {
                                            // The path is stored before the load starts, so the
                                            // next response with the same path skips Glide.
                                            // noti_icon is shown while loading and if the load
                                            // fails, and centerCrop fills the view.
                                            mTeamAUrl = data.getTeamABanner();
                                            RequestOptions option = new RequestOptions()
                                                    . placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon);

                                             Glide.with(context).load(teamURL + data.getTeamABanner()).apply(option).into(teamAImg);
                                        }
                                        if (getActivity() != null && !TextUtils.isEmpty(data.getTeamBBanner()) &&
                                                !data.getTeamBBanner().equals(mTeamBUrl)) {
                                            mTeamBUrl = data.getTeamBBanner();
                                            RequestOptions option = new RequestOptions()

                                                    . placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon);
                                            Glide.with(context).load(teamURL + data.getTeamBBanner()).apply(option).into(teamBImg);

                                        }
                                        // Rates are read from the part of the title before the
                                        // first "|"; a title with no "|" makes substring throw and
                                        // ends the handling. split takes a regex, so the dot in
                                        // "C.RR" and "R.RR" matches any character. For example,
                                        // "IND 150/3 C.RR: 7.50 R.RR: 8.20|x" splits into ": 7.50
                                        // " and ": 8.20", which become "C.RR(7.50)" and
                                        // "RR(8.20)".
                                        if (data.getTitle().substring(0, data.getTitle().indexOf("|")).contains("C.RR")) {
                                            String[] titleParts = data.getTitle().substring(0, data.getTitle().indexOf("|")).split("C.RR");
                                            String[] rates = titleParts[1].split("R.RR");
                                            String firstCRR = rates[0];
                                            // When the title has no "R.RR" part, this default is
                                            // shown as "RR(0.0)".
                                            String second = "0.0";
                                            try {
                                                // Commas are stripped only from a value that also
                                                // contained a colon.
                                                if (firstCRR.contains(":")) {
                                                    firstCRR = firstCRR.replace(":", "");
                                                    try {
                                                        if (firstCRR.contains(",")) {
                                                            firstCRR = firstCRR.replace(",", "");
                                                        }
                                                    } catch (Exception e) {

                                                    }

                                                }
                                                if (rates.length >= 2 && rates[1] != null) {
                                                    second = rates[1];
                                                    if (second.contains(":")) {
                                                        second = second.replace(":", "");
                                                        try {
                                                            if (second.contains(",")) {
                                                                second = second.replace(",", "");
                                                            }
                                                        } catch (Exception e) {

                                                        }

                                                    }
                                                    ccRR.setText("C.RR(" + firstCRR.trim() + ")");
                                                    RR.setText("RR(" + second.trim() + ")");
                                                }
                                            } catch (Exception e) {

                                            }

                                            // These writes repeat the ones inside the try, so the
                                            // views are still set if that block throws partway,
                                            // using whatever values had been cleaned by then.
                                            ccRR.setText("C.RR(" + firstCRR.trim() + ")");
                                            RR.setText("RR(" + second.trim() + ")");

                                        }

                                        // The batsman field has the form "striker|other". For
                                        // example, "A|B" puts A in the striker view and B in the
                                        // other view.
                                        sbatsmen.setText(data.getBatsman().substring(0, data.getBatsman().indexOf("|")));
                                        batsman.setText(data.getBatsman().substring(data.getBatsman().indexOf("|") + 1));
                                        // OversB holds runs before "|" and balls after it, each as
                                        // "nonStriker,striker". For example, "12,30|10,25" gives
                                        // the non-striker 12 runs off 10 balls and the striker 30
                                        // runs off 25.
                                        String runs1run = data.getOversB().substring(0, data.getOversB().indexOf("|"));
                                        if (runs1run != null) {
                                            if (runs1run.length() > 0) {
                                                String[] runs = runs1run.split(",");
                                                if (runs.length > 0) {
                                                    if (runs[0] != null) {
                                                        nonstrikerruns.setText(runs[0]);
                                                    }
                                                    if (runs.length > 1) {
                                                        strikerruns.setText(runs[1]);
                                                    }
                                                    // split drops trailing empty strings, so a runs part
                                                    // made only of commas gives an empty array and hides
                                                    // the players card. An empty runs part leaves the
                                                    // card's visibility as it was.
                                                    cardviewplayers.setVisibility(View.VISIBLE);
                                                } else {
                                                    cardviewplayers.setVisibility(View.GONE);
                                                }
                                            }

                                        }

                                        String ballsrun = data.getOversB().substring(data.getOversB().indexOf("|") + 1);
                                        if (ballsrun != null) {
                                            if (ballsrun.length() > 0) {
                                                String[] balls = ballsrun.split(",");
                                                if (balls.length > 0) {
                                                    if (balls[0] != null) {
                                                        nonstrikerballs.setText(ballsrun.split(",")[0]);
                                                    }
                                                    if (balls.length > 1) {
                                                        strikerballs.setText(ballsrun.split(",")[1]);
                                                    }
                                                }
                                            }

                                        }
                                        // Strike rate is runs divided by balls, times 100,
                                        // truncated to a whole number and shown as a double. For
                                        // example, 30 runs off 25 balls gives 1.2 * 100 = 120,
                                        // shown as "120.0", and 0 off 0 gives NaN, which casts to
                                        // 0 and shows "0.0". It reads the views just set, so a
                                        // value left from an earlier response is used when the
                                        // current one lacks it.
                                        try {
                                            if (!TextUtils.isEmpty(strikerruns.getText()) && !TextUtils.isEmpty(strikerballs.getText())) {
                                                double run = Integer.parseInt(strikerruns.getText().toString().trim());
                                                double balll = Integer.parseInt(strikerballs.getText().toString().trim());
                                                double strikeR = run / balll;
                                                strikeR = (int) (strikeR * 100);
                                                srStriker.setText("" + strikeR);
                                            }
                                            if (!TextUtils.isEmpty(nonstrikerruns.getText()) && !TextUtils.isEmpty(nonstrikerballs.getText())) {
                                                double nsrun = Integer.parseInt(nonstrikerruns.getText().toString().trim());
                                                double nsball = Integer.parseInt(nonstrikerballs.getText().toString().trim());
                                                double NSStrikR = nsrun / nsball;
                                                NSStrikR = (int) (NSStrikR * 100);
                                                srOther.setText("" + NSStrikR);
                                            }

                                        } catch (Exception e) {
                                            // Text that is not an integer makes parseInt throw,
                                            // and both strike rates fall back to "0.0", even if
                                            // the first one had already been computed.
                                            srOther.setText("0.0");
                                            srStriker.setText("0.0");
                                        }

                                        // A bowler value of "0" keeps the previous bowler text;
                                        // the same "0" hides the last-six-balls row below.
                                        if (data.getBowler() != null) {
                                            if (!data.getBowler().equals("0")) {
                                                bowlerStatus.setText(data.getBowler());
                                            }
                                        }
                                        // The target is hidden for null, empty or "0" total balls,
                                        // "00" leaves its visibility as it was, and any other
                                        // value shows it. For example, scoreb "180/5", scorea
                                        // "150/3", total balls "120" and oversA "15.2" give
                                        // 180-150+1 = 31 runs and 120-(15*6+2) = 28 balls, with
                                        // team A named as the chasing side.
                                        if (data.getTotalballs() == null) {
                                            target.setVisibility(View.GONE);
                                        } else if (data.getTotalballs().equalsIgnoreCase("")) {
                                            target.setVisibility(View.GONE);
                                        } else if (data.getTotalballs().equalsIgnoreCase("0")) {
                                            target.setVisibility(View.GONE);
                                        } else if (!data.getTotalballs().equalsIgnoreCase("00")) {
                                            target.setVisibility(View.VISIBLE);
                                            try {
                                                int tot_runs_AB = Integer.parseInt(scoreb.getText().toString().substring(0, scoreb.getText().toString().indexOf("/")));
                                                int tot_runs_BA = Integer.parseInt(scorea.getText().toString().substring(0, scorea.getText().toString().indexOf("/")));
                                                int total_balls = Integer.parseInt(data.getTotalballs());
                                                int tot_balls_AB_over = Integer.parseInt(data.getOversA().toString().substring(0, data.getOversA().toString().indexOf(".")));
                                                int tot_balls_AB_ball = Integer.parseInt(data.getOversA().toString().substring(data.getOversA().toString().indexOf(".") + 1));
                                                target.setText(data.getTeamA() + " needs " + ((tot_runs_AB - tot_runs_BA) + 1) + " runs in " + (total_balls - ((tot_balls_AB_over * 6) + tot_balls_AB_ball)) + " balls to win");
                                            } catch (Exception e) {
                                                Log.d("", "");
                                            }

                                        }
                                        ratee.setText(jsonruns.getRateB());

                                        rate.setText(jsonruns.getRateA());
                                        session.setText(jsonruns.getSessionA());
                                        sessionb.setText(jsonruns.getSessionB());
                                        sessionOver.setText(jsonruns.getSessionOver());
                                        fav.setText(jsonruns.getFav());
                                        // A null summary makes trim throw, which ends the handling
                                        // before the session runs, the ad check and the footer
                                        // writes.
                                        summary.setText(jsonruns.getSummary().trim());
                                        sessionrunx.setText(jsonruns.getRunxa());
                                        sessionballx.setText(jsonruns.getRunxb());
                                        // last six ball check
                                        if (data.getBowler().equalsIgnoreCase("0")) {
                                            // Bowler "0" hides the last six balls and the live
                                            // label; any other bowler value shows them.
                                            layout6Balls.setVisibility(View.GONE);
                                            txtLive.setVisibility(View.GONE);
                                        } else {
                                            layout6Balls.setVisibility(View.VISIBLE);
                                            txtLive.setVisibility(View.VISIBLE);
                                        }

                                        // The custom ad is shown only when CricketExpert is "1",
                                        // both URLs are non-empty, and the tick counter equals the
                                        // server timer at the moment this response is handled; for
                                        // example, timer "5" matches while the counter is 5. Once
                                        // CricketExpert is "1", a non-numeric timer throws and
                                        // ends the handling.
                                        if (data.getCricketExpert() != null && data.getCricketExpert().trim().equals("1")
                                                && mAdOneTimer == Integer.parseInt(data.getCricketExperttimer().trim())
                                                && !TextUtils.isEmpty(data.getCricketExpertredirecturl())
                                                && !TextUtils.isEmpty(data.getCricketExperturl())) {
                                            String mSessionImageBaner = data.getCricketExperturl().trim();
                                            String mSessionRedirectUrl = data.getCricketExpertredirecturl().trim();
                                            mShowCustomAds(mSessionImageBaner, mSessionRedirectUrl);
                                        }

                                        // Each non-empty footer value is saved under its
                                        // UserPrefer key. Empty values are skipped, so a footer
                                        // value stored earlier stays in place.
                                        if (!TextUtils.isEmpty(data.getCricketExpertfooter())) {
                                            mSetSharedData(UserPrefer.FOOTER_MAIN, data.getCricketExpertfooter());
                                        }
                                        if (!TextUtils.isEmpty(data.getCricketExpertfooterurl())) {
                                            mSetSharedData(UserPrefer.FOOTER_URL, data.getCricketExpertfooterurl());
                                        }
                                        if (!TextUtils.isEmpty(data.getCricketExpertfooterredirect())) {
                                            mSetSharedData(UserPrefer.FOOTER_RED, data.getCricketExpertfooterredirect());
                                        }
                                        hideProgress(swipeView);

                                    }
                                } else {
                                    hideProgress(swipeView);
                                    showToast(context, getString(R.string.api_error));
                                }
                        } catch (Exception ex) {
                            hideProgress(swipeView);
                        }
                    }
                });
        } catch (Exception ex) {
            // Exceptions while building or enqueuing the request are dropped, and the next tick
            // tries again.
            Log.d("","");
        }
    }
    
    /**
     * Runs on the UI thread just before each scheduled request, and Retrofit on Android delivers
     * onResponse on the main thread too, so mAdOneTimer is read and written on one thread.
     */
    private void getAndIncrementAdTimer() {
        mAdOneTimer++;
    }

    /**
     * Writes with apply only when the stored value is empty or different, which avoids a
     * preferences write on every one-second response. The callers in this class pass only
     * non-empty values.
     */
    public void mSetSharedData(String sharedKey, String sharedValue) {
        if (mPrefrences == null)
            return;
        if (TextUtils.isEmpty(mPrefrences.getString(sharedKey, ""))) {
            SharedPreferences.Editor editor = mPrefrences.edit();
            editor.putString(sharedKey, sharedValue);
            editor.apply();
        } else {
            if (!mPrefrences.getString(sharedKey, "").equals(sharedValue)) {
                SharedPreferences.Editor editor = mPrefrences.edit();
                editor.putString(sharedKey, sharedValue);
                editor.apply();
            }
        }
    }


    /**
     * Fills the score, team names and last six balls, then animates and speaks the score when
     * scoreFlag is set. It is called only from the response handler, after scoreFlag has been
     * updated for the current response.
     */
    public void setData(Jsondata data) {


        score.setText(data.getScore());
        teama.setText(data.getTeamA());
        teamb.setText(data.getTeamB());
        if (data.getLast6Balls() != null || !TextUtils.isEmpty(data.getLast6Balls())) {
            // The last six balls arrive as "-"-separated values; for example, "1-4-0-W-2-6" fills
            // the six views in order, with "W" shown as "w". A shorter list leaves the remaining
            // views with their earlier text, and values beyond the sixth are ignored.
            String str[] = data.getLast6Balls().split("-");

            if (str.length > 0) {
                txtBallOne.setText(str[0].toLowerCase());
                if (str.length > 1) {
                    txtBallTwo.setText(str[1].toLowerCase());
                }
                if (str.length > 2) {
                    txtBallThree.setText(str[2].toLowerCase());
                }
                if (str.length > 3) {
                    txtBallFour.setText(str[3].toLowerCase());
                }
                if (str.length > 4) {
                    txtBallFive.setText(str[4].toLowerCase());
                }
                if (str.length > 5) {
                    txtBallSix.setText(str[5].toLowerCase());
                }

            }
        }

        if (scoreFlag) {
            if (animLive != null) {
                double amp = 0.1;
                double freq = 15;
                // A new interpolator is set before each start of the blink animation on a changed
                // score.
                animLive.setInterpolator(new MyBounceInterpolator(amp, freq));
                score.startAnimation(animLive);
                // Speech follows the same change test, so an unchanged score is neither animated
                // nor spoken again.
                textToSpeech(data.getScore());
            }
        } else {
            if (animLive != null) {
                // With no change, the running animation is cleared, so the score stops blinking
                // once a response repeats the same score.
                score.clearAnimation();
            }

        }

    }

    /**
     * Speaks only while isSpeak is set. "4-4-4" and "6-6-6" first become "4 run" and "6 run". Any
     * text other than a single digit 0 to 6 is spoken with " run" appended, and then every text is
     * spoken with a trailing space. Both calls use QUEUE_FLUSH, which drops anything still queued
     * or playing. Exceptions, including tts being null before the first onResume, are swallowed.
     */
    private void textToSpeech(String text) {
        try {
            if (isSpeak) {
                if (text.equalsIgnoreCase("4-4-4")) {
                    text = "4 run";
                }
                if (text.equalsIgnoreCase("6-6-6")) {
                    text = "6 run";
                }
                if (!text.equalsIgnoreCase("0") && !text.equalsIgnoreCase("1") &&
                        !text.equalsIgnoreCase("2") && !text.equalsIgnoreCase("3") &&
                        !text.equalsIgnoreCase("4") && !text.equalsIgnoreCase("5") && !text.equalsIgnoreCase("6")) {
                    tts.speak(text + " run", TextToSpeech.QUEUE_FLUSH, null);
                }
                tts.speak(text + " ", TextToSpeech.QUEUE_FLUSH, null);
            }
        } catch (Exception e) {
            Log.d("","");
        }

    }


    @Override
    public void onPause() {

        // Polling stops here and the engine is shut down. onResume builds a new engine, because a
        // shut-down TextToSpeech cannot speak again.
        stopTimer();
        if (tts != null) {
            tts.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
