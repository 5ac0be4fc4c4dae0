/*
 * Lists the currently live matches and refreshes them every second while the screen is in the
 * foreground. mCallApi starts a single-thread scheduler on creation and again on resume, and
 * stopTimer shuts it down on stop. Each tick calls getAllMatches, which fetches the match list
 * with Retrofit, keeps only matches with usable live JSON, saves footer values from that JSON to
 * shared preferences, and rebuilds the list shared with the adapter. Tapping a row opens another
 * activity with the match id, a title cut from the live JSON, and a Live or Result type.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;
import com.quanerel.cricboss.adapters.MultipleMatchAdapter;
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

public class All_Live_MatchFragment extends BaseFragment {
    private View view;
    RecyclerView recycler;
    ScheduledExecutorService mScheduler;
    ScheduledFuture<?> mScheduledFuture;
    MultipleMatchAdapter mAdapter;
    ArrayList<GetUpcomingMatchesPojo.AllMatch> upcomingMatches;
    ArrayList<Object> dataMatches;
    TextView livematchtext;

    SharedPreferences mPrefrences;
    int mAdOneTimer = 0;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.activity_live_multiple_match, container, false);

        LinearLayout banner = view.findViewById(R.id.banner_container);
        // Reserves a minimum banner height of one eleventh of the screen height, e.g. a screen
        // 2400 px tall gives 218 px.
        banner.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 11);
        banner.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        RelativeLayout rlAdSocket1 = view.findViewById(R.id.rlAdViewSocket1);
        NativeBanner.loadNativeBannerAds(getActivity(), banner, rlAdSocket1);
        livematchtext = view.findViewById(R.id.livematchtext);

        // Preferences must be fetched before polling starts, since every response may write footer
        // values through mSetSharedData.
        mPrefrences = CricketExpert.getInstance().getPrefrences();
        mInitResources();
        mCallApi();
        mProgressClose();


        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Hiren_MultiHomeActivity) getActivity()).onBack();
            }
        });
        return view;

    }

    /**
     * dataMatches is created once here and handed to the adapter, so later polls must clear and
     * refill this same list, not replace it, for the adapter to see the change.
     */
    private void mInitResources() {
        dataMatches = new ArrayList<>();
        recycler = view.findViewById(R.id.recyclerMatches);
        mAdapter = new MultipleMatchAdapter(getActivity(), dataMatches, teamURL);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recycler.setItemAnimator(new DefaultItemAnimator());


        recycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = new Intent(getActivity(), Hiren_HomeActivity.class);
                    // Each row is assumed to be a MultimatchPojo; any other item or a bad position
                    // ends in the catch below, and the tap does nothing.
                    MultimatchPojo matches = (MultimatchPojo) dataMatches.get(position);
                    intent.putExtra("MatchId", matches.getMatchid() + "");
                    // A non-empty live JSON string makes this a Live match, while an empty string,
                    // or JSON that Gson turns into null, opens it as a Result with the plain
                    // title. When the JSON parses but has no inner data, neither Match nor
                    // MatchType is added.
                    if (matches.getJsondata().length() > 0) {
                        MainJsonData mainJsonData = null;
                        String finaltitle = "";
                        mainJsonData = new Gson().fromJson(matches.getJsondata(), MainJsonData.class);
                        if (mainJsonData != null) {
                            Jsondata jsondata = mainJsonData.getJsondata();
                            if (jsondata != null) {
                                // The title is cut at the first "Match", e.g. "A vs B 3rd Match |
                                // ..." gives "A vs B 3rd ". A title with neither "Match" nor a
                                // pipe makes indexOf return -1, so substring throws and the catch
                                // drops the tap.
                                if (jsondata.getTitle().contains("Match")) {
                                    finaltitle = jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("Match"));
                                } else if (jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|")).contains("C.RR")) {
                                    // Keeps the text before C.RR and drops its last character,
                                    // e.g. "IND 120/3 C.RR 6.5 | ..." gives "IND 120/3 " and then
                                    // "IND 120/3".
                                    String[] title = jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|")).split("C.RR");
                                    if (title[0] != null)
                                        finaltitle += title[0].substring(0, title[0].length() - 1);

                                } else {
                                    finaltitle += jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|"));
                                }
                                intent.putExtra("Match", finaltitle);
                                intent.putExtra("MatchType", "Live");
                            }
                        } else {
                            intent.putExtra("MatchType", "Result");
                            intent.putExtra("Match", matches.getTitle());
                        }
                    } else {
                        intent.putExtra("MatchType", "Result");
                        intent.putExtra("Match", matches.getTitle());
                    }
                    // MatchT carries the match type converted to a string.
                    intent.putExtra("MatchT", "" + matches.getMatchtype());
                    startActivity(intent);
                } catch (Exception ignored) {
                    Log.d("", "");
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Starts polling only when no scheduler exists, so the call from onCreateView followed by the
     * one from onResume yields a single timer. The first tick runs at once and then one runs each
     * second; at a fixed rate on one thread, ticks never overlap, but a slow tick delays the ones
     * after it.
     */
    private void mCallApi() {
        try {
            if (mScheduler == null) {
                mScheduler = Executors.newSingleThreadScheduledExecutor();
                mScheduledFuture =
                        mScheduler.scheduleAtFixedRate(
                                () -> {
                                    mAdOneTimer += 1;
                                    // getAllMatches catches all of its own exceptions, because an
                                    // exception escaping here would cancel every later tick of the
                                    // schedule.
                                    getAllMatches();
                                },
                                0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception ignored) {
            Log.d("", "");

        }

    }


    @Override
    public void onResume() {
        mCallApi();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        stopTimer();
    }


    /**
     * cancel(true) interrupts a running tick, and shutdownNow stops the thread. Nulling the field
     * lets the next onResume start a new scheduler. mScheduledFuture is set together with
     * mScheduler, so it is non-null here.
     */
    private void stopTimer() {
        if (mScheduler != null) {
            mScheduledFuture.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
    }


    /**
     * Runs on the scheduler thread, so it only enqueues the request and returns. On Android,
     * Retrofit delivers onResponse and onFailure on the main thread, where the views are updated.
     * Requests from successive ticks can be in flight together, and the last one to answer decides
     * the list.
     */
    public void getAllMatches() {
        try {
            if (isNetworkAvailable()) {
                // Builds a fresh Retrofit client for the Crick base URL on every tick.
                Call<ArrayList<MultimatchPojo>> call = mGetRetroObject(BaseFragment.Crick).getAllLiveMatchs();
                call.enqueue(new Callback<ArrayList<MultimatchPojo>>() {
                    @Override
                    public void onResponse(Call<ArrayList<MultimatchPojo>> call, Response<ArrayList<MultimatchPojo>> response) {
                        try {
                            // Only HTTP 200 rebuilds the list; any other code leaves the previous
                            // rows and the empty-state text as they were.
                            if (response.code() == 200) {
                                // Clearing and refilling the adapter's own list keeps it in step
                                // with notifyDataSetChanged below.
                                dataMatches.clear();
                                for (int i = 0; i < response.body().size(); i++) {

                                    // Gson returns null for a null or empty JSON string, which
                                    // drops the match through the check below.
                                    MainJsonData mainJsonData = new Gson().fromJson(response.body().get(i).getJsondata(), MainJsonData.class);
                                    // Matches without live data, or whose bowler value is "0", are
                                    // left out of the list.
                                    if (mainJsonData != null && mainJsonData.getJsondata() != null && !"0".equals(mainJsonData.getJsondata().getBowler())) {

                                        if (response.body().get(i).getJsondata().length() > 0) {
                                            MainJsonData mainJsonData1 = new Gson().fromJson(response.body().get(i).getJsondata(), MainJsonData.class);
                                            if (mainJsonData1 != null) {
                                                Jsondata jData = mainJsonData1.getJsondata();

                                                // Each non-empty footer value from the live JSON is
                                                // saved, so when several matches carry one, the last
                                                // kept match in the response wins.
                                                if (!TextUtils.isEmpty(jData.getCricketExpertfooter())) {
                                                    mSetSharedData(UserPrefer.FOOTER_MAIN, jData.getCricketExpertfooter());
                                                }
                                                if (!TextUtils.isEmpty(jData.getCricketExpertfooterurl())) {
                                                    mSetSharedData(UserPrefer.FOOTER_URL, jData.getCricketExpertfooterurl());
                                                }
                                                if (!TextUtils.isEmpty(jData.getCricketExpertfooterredirect())) {
                                                    mSetSharedData(UserPrefer.FOOTER_RED, jData.getCricketExpertfooterredirect());
                                                }
                                            }
                                        }


                                        dataMatches.add(response.body().get(i));
                                    }
                                }
                                // The empty-state text shows when every match was filtered out or
                                // the response held none.
                                mAdapter.notifyDataSetChanged();
                                if (dataMatches.size() == 0) {
                                    livematchtext.setVisibility(View.VISIBLE);
                                } else {
                                    livematchtext.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception ignored) {
                            // Any failure during the rebuild, such as a null body on a 200, shows
                            // the empty-state text without notifying the adapter.
                            livematchtext.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<MultimatchPojo>> call, Throwable t) {
                        // A network or conversion failure shows the empty-state text but keeps the
                        // rows already shown.
                        livematchtext.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // the poll runs on the scheduler's thread, the toast and the text on the main one
                getActivity().runOnUiThread(() -> {
                    Toast.makeText(getActivity(), "No network connection", Toast.LENGTH_SHORT).show();
                    livematchtext.setVisibility(View.VISIBLE);
                });
            }
        } catch (Exception ignored) {
            Log.d("", "");

        }
    }


    /**
     * Writes the value only when the stored one is empty or different, so repeated polls with the
     * same footer cause no preference writes; apply saves asynchronously. Nothing is saved before
     * mPrefrences is set.
     */
    public void mSetSharedData(String key, String value) {

        if(mPrefrences == null){
            return;
        }

        if (TextUtils.isEmpty(mPrefrences.getString(key, ""))) {
            SharedPreferences.Editor editor = mPrefrences.edit();
            editor.putString(key, value);
            editor.apply();
        } else if (!mPrefrences.getString(key, "").equals(value)) {
            SharedPreferences.Editor editor = mPrefrences.edit();
            editor.putString(key, value);
            editor.apply();
        }

    }
}
