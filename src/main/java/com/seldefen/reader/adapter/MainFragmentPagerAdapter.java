/*
 * Narrows the base pager's list type to HQFTabbarFragment, so only tab fragments can be passed in.
 * All paging comes from the base class.
 */
package com.seldefen.reader.adapter;

import androidx.fragment.app.FragmentManager;

import com.seldefen.reader.fragment.base.HQFTabbarFragment;

import java.util.List;

/**
 * Pager of the main tabs. Pages are the given fragments, in list order.
 */
public class MainFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    public MainFragmentPagerAdapter(FragmentManager fm, List<HQFTabbarFragment> fragments) {
        super(fm, fragments);
    }
}
