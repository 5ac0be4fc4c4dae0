/*
 * Shows one series as tabbed pages. It reads the series id and title from the fragment arguments.
 * It keeps the id in a static field, which the series match list and points table fragments read
 * when they build their requests. It then attaches a HomeViewPagerAdapter, created on the child
 * fragment manager, to a non-swipeable pager and links the tab strip to it.
 */
package com.quanerel.cricboss.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.adapters.HomeViewPagerAdapter;
import com.quanerel.cricboss.utility.CricketExpert;
import com.quanerel.cricboss.utility.NonSwipeableViewPager;

public class SeriesDetailFragment extends BaseFragment {

    /**
     * Static, so every instance shares it and the most recently created detail fragment with
     * arguments wins; page fragments read it directly instead of receiving their own arguments.
     */
    static String SeriesId;
    TabLayout tabLayout;
    NonSwipeableViewPager viewPager;
    HomeViewPagerAdapter viewPagerAdapter;
    String SeriesTitle;
    RelativeLayout rlToolbar;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_series_list, container, false);
        // Without arguments both fields keep whatever they held, so SeriesId may still carry an id
        // from an earlier series.
        if (getArguments() != null){
            SeriesId = getArguments().getString("SeriesId");
            SeriesTitle = getArguments().getString("SeriesTitle");
        }
        mInitResources(view);
        rlToolbar = view.findViewById(R.id.rlToolbar);

        // Both branches hide the toolbar, so actionSeries does not change what is shown here.
        if(CricketExpert.actionSeries==2){
            rlToolbar.setVisibility(View.GONE);

        }else{
            rlToolbar.setVisibility(View.GONE);
        }



        return view;
    }

    private void mInitResources(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // Builds the tabs from the adapter's pages, so this has to run after the adapter is set on
        // the pager.
        tabLayout.setupWithViewPager(viewPager);

    }
}
