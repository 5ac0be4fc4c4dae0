/*
 * Adapts a caller-built list of fragments to a pager, with one page per element.
 */
package com.quanerel.cricboss.utility;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments, and getItem returns those same instances. The count is the
 * list's size, not tabCount, which callers read before any tab exists. A state adapter always
 * asks getItem, so a fragment left in the manager by an earlier screen is never shown instead.
 */
public class Pager extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public Pager(FragmentManager fm, int tabCount, List<Fragment> fragments) {
        // With this behaviour only the shown page reaches the resumed state; the other pages it
        // keeps stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Keeps the caller's list, not a copy, so later changes to that list show through getItem
        // and getCount.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position at or past the list's size throws, so the list must not shrink while the
        // pager shows it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Read live from the list, so after adding a fragment, call notifyDataSetChanged before
        // the pager will show it.
        return fragments.size();
    }
}
