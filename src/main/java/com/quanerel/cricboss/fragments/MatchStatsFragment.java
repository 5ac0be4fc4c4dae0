/*
 * Loads the statistics for the match identified by Hiren_HomeActivity.MatchId and shows them as up
 * to three tabbed pages. mInitRes binds the views, links the tab strip to the pager and starts the
 * request. A successful response puts the first entry into mDataList, shows its match name and
 * calls setupViewPager, which builds one CommonFragmentViewPager for each named stat. The main
 * layout is shown when an entry arrived, and the empty layout otherwise.
 */
package com.quanerel.cricboss.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.adapters.SectionsPagerAdapter;
import com.quanerel.cricboss.ads.BannerAds;
import com.quanerel.cricboss.model.MatchStatsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;

public class MatchStatsFragment extends BaseFragment {
    List<Fragment> fragments = new Vector<>();
    LinearLayout noDataLy, mainLy;
    Context context;
    /**
     * Holds at most one entry, the first one returned, and setupViewPager reads only index 0.
     */
    ArrayList<MatchStatsModel.Entry> mDataList;
    ViewPager viewPager;
    TabLayout tabLayout;
    TextView matchDetail;
    View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        BannerAds.loadBannerAds(getActivity(), view.findViewById(R.id.banner_container), view.findViewById(R.id.rlAdViewSocket2));
        mInitRes(view);
        return view;
    }

    private void mInitRes(View view) {
        context = getActivity();
        mainLy = view.findViewById(R.id.mainLy);
        noDataLy = view.findViewById(R.id.noDataLy);
        tabLayout = view.findViewById(R.id.sliding_tabs);
        viewPager = view.findViewById(R.id.viewPager);

        // Linked before any adapter exists. TabLayout then follows whichever adapter
        // setupViewPager later sets on the pager, so tabs appear once data does.
        tabLayout.setupWithViewPager(viewPager);
        matchDetail = view.findViewById(R.id.matchDetail);
        getMatchStats();
    }

    /**
     * Requires mDataList to hold at least one entry, since every check reads index 0. The response
     * handler calls it only right after adding one.
     */
    public void setupViewPager() {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getChildFragmentManager());
        // A stat becomes a page only when its name is non-null and non-empty. For example, names
        // for stats 1 and 3 with an empty stat 2 name give two pages, stat 1 then stat 3.
        if (mDataList.get(0).getStat1name() != null && mDataList.get(0).getStat1name().length() > 0) {
            CommonFragmentViewPager fragment = new CommonFragmentViewPager();
            Bundle bundle = new Bundle();
            // The description reaches the page as its argument under "webViewData" and is also
            // passed to the adapter alongside the title.
            bundle.putSerializable("webViewData", mDataList.get(0).getStat1descr());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, mDataList.get(0).getStat1name(), mDataList.get(0).getStat1descr());
        }
        if (mDataList.get(0).getStat2name() != null && mDataList.get(0).getStat2name().length() > 0) {
            CommonFragmentViewPager fragment = new CommonFragmentViewPager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", mDataList.get(0).getStat2descr());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, mDataList.get(0).getStat2name(), mDataList.get(0).getStat2descr());

        }
        if (mDataList.get(0).getStat3name() != null && mDataList.get(0).getStat3name().length() > 0) {
            CommonFragmentViewPager fragment = new CommonFragmentViewPager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", mDataList.get(0).getStat3descr());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, mDataList.get(0).getStat3name(), mDataList.get(0).getStat3descr());

        }
        // Setting a new adapter replaces any pages from an earlier call.
        viewPager.setAdapter(adapter);

    }

    public void getMatchStats() {

        // Returns early without a request when no activity is attached; in that case context,
        // taken from getActivity in mInitRes, would be null too.
        if (getActivity() == null) {
            return;
        }
        getAllMatchStats();

    }

    private void getAllMatchStats() {
        try {
            if (isNetworkAvailable()) {
                // Every branch of the callback closes this progress, including the catch. The
                // offline branch never opens it.
                mStartProgress("Loading..");
                HashMap<String, String> jsonparms = new HashMap<>();
                jsonparms.put("MatchId", "" + Hiren_HomeActivity.MatchId);
                Call<MatchStatsModel> call = mGetRetroObject(Crick).getMatchStats(jsonparms);

                call.enqueue(new Callback<MatchStatsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<MatchStatsModel> call, @NonNull retrofit2.Response<MatchStatsModel> response) {
                        try {
                            if (response.body() != null && response.body().getSuccess()) {
                                mDataList = new ArrayList<>();
                                // Only the first entry is used, even when the list holds more.
                                // With an empty list, mDataList stays empty and the empty layout
                                // is shown.
                                if (response.body().getMatchst().size() > 0) {
                                    matchDetail.setText(response.body().getMatchst().get(0).getMatchname());
                                    mDataList.add(response.body().getMatchst().get(0));
                                    setupViewPager();
                                }
                                if (mDataList.size() > 0) {
                                    mainLy.setVisibility(View.VISIBLE);
                                    noDataLy.setVisibility(View.GONE);
                                } else {
                                    mainLy.setVisibility(View.GONE);
                                    noDataLy.setVisibility(View.VISIBLE);
                                }
                                mProgressClose();
                            } else {
                                showToast(context, getString(R.string.api_error));
                                mProgressClose();
                            }
                        } catch (Exception ignore) {
                            mProgressClose();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MatchStatsModel> call, @NonNull Throwable t) {
                        mProgressClose();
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
