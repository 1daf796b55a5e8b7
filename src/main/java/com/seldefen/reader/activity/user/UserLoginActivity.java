/*
 * Hosts two login pages in a ViewPager with a tab strip above it. setup builds both fragments into
 * mFragmentList, and that list then feeds both the tab navigator's count and titles and the pager
 * adapter's items, so list order decides which title sits over which page. Tapping a title moves
 * the pager, and ViewPagerHelper.bind makes the pager's scrolling move the indicator.
 */
package com.seldefen.reader.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.seldefen.reader.fragment.user.UserLoginCodeFragment;
import com.seldefen.reader.fragment.user.UserLoginFragment;
import com.seldefen.reader.fragment.user.UserLoginPassFragment;
import com.xllyll.library.view.indicator.XYIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class UserLoginActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    XYIndicator indicator;

    private UserLoginCodeFragment userLoginCodeFragment;
    private UserLoginPassFragment userLoginPassFragment;

    /**
     * Both the navigator adapter and UserLoginRegisterPagerAdapter read this list's size, so it
     * must be filled before initListener installs them. It holds the code-login fragment at index
     * 0 and the password-login fragment at index 1.
     */
    private List<UserLoginFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setup();
    }

    /**
     * Order matters here: the list is filled first, initListener then attaches adapters that read
     * it, and the bind call comes last, once the indicator already has its navigator.
     */
    private void setup(){
        userLoginCodeFragment = new UserLoginCodeFragment(this);
        mFragmentList.add(userLoginCodeFragment);
        userLoginPassFragment = new UserLoginPassFragment(this);
        mFragmentList.add(userLoginPassFragment);

        this.initListener();
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Sets up the whole screen: the tab styling, the navigator adapter, the pager adapter and a
     * page listener.
     */
    private void initListener(){
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles use the line color and the selected title uses the main color.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.hqf_line_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.hqf_main_color));
                colorTransitionPagerTitleView.setTextSize(18);
                // Index 0 gets the first title and every other index gets the second; with a
                // two-item list, the only other index is 1.
                if (index == 0){
                    colorTransitionPagerTitleView.setText("  验证码登录  ");
                } else {
                    colorTransitionPagerTitleView.setText("  密码登录  ");
                }
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                // index is final so the listener can capture it; tapping tab 1 calls
                // setCurrentItem(1).
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws one line under the selected title: 2 dp high, 5 dp wide and 0 dp offset,
                // each converted to pixels by dip2px. The accelerating start and decelerating end
                // interpolators move the line's two ends at different rates while it slides.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 5));
                linePagerIndicator.setColors(getResources().getColor(R.color.hqf_main_color));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Each title gets the same weight of 1.
                return 1;
            }
        });
        // The navigator must be on the indicator before the ViewPagerHelper.bind call in setup
        // connects scrolling to it.
        indicator.setNavigator(commonNavigator);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new UserLoginRegisterPagerAdapter(getSupportFragmentManager()));
        // All three callbacks do the same thing: they set the pager background to the clear color
        // resource.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }

            @Override
            public void onPageSelected(int i) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }
        });
    }

    /**
     * Inner, non-static class, so it can read the activity's viewPager and mFragmentList.
     */
    class UserLoginRegisterPagerAdapter extends FragmentStatePagerAdapter {

        public UserLoginRegisterPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            // Returns the prebuilt instance at position instead of creating a new fragment, so
            // position must be 0 or 1; any other value makes List.get throw
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            view.setBackgroundColor(getResources().getColor(R.color.clear));
            // A page view belongs to a fragment when it is that fragment's root view; the view's
            // background is cleared before the check.
            return view == ((Fragment)object).getView();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_login;
    }



}
