/*
 * Shows the players of both sides of a match in a two-tab pager, with one child fragment per side.
 * mInitRes wires the views and pull-to-refresh, starts refreshPlayingXi, then builds the pager
 * with TeamAFragment at index 0 and TeamBFragment at index 1. refreshPlayingXi requests the player
 * list for the match activity's static MatchId and splits it by team side. It then labels the tabs
 * through refreshTabs with each team's name and runs, and passes each half to its child fragment.
 * Swipe-to-refresh repeats the same request.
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

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.ads.BannerAds;
import com.quanerel.cricboss.model.newclasss.GetAllPlayersPojo;
import com.quanerel.cricboss.utility.CricketExpert;
import com.quanerel.cricboss.utility.NonSwipeableViewPager;
import com.quanerel.cricboss.utility.Pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {
    /**
     * Captured in mInitRes and used for toasts and string lookups inside the network callbacks.
     */
    Context context;
    View inflate;
    private TabLayout tabLayout;
    ProgressDialog progressBar;
    NonSwipeableViewPager viewPager;
    Pager pagerAdapter;
    SwipeRefreshLayout swipeView;
    SharedPreferences mPrefrences;
    LinearLayout mainLL, noDataLy;
    /**
     * Rebuilt on each successful response, and these lists are what the child fragments receive.
     */
    ArrayList<GetAllPlayersPojo.Playerslist> playersA;
    ArrayList<GetAllPlayersPojo.Playerslist> playersB;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.playing_xi_fragment, container, false);
        mPrefrences = CricketExpert.getInstance().getPrefrences();
        BannerAds.loadBannerAds(getActivity(), inflate.findViewById(R.id.banner_container), inflate.findViewById(R.id.rlAdViewSocket2));
        mInitRes(inflate);
        return inflate;
    }

    /**
     * The order matters: index 0 must stay TeamAFragment and index 1 TeamBFragment, because
     * refreshPlayingXi casts pagerAdapter.getItem results by those positions.
     */
    List<Fragment> fragments = new Vector<Fragment>();

    private void mInitRes(View parent) {
        context = getActivity();

        mainLL = parent.findViewById(R.id.mainLL);
        noDataLy = parent.findViewById(R.id.noDataLy);

        tabLayout = parent.findViewById(R.id.tabLayout);
        viewPager = parent.findViewById(R.id.pager);
        swipeView = parent.findViewById(R.id.swipeRefreshLayout);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPlayingXi();
            }
        });
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        // The request is only enqueued here, and its response is handled after this method
        // returns, by which time pagerAdapter and both child fragments exist.
        refreshPlayingXi();
        // Clearing first keeps the list at two entries when the view is recreated for the same
        // fragment instance.
        fragments.clear();
        fragments.add(new TeamAFragment());
        fragments.add(new TeamBFragment());


        pagerAdapter = new Pager(getChildFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);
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
     * The first call adds two tabs with the given headers, and later calls relabel tabs 0 and 1 in
     * place, so repeated refreshes do not add more tabs.
     */
    public void refreshTabs(String headerA, String headerB) {
        try {
            if (tabLayout.getTabCount() == 0) {
                tabLayout.addTab(tabLayout.newTab().setText(headerA));
                tabLayout.addTab(tabLayout.newTab().setText(headerB));
            } else {
                if (tabLayout.getTabCount() >= 0) {
                    TabLayout.Tab firsttab = tabLayout.getTabAt(0);
                    if (firsttab != null) {
                        firsttab.setText(headerA);
                    }
                    TabLayout.Tab secondtab = tabLayout.getTabAt(1);
                    if (secondtab != null) {
                        secondtab.setText(headerB);
                    }
                }
            }
        } catch (Exception ex) {
            Log.d("", "");
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    public void refreshPlayingXi() {
        try {

            if (getActivity() == null) {
                return;
            }
            if (isNetworkAvailable()) {
                showProgress(swipeView);
                HashMap<String, String> param = new HashMap<>();
                // The static MatchId on the match activity class decides which match's players are
                // requested.
                param.put("MatchId", "" + Hiren_HomeActivity.MatchId);
                Call<GetAllPlayersPojo> call = mGetRetroObject(Crick).getAllPlayers(param);
                call.enqueue(new Callback<GetAllPlayersPojo>() {
                    @Override
                    public void onResponse(Call<GetAllPlayersPojo> call, Response<GetAllPlayersPojo> response) {
                        try {
                            // A false success flag hides the progress indicator and tells of the
                            // error. Any exception, such as a null body, switches to the no-data
                            // layout.
                            if (response.body().getSuccess()) {
                                swipeView.setVisibility(View.VISIBLE);
                                mainLL.setVisibility(View.VISIBLE);
                                noDataLy.setVisibility(View.GONE);

                                playersA = new ArrayList<>();
                                playersB = new ArrayList<>();

                                int size = response.body().getPlayerslist().size();
                                if (size > 0) {
                                    String teamA = null;
                                    String teamB = null;
                                    for (int i = 0; i < size; i++) {
                                        GetAllPlayersPojo.Playerslist playerslist = response.body().getPlayerslist().get(i);
                                        // Any side other than "Team A", compared ignoring case, is
                                        // counted as side B.
                                        if (playerslist.getTeamSide().equalsIgnoreCase("Team A")) {
                                            // The header is the name plus the runs in brackets, so
                                            // "India" with "180/4" gives "India (180/4) ". Each
                                            // player overwrites it, so the last player of a side
                                            // sets the header, and a side with no players leaves
                                            // it null.
                                            teamA = "" + response.body().getPlayerslist().get(i).getTeamName() +
                                                    " (" + response.body().getPlayerslist().get(i).getTeamRuns() + ") ";
                                            playersA.add(response.body().getPlayerslist().get(i));
                                        } else {
                                            teamB = "" + response.body().getPlayerslist().get(i).getTeamName() +
                                                    " (" + response.body().getPlayerslist().get(i).getTeamRuns() + ") ";
                                            playersB.add(response.body().getPlayerslist().get(i));
                                        }
                                    }
                                    refreshTabs(teamA, teamB);
                                    ((TeamAFragment) pagerAdapter.getItem(0)).updatePlayerList(playersA);
                                    ((TeamBFragment) pagerAdapter.getItem(1)).updatePlayerList(playersB);
                                    hideProgress(swipeView);
                                } else {
                                    // An empty list only hides the progress, and the tabs and
                                    // child lists keep their earlier contents.
                                    hideProgress(swipeView);
                                }
                            } else {
                                hideProgress(swipeView);
                                showToast(context, getString(R.string.api_error));
                            }
                        } catch (Exception e) {
                            hideProgress(swipeView);
                            noDataLy.setVisibility(View.VISIBLE);
                            mainLL.setVisibility(View.GONE);
                            swipeView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllPlayersPojo> call, Throwable t) {
                        hideProgress(swipeView);
                        showToast(context,context.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                // Without a network, no request is made and only a toast is shown.
                showToast("No internet! Please try again");
            }
        } catch (Exception ex) {
            Log.d("", "");
        }
    }
}
