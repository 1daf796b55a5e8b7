/*
 * Fetches the sentence index from the server and shows each category that has entries as one tab,
 * with its own child page in a ViewPager and a title strip bound to that pager. Control runs from
 * onActivityCreated through setup and loadData to the response callback, which calls buildData and
 * then initListener. typeNames and mFragmentList are refilled together in the same order, so title
 * i and page i always describe the same category. When a card inside a child page is picked, the
 * choice comes back through the listener, and a SentenceInfoActivity opens with the chosen model
 * passed as JSON.
 */
package com.seldefen.reader.fragment.recommend;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.sentence.SentenceInfoIndex;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.activity.home.SentenceInfoActivity;
import com.seldefen.reader.adapter.SentenceRecommendPagerAdapter;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.http.SentenceAction;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.indicator.XYIndicator;
import com.xllyll.library.viewpager.XYLoopTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements the child-page listener, so every category page built here reports card picks back to
 * this fragment.
 */
public class SentenceRecommendFragment extends HQFTabbarFragment  implements SentenceRecommendTypeFragment.SentenceRecommendTypeFragmentListener {
    private SentenceRecommendPagerAdapter pagerAdapter;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.indicator) XYIndicator indicator;
    /**
     * Filled in step with typeNames: entry i of both lists belongs to the same category.
     */
    private List<SentenceRecommendTypeFragment> mFragmentList = new ArrayList<>();
    /**
     * Holds every category received so far; only reload empties it before fetching again.
     */
    private List<SentenceInfoIndex> sentenceInfoIndices = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    public SentenceRecommendFragment() {
        super();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Loading starts each time this callback runs, so each run issues one index request.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    protected int setLayoutId() {
        return R.layout.fragment_hqf_sentence_recommend;
    }

    private void setup() {
        loadData();
    }




    /** Loads the index again, so the cards show the current user's flags. */
    @Override
    public void reload() {
        sentenceInfoIndices.clear();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A null or empty response is ignored, so no tabs are built and nothing is retried; so is
        // one that comes after the page was left. Results are appended to sentenceInfoIndices, and
        // buildData rebuilds from the whole list.
        SentenceAction.index(new HttpResponseListHandler<SentenceInfoIndex>() {
            @Override
            public void onResponse(List<SentenceInfoIndex> list, int count, String message) {
                if (list != null && list.size()>0 && isAdded()) {
                    sentenceInfoIndices.addAll(list);
                    buildData();
                }
            }
        });
    }

    /**
     * Rebuilds tabs and pages from the whole of sentenceInfoIndices and puts a new adapter on the
     * pager. Categories with no entries are skipped. For example, indices [A(3 items), B(0), C(2)]
     * give typeNames [A, C] and two pages, so tab 1 shows C's cards.
     */
    private void buildData() {
        typeNames.clear();
        mFragmentList.clear();
        for (SentenceInfoIndex sentenceInfoIndex : sentenceInfoIndices) {
            // getList() must not be null here; an empty list only drops that category.
            if (sentenceInfoIndex.getList().size() > 0) {
                typeNames.add(sentenceInfoIndex.getTypeName());
                SentenceRecommendTypeFragment fragment = new SentenceRecommendTypeFragment(sentenceInfoIndex.getList());
                fragment.setTypeFragmentListener(this);
                mFragmentList.add(fragment);
            }
        }
        pagerAdapter = new SentenceRecommendPagerAdapter(getChildFragmentManager(), mFragmentList);

        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mViewPager.setOffscreenPageLimit(3);
        // The false argument keeps the normal drawing order of pages while the transformer runs.
        mViewPager.setPageTransformer(false, new XYLoopTransformer());
        // Runs only after typeNames is filled, because the navigator's getCount and titles read
        // that list.
        initListener();

    }

    /**
     * Builds a CommonNavigator whose titles come from typeNames and whose line marks the selected
     * tab, then attaches it to the indicator view.
     */
    private void initListener() {
        indicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(this.getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Matches the pager's page count because both are built from the same loop.
                return typeNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.hqf_main_color));
                pagerTitleView.setTextSize(14);
                // Adds 16dp of horizontal padding on each side of every title.
                pagerTitleView.setPadding(ViewUtils.dp2px(context, 16), 0,ViewUtils.dp2px(context, 16), 0);
                pagerTitleView.setText(typeNames.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, which equals the page position because
                        // the two lists are parallel.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                // A 3dp radius is half the 6dp line height, so both ends of the line are fully
                // round.
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's start edge accelerates and its end edge decelerates (factor 2), so
                // the line stretches and shrinks while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.hqf_main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the title strip
        // follows swipes.
        ViewPagerHelper.bind(indicator, mViewPager);
    }
    /**
     * Serializes the picked model with DataVOUtils.jsonValue under the key "SentenceInfoModel" and
     * opens SentenceInfoActivity with it.
     */
    @Override
    public void onSentenceRecommendTypeFragmentCheck(SentenceInfoModel sentenceInfoModel) {
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("SentenceInfoModel", DataVOUtils.jsonValue(sentenceInfoModel));
        pushActivity(SentenceInfoActivity.class,map);
    }
}
