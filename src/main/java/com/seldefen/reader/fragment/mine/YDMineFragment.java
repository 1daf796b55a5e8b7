/*
 * Builds a profile tab with a user header, collection and like counters, and a two-page pager of
 * sentence top lists of type 0 and type 1 under a tab indicator. Setup creates both list fragments
 * once and attaches them to the pager and indicator. loadData then fetches the counts from the
 * server and reloads both lists, and reload repeats the redraw and the fetch. This fragment
 * listens to both lists and opens a detail screen with the tapped model serialized to JSON.
 * Counter taps open a list screen of the matching type, and a header tap opens login only when no
 * user is held.
 */
package com.seldefen.reader.fragment.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.fragment.BaseFragment;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.sentence.SentenceCount;
import com.hqf.app.common.model.sentence.SentenceTopModel;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.activity.home.SentenceInfoActivity;
import com.seldefen.reader.activity.mine.SettingActivity;
import com.seldefen.reader.activity.mine.YDSentenceTopListActivity;
import com.seldefen.reader.activity.user.YDUserLoginActivity;
import com.seldefen.reader.adapter.BaseFragmentPagerAdapter;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.http.SentenceAction;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.image.XYImageView;
import com.xllyll.library.view.indicator.XYIndicator;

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

public class YDMineFragment extends HQFTabbarFragment implements YDSentenceTopListFragment.YDSentenceTopListFragmentListener {

    @BindView(R.id.indicator) XYIndicator indicator;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.top_text_view_1) TextView topTextView1;
    @BindView(R.id.top_text_view_2) TextView topTextView2;
    @BindView(R.id.mine_collection_num_tv) TextView collectionNumTV;
    @BindView(R.id.mine_like_num_tv) TextView likeNumTV;
    @BindView(R.id.user_header_image_view) XYImageView userHeaderImageView;
    /**
     * Created in initData and reloaded by loadData, so loadData must not run before initData or
     * these are still null.
     */
    private YDSentenceTopListFragment sentenceCollectionFragment;
    private YDSentenceTopListFragment sentenceLikeFragment;


    /**
     * Order here is pager order: index 0 is the collection list and index 1 the like list,
     * matching the two titles built in initListener.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Latest counts from the server; null until the first reply, and set to null again by a reply
     * that carries no data.
     */
    private SentenceCount sentenceCount;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_yd_mine;
    }

    @Override
    public void reload(){
        reloadUI();
    }

    public void reloadUI(){
        // Draws right away with the current counts, then asks for fresh ones, so the screen
        // redraws once more when the reply arrives.
        updateUI();
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup(){
        // initData must come first, because loadData calls reload on the list fragments that it
        // creates.
        initData();
        loadData();
    }

    private void loadData(){
        SentenceAction.topCount(new HttpResponseHandler<SentenceCount>() {
            @Override
            public void onResponse(SentenceCount data, String errmsg) {
                // Data is stored even when null, so a failed request turns previously shown counts
                // back into "0".
                sentenceCount = data;
                updateUI();
            }
        });

        // Both lists reload in the same call, whatever the count request returns.
        sentenceCollectionFragment.reload();
        sentenceLikeFragment.reload();
    }

    private void updateUI(){
        // User text is read from HQFCore on every call rather than cached, so a login or logout
        // shows on the next redraw.
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (userResponse != null){
            CartonnUser user = userResponse.getUser();
            topTextView1.setText(user.getUsername());
            topTextView2.setText(user.getSign());
        } else {
            topTextView1.setText("点击头像登录");
            topTextView2.setText("登录可收藏喜欢的句子");
        }
        // Counters are reset first so that a null sentenceCount shows zeros; counts of 3 and 7
        // become "3" and "7".
        collectionNumTV.setText("0");
        likeNumTV.setText("0");
        if (sentenceCount != null) {
            collectionNumTV.setText(sentenceCount.getCollectionCount() + "");
            likeNumTV.setText(sentenceCount.getLikesCount() + "");
        }
    }

    @OnClick(R.id.user_header_image_view)
    void user_header_image_view_check(View view){
        // A held user response makes the tap do nothing; only logged-out users are sent to login.
        if (HQFCore.sharedCore().getUserResponse() != null){
            return;
        }
        pushActivity(YDUserLoginActivity.class);
    }

    /**
     * 初始化视图
     */
    private void initData() {
        // The page types 0 and 1 match the type extra that the collection and like handlers pass
        // to the list screen.
        sentenceCollectionFragment = new YDSentenceTopListFragment(0);
        sentenceCollectionFragment.setTopListFragmentListener(this);
        mFragmentList.add(sentenceCollectionFragment);
        sentenceLikeFragment = new YDSentenceTopListFragment(1);
        sentenceLikeFragment.setTopListFragmentListener(this);
        mFragmentList.add(sentenceLikeFragment);
        // Using the child fragment manager makes this fragment, not the activity, the owner of the
        // two pages.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        initListener();
    }

    private void initListener() {
        // The size of this list drives getCount, so a new page needs both a fragment in
        // mFragmentList and a title here.
        final List<String> titles = new ArrayList<>();
        titles.add("我的收藏");
        titles.add("我的点赞");
        indicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.hqf_main_color));
                pagerTitleView.setTextSize(14);
                // 16 dp of side padding on each title, converted to pixels for the device's
                // density.
                pagerTitleView.setPadding(ViewUtils.dp2px(context, 16), 0, ViewUtils.dp2px(context, 16), 0);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the 20 dp width set below rather than at the
                // title's width; a 3 dp radius on a 6 dp height gives fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.hqf_main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Page scrolls move the indicator through this binding, and title taps move the pager
        // through the listeners above, so the two stay in step both ways.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    @OnClick(R.id.collection_layout)
    void collection_layout_check(){
        HashMap<String, Object> extras = new HashMap<>();
        // Type 0 matches the collection list page; like_layout_check passes 1 for the like list.
        extras.put("type", 0);
        pushActivity(YDSentenceTopListActivity.class, extras);
    }

    @OnClick(R.id.like_layout)
    void like_layout_check(){
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("type", 1);
        pushActivity(YDSentenceTopListActivity.class, extras);
    }

    @OnClick(R.id.setting_icon)
    void setting_icon_check(){
        pushActivity(SettingActivity.class);
    }

    @Override
    public void sentenceTopListFragmentCheck(SentenceTopModel model) {
        HashMap<String, Object> objectMap = new HashMap<String, Object>();
        objectMap.put("SentenceTopModel", DataVOUtils.jsonValue(model));
        pushActivity(SentenceInfoActivity.class, objectMap);
    }
}
