/*
 * Supplies the two fixed pages of a series pager, creating a new fragment each time the pager asks
 * for one.
 */
package com.quanerel.cricboss.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quanerel.cricboss.fragments.SeriesFragment;
import com.quanerel.cricboss.fragments.SeriesPointTableFragment;

/**
 * The two pages of a series: its matches and its points table.
 */
public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

    public HomeViewPagerAdapter(FragmentManager fm) {
        // Only the page on screen is moved to RESUMED; the others stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new SeriesFragment();
        }
        // Any position other than 0 gives the points table, which matches the titles getPageTitle
        // returns.
        return new SeriesPointTableFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Matches" : "Points Table";
    }
}
