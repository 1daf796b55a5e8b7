/*
 * Shows one category's sentences as a pager of card pages, each built from one SentenceInfoModel
 * in list order. A card pick reaches this page through SentenceInfoCardFragment's listener and is
 * passed on to typeFragmentListener, and it is dropped when no listener is set. The list given to
 * the constructor is also stored as JSON in the arguments, and onCreate reads it back from there
 * when the fragment is recreated. The listener is not stored in the arguments, so a recreated page
 * has none until setTypeFragmentListener is called again.
 */
package com.seldefen.reader.fragment.recommend;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.adapter.SentenceRecommendTypePagerAdapter;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.xllyll.library.viewpager.XYLoopTransformer;

import java.util.ArrayList;
import java.util.List;

public class SentenceRecommendTypeFragment extends HQFTabbarFragment implements SentenceInfoCardFragment.SentenceInfoCardFragmentListener {

   private List<SentenceInfoModel> sentenceInfoModels = new ArrayList<SentenceInfoModel>();
    @BindView(R.id.view_pager) ViewPager mViewPager;
    private List<SentenceInfoCardFragment> mFragmentList = new ArrayList<>();
    private SentenceRecommendTypePagerAdapter pagerAdapter;
    private List<String> typeNames = new ArrayList<>();
    private List<Integer> typeIndexArray = new ArrayList<>();

    /**
     * Keeps the live list for immediate use and also stores a JSON copy in the arguments, which
     * survive recreation.
     */
    public SentenceRecommendTypeFragment(List<SentenceInfoModel> sentenceInfoModels){
        super();
        this.sentenceInfoModels = sentenceInfoModels;
        Bundle arguments = new Bundle();
        arguments.putString("sentenceInfoModels", DataVOUtils.jsonValue(sentenceInfoModels));
        setArguments(arguments);
    }

    /** The system recreates a page with this one; the list then comes from the arguments. */
    public SentenceRecommendTypeFragment() {
    }


    private SentenceRecommendTypeFragmentListener typeFragmentListener;

    @Override
    public void onSentenceInfoCardFragmentCheck(SentenceInfoModel sentenceInfoModel) {
        if(typeFragmentListener != null){
            typeFragmentListener.onSentenceRecommendTypeFragmentCheck(sentenceInfoModel);
        }
    }

    // 接口
    public interface SentenceRecommendTypeFragmentListener {
        void onSentenceRecommendTypeFragmentCheck(SentenceInfoModel sentenceInfoModel);
    }

    public void setTypeFragmentListener(SentenceRecommendTypeFragmentListener typeFragmentListener) {
        this.typeFragmentListener = typeFragmentListener;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation is the list rebuilt from the arguments; on a first creation the
        // constructor's list is kept. A page made with the empty constructor and no saved state
        // keeps an empty list and shows no cards.
        if (savedInstanceState != null) {
            sentenceInfoModels = DataVOUtils.buildObjects(getArguments().getString("sentenceInfoModels"), SentenceInfoModel.class);
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    protected int setLayoutId() {
        return R.layout.fragment_hqf_sentence_type_recommend;
    }

    private void setup() {
        buildData();
    }


    /**
     * Makes one card page per model, in list order, so five models give five pages, and installs a
     * new adapter on each call.
     */
    private void buildData() {
        mFragmentList.clear();
        for (SentenceInfoModel sentenceInfoModel : sentenceInfoModels) {
            SentenceInfoCardFragment cardFragment = new SentenceInfoCardFragment(sentenceInfoModel);
            cardFragment.setInfoCardFragmentListener(this);
            mFragmentList.add(cardFragment);
        }
        pagerAdapter = new SentenceRecommendTypePagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three card pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setPageTransformer(false, new XYLoopTransformer());
    }






}
