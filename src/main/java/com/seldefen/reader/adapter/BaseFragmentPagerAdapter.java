/*
 * Serves pages straight from the list it was given, which it keeps as the same object. getItem and
 * getCount read that list on every call, so the list must not shrink while the pager shows it, and
 * a position past its end throws.
 */
package com.seldefen.reader.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of the given fragments, in list order (the sentence lists on the mine page; the other
 * pagers extend it).
 */
public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the listed instance itself, so the pager gets the same fragment object each time
        // it asks for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
