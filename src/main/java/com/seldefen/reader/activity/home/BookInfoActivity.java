/*
 * Shows one book's detail page: cover, title, author, tags, counts, a collect button and two
 * swipeable pages for the introduction and the chapter list. setup takes the book either as a JSON
 * "bookInfo" extra or as a bare "bookId" extra, asks IndexAction.bookInfo for fresh data, and
 * builds the two fragments before the first updateUI. Every new value of cartoonList, whether from
 * the extra, the network or setCartoonList, goes through updateUI, which redraws the header, hands
 * the book to both fragments and sets the collect button from isFollow. The collect button adds or
 * removes the book through BookAction and keeps isCollection and its look in step.
 */
package com.seldefen.reader.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.fragment.book.BookInfoChapterFragment;
import com.seldefen.reader.fragment.book.BookInfoFragment;
import com.seldefen.reader.fragment.book.BookInfoIntroductionFragment;
import com.seldefen.reader.http.BookAction;
import com.seldefen.reader.http.IndexAction;
import com.xllyll.library.utils.ImageUtils;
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

public class BookInfoActivity extends BaseActivity {

    @BindView(R.id.book_image_view)
    XYImageView bookImageView;
    @BindView(R.id.book_name_tv)
    TextView bookNameTV;
    @BindView(R.id.book_author_tv)
    TextView bookAuthorTV;
    @BindView(R.id.tag_view)
    TagContainerLayout tagContainerLayout;
    @BindView(R.id.indicator)
    XYIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.collection_bt)
    Button collectionBT;
    @BindView(R.id.first_chapter_tv)
    TextView firstChapterTV;
    @BindView(R.id.number_text_view1)
    TextView numberTextView1;
    @BindView(R.id.number_text_view2)
    TextView numberTextView2;
    @BindView(R.id.number_text_view3)
    TextView numberTextView3;

    /**
     * The order fixes each page's index and tab title: 0 is the introduction and 1 the chapter
     * list. Both the navigator and the pager adapter count this list.
     */
    private List<BookInfoFragment> mFragmentList = new ArrayList<>();

    /**
     * Taken from the parsed book or from the "bookId" extra (0 if missing); it is the id
     * loadBookInfo asks for.
     */
    private Integer bookId;
    /**
     * Null until the extra is parsed or an answer arrives; updateUI and the read button do nothing
     * while it is null.
     */
    private CartoonList cartoonList;

    private BookInfoIntroductionFragment introductionFragment;//书籍简介Fragment
    private BookInfoChapterFragment chapterFragment;//书籍目录Fragment

    /**
     * Mirrors the collect button: set from isFollow in updateUI and flipped only after a
     * successful add or cancel.
     */
    private boolean isCollection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }

    private void setup() {
        hideTopBar(true);

        // A JSON copy of the book, as BookCollectionActivity sends it; when present, updateUI can
        // draw the page at once while the request runs.
        String bookInfo = getIntent().getStringExtra("bookInfo");

        if (bookInfo != null) { //值不为空，说明数据已经有了
            this.cartoonList = DataVOUtils.buildObject(bookInfo, CartoonList.class);
            bookId = cartoonList.getId();

            loadBookInfo();
        }

        // Reached when cartoonList is still null, such as when no "bookInfo" extra came; the page
        // then stays blank until the answer arrives.
        if (cartoonList == null) {
            bookId = getIntent().getIntExtra("bookId", 0); //只带了bookId
            loadBookInfo();
        }

        // The fragments must exist before updateUI runs with a book, because it passes cartoonList
        // to both of them.
        introductionFragment = new BookInfoIntroductionFragment();
        mFragmentList.add(introductionFragment);
        introductionFragment.setBookInfoActivity(this);

        chapterFragment = new BookInfoChapterFragment();
        mFragmentList.add(chapterFragment);
        chapterFragment.setBookInfoActivity(this);

        initListener();

        // Ties the indicator to the pager's scrolling; initListener has already given the
        // indicator its navigator and the pager its adapter.
        ViewPagerHelper.bind(indicator, viewPager);

        // These fixed tags stay only while cartoonList is null; updateUI replaces them with the
        // book's categories.
        tagContainerLayout.setTags("都市", "萌系"); //标签容器


        // Draws the parsed book at once; without a "bookInfo" extra cartoonList is null here and
        // this does nothing.
        updateUI();
    }

    private void updateBookInfo() {
        updateUI();
    }

    /**
     * Replaces the shown book from outside and redraws it the same way a network answer does.
     */
    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void loadBookInfo() {
        // The loading HUD is dismissed on every answer, but a null book keeps the current data on
        // screen.
        HUDLoading();

        IndexAction.bookInfo(bookId, new HttpResponseHandler<CartoonList>() {
            @Override
            public void onResponse(CartoonList cartoonList, String message) {
                HUDDismiss();
                if (cartoonList != null) {
                    BookInfoActivity.this.cartoonList = cartoonList;
                    updateBookInfo();
                }
            }
        });
    }

    @OnClick(R.id.back_layout)
    void back_layout_check() {
        popActivity();
    }

    private void updateUI() {
        if (cartoonList != null) {
            bookNameTV.setText(cartoonList.getTitle());

            if (cartoonList.getPenName() != null) {
                bookAuthorTV.setText("作者:" + cartoonList.getPenName());
            } else {
                bookAuthorTV.setText("作者: 未知");
            }

            // Overwrites the fixed tags set in setup.
            tagContainerLayout.setTags(cartoonList.getCategories());

            ImageUtils.load(this, cartoonList.getImage(), bookImageView);

            // Both fragments receive the same object on every redraw.
            introductionFragment.setCartoonList(cartoonList);
            chapterFragment.setCartoonList(cartoonList);

            firstChapterTV.setText(cartoonList.getFirstChapterName());

            // numberTextView1 and numberTextView2 both show the collect count; a null count or
            // view count leaves that text as it was.
            if (cartoonList.getCollect() != null) {
                numberTextView1.setText(cartoonList.getCollect());
                numberTextView2.setText(cartoonList.getCollect());
            }

            if (cartoonList.getView() != null) {
                numberTextView3.setText(cartoonList.getView());
            }

            // The listener is installed only once a book exists, so bookCollection can use
            // cartoonList without a null check; a later redraw replaces it.
            collectionBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookCollection();
                }
            });

            // The server's follow flag overrides any local toggle each time updateUI runs.
            isCollection = cartoonList.isFollow(); //收藏

            setCollectionBTCheck(isCollection);
        }
    }

    private void setCollectionBTCheck(boolean isCollection) {
        // Not collected uses book_collection_button_bg with the first label; collected uses
        // book_collection_button_bg2 with the second.
        if (!isCollection) {
            collectionBT.setBackground(getResources().getDrawable(R.drawable.book_collection_button_bg));
            collectionBT.setText("收藏");
        } else {
            collectionBT.setBackground(getResources().getDrawable(R.drawable.book_collection_button_bg2));
            collectionBT.setText("取消收藏"); //取消收藏
        }
    }

    /**
     * Reads cartoonList, so it does nothing until the book data is loaded. It opens the reader at
     * the first chapter with bookType 0.
     */
    @OnClick(R.id.read_commit_layout)
    void read_commit_layout_check() { //跳转到阅读界面 BookReaderActivity
        if (cartoonList == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookType", 0);
        map.put("workId", cartoonList.getId());
        map.put("chapterId", cartoonList.getFirstChapterId());
        pushActivity(BookReaderActivity.class, map);
    }

    private void bookCollection() {
        // With no stored user response only a toast is shown and no request is sent.
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();

        if (userResponse == null) {
            Toast("用户未登录");
        } else {
            // isCollection chooses the call: add sends the user id and book id, cancel sends a
            // one-item list holding the book id as a string. Only a true result flips the flag and
            // the button, and the server message is toasted either way.
            if (!isCollection) {
                BookAction.addCollection(userResponse.getUser().getId(), cartoonList.getId(), new HttpResponseHandler<Boolean>() {
                    @Override
                    public void onResponse(Boolean success, String message) {
                        if (success) {
                            isCollection = true;
                            setCollectionBTCheck(true);
                        }

                        Toast(message);
                    }
                });
            } else {
                List<String> novel = new ArrayList<>();
                novel.add(cartoonList.getId() + "");

                BookAction.cancelCollection(novel, new HttpResponseHandler<Boolean>() {
                    @Override
                    public void onResponse(Boolean success, String message) {
                        if (success) {
                            isCollection = false;
                            setCollectionBTCheck(false);
                        }

                        Toast(message);
                    }
                });
            }
        }

    }

    private void initListener() {
        indicator.setBackgroundColor(getResources().getColor(R.color.clear));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The tab count follows mFragmentList; only indexes 0 and 1 have a title in the switch, so
        // any other index would get a title view with no text. Tapping a title moves the pager to
        // that index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorTransitionPagerTitleView indicatorTitleView = new ColorTransitionPagerTitleView(context);
                indicatorTitleView.setNormalColor(getResources().getColor(R.color.hqf_line_text));
                indicatorTitleView.setSelectedColor(getResources().getColor(R.color.black));
                indicatorTitleView.setTextSize(18);

                switch (index) {
                    case 0:
                        indicatorTitleView.setText("  简介  ");
                        break;
                    case 1:
                        indicatorTitleView.setText("  章节  ");
                        break;
                }

                indicatorTitleView.getPaint().setFakeBoldText(true);

                indicatorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return indicatorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.hqf_main_color));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        indicator.setNavigator(commonNavigator);

        // A limit of 3 with two pages keeps both fragments alive, so switching tabs does not
        // rebuild either of them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new BookInfoActivity.BookInfoPagerAdapter(getSupportFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int index, float offset, int position) {

            }

            @Override
            public void onPageSelected(int index) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_info;
    }


    /**
     * Hands the pager the instances held in mFragmentList rather than creating new ones, so
     * updateUI's setCartoonList calls reach the fragments the pager was given.
     */
    class BookInfoPagerAdapter extends FragmentStatePagerAdapter { //封装了下ViewPager 、 Fragment
        public BookInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((Fragment) object).getView();
        }
    }

}
