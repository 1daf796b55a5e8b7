/*
 * Fixes only the element type, to SentenceRecommendTypeFragment. Page lookup and page count come
 * unchanged from BaseFragmentPagerAdapter, which reads the list on every call.
 */
package com.seldefen.reader.adapter;

import androidx.fragment.app.FragmentManager;

import com.seldefen.reader.fragment.recommend.SentenceRecommendTypeFragment;

import java.util.List;

/**
 * Pager of the sentence types on the sentence recommend page. Pages are the given fragments, in list order.
 */
public class SentenceRecommendPagerAdapter extends BaseFragmentPagerAdapter {

    public SentenceRecommendPagerAdapter(FragmentManager fm, List<SentenceRecommendTypeFragment> fragments) {
        super(fm, fragments);
    }
}
