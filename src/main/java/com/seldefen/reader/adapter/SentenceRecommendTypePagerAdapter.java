/*
 * Restricts the list to SentenceInfoCardFragment instances. All paging behaviour, including
 * reading the list on each call, comes from BaseFragmentPagerAdapter.
 */
package com.seldefen.reader.adapter;

import androidx.fragment.app.FragmentManager;

import com.seldefen.reader.fragment.recommend.SentenceInfoCardFragment;

import java.util.List;

/**
 * Pager of the sentence cards of one type. Pages are the given fragments, in list order.
 */
public class SentenceRecommendTypePagerAdapter extends BaseFragmentPagerAdapter {

    public SentenceRecommendTypePagerAdapter(FragmentManager fm, List<SentenceInfoCardFragment> fragments) {
        super(fm, fragments);
    }
}
