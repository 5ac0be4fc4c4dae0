/*
 * Shows a horizontal strip of live matches that is refreshed from the server every second, a
 * one-time list of upcoming matches, and shortcut icons that open other screens. onCreateView
 * builds the views, starts the poll through mCallApi and fetches the upcoming list once. Each poll
 * tick calls getAllMatches, which empties and refills the shared dataMatches list shown by the
 * strip's adapter. It also copies footer values from each match's embedded JSON into preferences
 * through mSetSharedData. The poll stops in onStop and restarts in onResume, and tapping a match
 * parses its JSON to choose the title and type passed to the next screen.
 */
package com.quanerel.cricboss.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.activities.Hiren_IplTeamActivity;
import com.quanerel.cricboss.activities.Hiren_IplWinnerActivity;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;
import com.quanerel.cricboss.activities.Hiren_RecordCornerActivity;
import com.quanerel.cricboss.activities.Hiren_VenueActivity;
import com.quanerel.cricboss.adapters.MultipleMatchAdapter;
import com.quanerel.cricboss.adapters.UpcomingMatchAdapter;
import com.quanerel.cricboss.ads.Indertial;
import com.quanerel.cricboss.ads.NativeBanner;
import com.quanerel.cricboss.model.Jsondata;
import com.quanerel.cricboss.model.MainJsonData;
import com.quanerel.cricboss.model.newclasss.GetUpcomingMatchesPojo;
import com.quanerel.cricboss.model.newclasss.MultimatchPojo;
import com.quanerel.cricboss.utility.CricketExpert;
import com.quanerel.cricboss.utility.RecyclerTouchListener;
import com.quanerel.cricboss.utility.UserPrefer;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultipleMatchFragment extends BaseFragment {


    View view;
    RecyclerView recycler, recyclerUpcoming;
    /**
     * Passed to the strip's adapter at creation, then only cleared and refilled here; it is never
     * reassigned after mInitResources.
     */
    ArrayList<Object> dataMatches;
    /**
     * Both names refer to the same adapter instance, and mAdapter is the one notified after each
     * poll.
     */
    MultipleMatchAdapter multipleMatchAdapter, mAdapter;
    UpcomingMatchAdapter upcomingMatchAdapter;
    SwipeRefreshLayout swipeView;
    ImageView ivIplWinner, ivRecord, ivTeam, ivVenues;
    SharedPreferences mPrefrences;
    /**
     * Null whenever no poll is running: mCallApi creates a scheduler only when this is null, and
     * stopTimer sets it back to null, so at most one exists at a time.
     */
    ScheduledExecutorService mScheduler;
    ScheduledFuture<?> mScheduledFuture;
    /**
     * Built anew on each successful upcoming-match response.
     */
    ArrayList<Object> upcomingMatches;
    /**
     * Incremented on each poll tick, before the fetch.
     */
    int mAdOneTimer = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_multiple_match, container, false);
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
        // The ad area's minimum height is one eleventh of the screen height, so a 2200 px tall
        // screen gives 200 px.
        adContainer.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 11);
        adContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        NativeBanner.loadNativeBannerAds(getActivity(), adContainer, view.findViewById(R.id.rlAdViewSocket1));

        mPrefrences = CricketExpert.getInstance().getPrefrences();
        // mInitResources must run before showProgress and the poll, because it creates swipeView,
        // dataMatches and the strip adapter that those use; the scheduler's zero initial delay
        // queues the first fetch at once.
        mInitResources();
        showProgress(swipeView);
        mCallApi();
        mProgressClose();
        // Unlike the live strip, the upcoming list is fetched only once per view creation.
        getUpcomingMatches();
        ivIplWinner = view.findViewById(R.id.ivIplWinner);
        ivRecord = view.findViewById(R.id.ivRecord);
        ivTeam = view.findViewById(R.id.ivTeam);
        ivVenues = view.findViewById(R.id.ivVenues);
        // Each of the four icons builds an intent for its own screen and hands it to
        // Indertial.ShowIndertial rather than calling startActivity here.
        ivIplWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), Hiren_IplWinnerActivity.class);
                Indertial.ShowIndertial(getActivity(), mIntent);
            }
        });
        ivTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), Hiren_IplTeamActivity.class);
                Indertial.ShowIndertial(getActivity(), mIntent);
            }
        });
        ivVenues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), Hiren_VenueActivity.class);
                Indertial.ShowIndertial(getActivity(), mIntent);
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), Hiren_RecordCornerActivity.class);
                Indertial.ShowIndertial(getActivity(), mIntent);
            }
        });
        // The host activity is cast to the multi-home activity type, so this fragment only works
        // inside that activity.
        view.findViewById(R.id.ivDrawerIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Hiren_MultiHomeActivity) getActivity()).setDrawerIcon();
            }
        });
        return view;
    }

    private void mInitResources() {
        dataMatches = new ArrayList<>();
        recyclerUpcoming = view.findViewById(R.id.recyclerUpcommingMatches);
        recyclerUpcoming.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerUpcoming.setItemAnimator(new DefaultItemAnimator());
        recycler = view.findViewById(R.id.recyclerMatches);
        multipleMatchAdapter = new MultipleMatchAdapter(getActivity(), dataMatches, teamURL);
        mAdapter = multipleMatchAdapter;

        recycler.setAdapter(mAdapter);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A tap is resolved by its position in dataMatches, the same list the adapter was built
        // on.
        recycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent i = new Intent(getActivity(), Hiren_HomeActivity.class);
                    // Items are cast to MultimatchPojo, the only type getAllMatches adds.
                    MultimatchPojo matchPojo = (MultimatchPojo) dataMatches.get(position);
                    i.putExtra("MatchId", "" + matchPojo.getMatchid());
                    // A non-empty jsondata string marks a live match whose title comes from the
                    // parsed JSON; an empty one is treated as a result and uses the match's own
                    // title.
                    if (matchPojo.getJsondata().length() > 0) {
                        MainJsonData response = new Gson().fromJson(matchPojo.getJsondata(), MainJsonData.class);
                        if (response != null) {
                            // When the parsed object has no inner Jsondata, neither Match nor
                            // MatchType is set, and only MatchId and MatchT are added.
                            Jsondata data = response.getJsondata();
                            String title = "";
                            if (data != null) {
                                // Cut the live title down to the match name
                                if (data.getTitle().contains("Match")) {
                                    // For a title such as "IND 120/2 Match 12 | x", the text
                                    // before the first "Match" is kept, giving "IND 120/2 " with
                                    // its trailing space.
                                    title = data.getTitle().substring(0, data.getTitle().indexOf("Match"));
                                } else {
                                    // Without "Match", only the part before the first "|" is used;
                                    // if there is no "|", indexOf returns -1, substring throws,
                                    // and the catch below drops the tap.
                                    if (data.getTitle().substring(0, data.getTitle().indexOf("|")).contains("C.RR")) {
                                        // For "IND 120/2 C.RR 8.4 | x", the prefix "IND 120/2 C.RR
                                        // 8.4 " splits into "IND 120/2 ", and removing the last
                                        // character leaves "IND 120/2".
                                        String[] arrTitle = data.getTitle().substring(0, data.getTitle().indexOf("|")).split("C.RR");
                                        if (arrTitle[0] != null) {
                                            title += arrTitle[0].substring(0, arrTitle[0].length() - 1);
                                        }
                                    } else {
                                        title += data.getTitle().substring(0, data.getTitle().indexOf("|"));
                                    }
                                }
                                i.putExtra("Match", "" + title);
                                i.putExtra("MatchType", "Live");
                            }
                        } else {
                            i.putExtra("MatchType", "Result");
                            i.putExtra("Match", matchPojo.getTitle());
                        }
                    } else {
                        i.putExtra("MatchType", "Result");
                        i.putExtra("Match", matchPojo.getTitle());
                    }
                    // MatchT is set on every path that reaches this line, whether the match is
                    // live or a result.
                    i.putExtra("MatchT", "" + matchPojo.getMatchtype());
                    Indertial.ShowIndertial(getActivity(), i);
                } catch (Exception ex) {
                    Log.d("", "");
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swipeView = view.findViewById(R.id.swipeRefreshLayout);
        // The refresh gesture is turned off, so the strip changes only through the polling
        // schedule.
        swipeView.setRefreshing(false);
        swipeView.setEnabled(false);
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
    }

    private void mCallApi() {
        try {

            if (mScheduler == null) {
                // Poll the live matches once per second
                mScheduler = Executors.newSingleThreadScheduledExecutor();
                // Zero initial delay and a one-second period; each tick enqueues a new request
                // without waiting for the previous one to answer.
                mScheduledFuture = mScheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        mAdOneTimer++;
                        getAllMatches();
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception ex) {
            Log.d("", "");
        }
    }

    @Override
    public void onResume() {
        // On the first resume after onCreateView this call does nothing, because the scheduler
        // already exists; after onStop it starts a fresh one.
        mCallApi();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    private void stopTimer() {
        if (mScheduler != null) {
            // The future is cancelled with interruption, then the executor is shut down and nulled
            // so the next mCallApi can build a new one.
            mScheduledFuture.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
    }

    public void getAllMatches() {
        try {

            if (isNetworkAvailable()) {
                // This runs on the scheduler thread, and enqueue hands the request to Retrofit and
                // returns at once.
                Call<ArrayList<MultimatchPojo>> call = mGetRetroObject(Crick).getAllLiveMatchs();
                call.enqueue(new Callback<ArrayList<MultimatchPojo>>() {
                    @Override
                    public void onResponse(Call<ArrayList<MultimatchPojo>> call, Response<ArrayList<MultimatchPojo>> response) {
                        try {
                            if (response.code() == 200) {
                                // The list is emptied only when a 200 response arrives, so other
                                // codes and failures leave the previous matches on screen.
                                dataMatches.clear();
                                for (int i = 0; i < response.body().size(); i++) {
                                    // Matches with empty jsondata are still added to the list;
                                    // only the footer extraction is skipped for them.
                                    if (response.body().get(i).getJsondata().length() > 0) {
                                        MainJsonData mainJsonData = new Gson().fromJson(response.body().get(i).getJsondata(), MainJsonData.class);
                                        if (mainJsonData != null && mainJsonData.getJsondata() != null) {
                                            Jsondata data = mainJsonData.getJsondata();
                                            // Footer text, URL and redirect are each stored only
                                            // when non-empty, so a match that lacks one keeps the
                                            // last stored value, and among several matches the
                                            // last one that carries a field wins.
                                            if (!TextUtils.isEmpty(data.getCricketExpertfooter())) {
                                                mSetSharedData(UserPrefer.FOOTER_MAIN, data.getCricketExpertfooter());
                                            }
                                            if (!TextUtils.isEmpty(data.getCricketExpertfooterurl())) {
                                                mSetSharedData(UserPrefer.FOOTER_URL, data.getCricketExpertfooterurl());
                                            }
                                            if (!TextUtils.isEmpty(data.getCricketExpertfooterredirect())) {
                                                mSetSharedData(UserPrefer.FOOTER_RED, data.getCricketExpertfooterredirect());
                                            }
                                        }
                                    }
                                    dataMatches.add(response.body().get(i));
                                }
                                // The whole data set is reported as changed on each successful
                                // poll, which is once a second while responses keep arriving.
                                mAdapter.notifyDataSetChanged();
                                hideProgress(swipeView);

                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<MultimatchPojo>> call, Throwable t) {
                    }
                });
            } else {
                // the poll runs on the scheduler's thread, the toast on the main one
                getActivity().runOnUiThread(() ->
                        Toast.makeText(getActivity(), "No network connection", Toast.LENGTH_SHORT).show());
            }

        } catch (Exception e) {
            Log.d("", "");

        }
    }

    /**
     * Writes tokenVal under token only when the stored string is empty or different: stored ""
     * with "A" writes, "A" with "A" skips, and "A" with "B" writes. Nothing happens if the
     * preferences were never obtained.
     */
    public void mSetSharedData(String token, String tokenVal) {
        if (mPrefrences == null) {
            return;
        }
        SharedPreferences.Editor editor;
        if (TextUtils.isEmpty(mPrefrences.getString(token, ""))) {
            editor = mPrefrences.edit();
            editor.putString(token, tokenVal);
            editor.apply();
        } else if (!mPrefrences.getString(token, "").equals(tokenVal)) {
            editor = mPrefrences.edit();
            editor.putString(token, tokenVal);
            editor.apply();
        }
    }

    private void getUpcomingMatches() {
        try {
            if (getActivity() == null) {
                return;
            }

            // Without a network this returns silently, unlike the live poll, which shows a toast.
            if (isNetworkAvailable()) {
                showProgress(swipeView);
                Call<GetUpcomingMatchesPojo> call = mGetRetroObject(Crick).getUpcomingMatches();
                call.enqueue(new Callback<GetUpcomingMatchesPojo>() {
                    @Override
                    public void onResponse(Call<GetUpcomingMatchesPojo> call, Response<GetUpcomingMatchesPojo> response) {
                        try {
                            // A false success flag or an empty list leaves the progress state
                            // untouched; hideProgress runs only for a filled list, an exception or
                            // a failed call.
                            if (response.body().getSuccess()) {
                                upcomingMatches = new ArrayList<>();
                                int size = response.body().getAllMatch().size();

                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        upcomingMatches.add(response.body().getAllMatch().get(i));
                                    }
                                    // A new adapter is created and set on the upcoming list for
                                    // each successful response.
                                    upcomingMatchAdapter = new UpcomingMatchAdapter(getActivity(), upcomingMatches, true);
                                    recyclerUpcoming.setAdapter(upcomingMatchAdapter);
                                    upcomingMatchAdapter.notifyDataSetChanged();
                                    hideProgress(swipeView);
                                }
                            }
                        } catch (Exception ex) {
                            hideProgress(swipeView);
                        }

                    }

                    @Override
                    public void onFailure(Call<GetUpcomingMatchesPojo> call, Throwable t) {
                        hideProgress(swipeView);
                    }
                });
            }

        } catch (Exception ex) {
            Log.d("", "");
        }
    }

}
