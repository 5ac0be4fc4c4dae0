/*
 * Fetches the odds for the match whose id is held in Hiren_HomeActivity.MatchId and splits them
 * between two child pages, one per innings. onCreateView inflates the layout, loads a banner and
 * calls mInitRes, which wires swipe-to-refresh, starts the first request and builds the two-page
 * pager. Each successful response partitions the entries, relabels the tabs and passes each list
 * to its page's updateMatchOddsList. innigsA and innigsB are rebuilt on every response, and either
 * the main or the empty layout is shown depending on whether any entries came back.
 */
package com.quanerel.cricboss.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.ads.BannerAds;
import com.quanerel.cricboss.model.MatchOddsModel;
import com.quanerel.cricboss.utility.CricketExpert;
import com.quanerel.cricboss.utility.NonSwipeableViewPager;
import com.quanerel.cricboss.utility.Pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;

public class MatchOddsFragment extends BaseFragment {

    /**
     * Holds the two innings pages in pager order. Index 0 must stay InningsAFragment and index 1
     * InnigsBFragment, because the response handler casts the pages by position.
     */
    List<Fragment> fragments = new Vector<>();
    Context context;
    View inflate;
    ProgressDialog progressBar;
    SharedPreferences mPrefrences;
    LinearLayout noDataLy, mainLy;
    TabLayout tabLayout;
    ArrayList<MatchOddsModel.Matchst> innigsA;
    ArrayList<MatchOddsModel.Matchst> innigsB;
    Pager pagerAdapter;
    SwipeRefreshLayout swipeView;
    NonSwipeableViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.layout_match_odds, container, false);
        BannerAds.loadBannerAds(getActivity(), inflate.findViewById(R.id.banner_container), inflate.findViewById(R.id.rlAdViewSocket2));
        mPrefrences = CricketExpert.getInstance().getPrefrences();
        mInitRes(inflate);
        return inflate;
    }

    private void mInitRes(View view1) {
        context = getActivity();
        mainLy = view1.findViewById(R.id.mainLy);
        noDataLy = view1.findViewById(R.id.noDataLy);
        tabLayout = view1.findViewById(R.id.tabLayout);
        viewPager = view1.findViewById(R.id.pager);
        swipeView = view1.findViewById(R.id.swipeRefreshLayout);
        swipeView.setOnRefreshListener(this::refreshMatchOdds);
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // This only enqueues the request. Retrofit delivers the response later on the main thread,
        // and by then the pager below has been built, so the handler can reach pagerAdapter.
        refreshMatchOdds();
        // Cleared first so the list holds exactly two pages even when the view is created again on
        // the same fragment instance.
        fragments.clear();
        fragments.add(new InningsAFragment());
        fragments.add(new InnigsBFragment());
        pagerAdapter = new Pager(getChildFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Only tab selection moves the pager; unselect and reselect do nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Creates the two tabs on the first call and afterwards only renames them, so repeated
     * refreshes never add extra tabs. A missing tab at index 0 or 1 is skipped by the null checks.
     */
    public void refreshTabs(String headerA, String headerB) {

        try {
            if (tabLayout.getTabCount() == 0) {
                tabLayout.addTab(tabLayout.newTab().setText(headerA));
                tabLayout.addTab(tabLayout.newTab().setText(headerB));
            } else if (tabLayout.getTabCount() >= 0) {
                TabLayout.Tab firsttab = tabLayout.getTabAt(0);
                if (firsttab != null) {
                    firsttab.setText(headerA);
                }
                TabLayout.Tab secondtab = tabLayout.getTabAt(1);
                if (secondtab != null)
                    secondtab.setText(headerB);
            }
        } catch (Exception ex) {
            Log.d("", "");
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Returns early on a detached fragment. When online, it shows the swipe spinner and posts
     * MatchId in a string map. When offline, it shows only a toast and never starts the spinner.
     */
    public void refreshMatchOdds() {

        try {

            if (getActivity() == null) {
                return;
            }
            if (isNetworkAvailable()) {
                showProgress(swipeView);
                HashMap<String, String> jsonparms = new HashMap<>();
                // Concatenating with an empty string turns the id into text; for example, a value
                // of 42 is sent as "42".
                jsonparms.put("MatchId", "" + Hiren_HomeActivity.MatchId);
                Call<MatchOddsModel> call = mGetRetroObject(Crick).getMatchOdds(jsonparms);
                call.enqueue(new Callback<MatchOddsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<MatchOddsModel> call, @NonNull retrofit2.Response<MatchOddsModel> response) {

                        try {
                            if (response.body() != null && response.body().getSuccess()) {
                                innigsA = new ArrayList<>();
                                innigsB = new ArrayList<>();
                                // size counts every returned entry. When it is 0, the tabs and
                                // page lists keep their previous state and only the empty layout
                                // is shown below.
                                int size = response.body().getPlayerslist().size();
                                if (size > 0) {
                                    // entries flagged "1" belong to the first innings tab
                                    for (int i = 0; i < size; i++) {
                                        // Any flag other than "1", compared without case, lands in
                                        // the second list. For example, flags 1, 1, 0, 1, 2 give
                                        // innigsA three entries and innigsB two.
                                        if (response.body().getPlayerslist().get(i).getIsfirstinning().equalsIgnoreCase("1")) {
                                            innigsA.add(response.body().getPlayerslist().get(i));
                                        } else {
                                            innigsB.add(response.body().getPlayerslist().get(i));
                                        }
                                    }
                                    // Tabs are relabelled before the pages receive their lists.
                                    // The casts that follow depend on the page order set in
                                    // mInitRes.
                                    refreshTabs("1st Innings ", "2nd Innings");

                                    ((InningsAFragment) pagerAdapter.getItem(0)).updateMatchOddsList(innigsA);
                                    ((InnigsBFragment) pagerAdapter.getItem(1)).updateMatchOddsList(innigsB);

                                }

                                if (size > 0) {
                                    mainLy.setVisibility(View.VISIBLE);
                                    noDataLy.setVisibility(View.GONE);
                                } else {
                                    mainLy.setVisibility(View.GONE);
                                    noDataLy.setVisibility(View.VISIBLE);
                                }
                                // Every path through this handler hides the spinner, including the
                                // catch.
                                hideProgress(swipeView);
                            } else {
                                hideProgress(swipeView);
                                showToast(context, getString(R.string.api_error));
                            }
                        } catch (Exception ignore) {
                            hideProgress(swipeView);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MatchOddsModel> call, @NonNull Throwable t) {
                        hideProgress(swipeView);
                        showToast(context, context.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                showToast("No internet! Please try again");
            }
        } catch (Exception ex) {
            Log.d("", "");
        }
    }
}
