/*
 * Keeps pages and their titles in two parallel lists, so index i in both always describes the same
 * page.
 */
package com.quanerel.cricboss.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages added one by one with addFragment, each with its tab title.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds each added fragment, and getItem returns that same instance rather than a new one.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * descr is the page's text, which the fragment already holds in its arguments.
     */
    public void addFragment(Fragment fragment, String title, String descr) {
        // Both lists grow together here, which keeps getPageTitle(i) naming getItem(i).
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count changes only through addFragment; once the pager has this adapter, adding a
        // page needs notifyDataSetChanged before it shows.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
