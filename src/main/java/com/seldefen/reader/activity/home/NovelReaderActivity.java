/*
 * Shows one chapter of a work as scrollable text and a paged chapter outline in a side drawer. On
 * create, intent extras supply the work and chapter ids. loadData fetches the chapter, and on
 * success updateUI copies the returned score into the cached user and sets the previous/next
 * buttons. It then calls updateBookUI, which shows the cleaned text, a recharge dialog, or an
 * error panel. loadChapterList fills userChapterLists page by page as the refresh layout resets or
 * advances pageNumber, and the list callbacks read that list; the previous and next buttons and
 * the outline all move to another chapter by setting chapterId and calling loadData again.
 */
package com.seldefen.reader.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.AnimationUtil;
import com.seldefen.reader.activity.home.cell.BookReaderCell;
import com.seldefen.reader.activity.home.cell.UserChapterListCell;
import com.seldefen.reader.activity.mine.FeedbackActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.ChapterDetailModel;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.UserChapterList;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.scrollview.XYScrollView;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.refresh.OnXYLoadMoreListener;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NovelReaderActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.menu_recycler_view)
    XYRecyclerView menuRecyclerView;
    @BindView(R.id.menu_refresh_layout)
    XYRefreshLayout menuRefreshLayout;
    @BindView(R.id.scroll_view)
    XYScrollView scrollView;
    @BindView(R.id.drawer_root)
    DrawerLayout drawerRoot;
    @BindView(R.id.sv_slide)
    ScrollView svSlide;
    @BindView(R.id.previous_bt)
    XYItemButton previousBt;
    @BindView(R.id.next_bt)
    XYItemButton nextBt;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.error_text_view)
    TextView errorTextView;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.type_bt)
    XYItemButton typeBT;
    @BindView(R.id.top_title_tv)
    TextView topTitleTV;

    /**
     * Reader font size in the default unit of setTextSize (sp); the enlarge and shrink handlers
     * move it in steps of 2.
     */
    private float textSize = 24f;
    /**
     * Both ids come from the launching intent and are 0 when the extra is missing.
     */
    private Integer workId = null;
    private Integer chapterId = null;
    private List<UserChapterList> userChapterLists = new ArrayList<UserChapterList>();
    private ChapterDetailModel chapterDetailModel;
    /**
     * isMoveMenu records whether the current touch has moved; isHideMenu records whether the top
     * and bottom bars are currently hidden.
     */
    private boolean isMoveMenu = false, isHideMenu = false;
    /**
     * Index of the last outline page requested; it starts at HQFCore.pageBegin and returns there
     * on pull-to-refresh.
     */
    private Integer pageNumber = HQFCore.pageBegin;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_reader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setup();
    }

    private void setup() {
        this.hideTopBar(true);
        // getIntExtra yields 0 for an absent extra, so a missing id is sent to the server as 0.
        this.workId = this.getIntent().getIntExtra("workId", 0);
        this.chapterId = this.getIntent().getIntExtra("chapterId", 0);
        this.textView.setTextSize(textSize);
        // Placeholder text, pushed down by blank lines, that stays until the chapter response
        // replaces it.
        this.textView.setText("\n\n\n\n\n\n加载中...");
        this.loadData();
        this.loadChapterList();

        this.menuRecyclerView.init(this, this);
        this.menuRefreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout xyRefreshLayout) {
                // A refresh restarts at the first page; the response for that page clears the list
                // before appending.
                NovelReaderActivity.this.pageNumber = HQFCore.pageBegin;
                NovelReaderActivity.this.loadChapterList();
            }
        });
        this.menuRefreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout xyRefreshLayout) {
                // Incremented before the request. If that page comes back empty, nothing is
                // appended and the counter steps back, so the next load asks for it again.
                NovelReaderActivity.this.pageNumber++;
                NovelReaderActivity.this.loadChapterList();
            }
        });

        // A tap (down then up with no move) toggles the top and bottom bars; any move event in
        // between marks the gesture as a scroll and leaves the bars as they are.
        this.scrollView.setOnTouchEventListener(new XYScrollView.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        NovelReaderActivity.this.isMoveMenu = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        NovelReaderActivity.this.isMoveMenu = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("======= touch ACTION_UP =======");
                        if (!isMoveMenu) {
                            TranslateAnimation top, bottom;
                            // If the bars are showing, they are animated out and set to GONE;
                            // otherwise they are animated back in and made visible.
                            if (!NovelReaderActivity.this.isHideMenu) {
                                // 顶部
                                top = AnimationUtil.moveToViewTop();
                                // 底部
                                bottom = AnimationUtil.moveToViewBottom();

                                topLayout.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                // 顶部
                                top = AnimationUtil.moveToViewTopLocation();
                                // 底部
                                bottom = AnimationUtil.moveToViewBottomLocation();

                                topLayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                            topLayout.setAnimation(top);
                            bottomLayout.setAnimation(bottom);

                            // Flipped only after a tap has changed the bars' visibility, so the
                            // flag tracks what was just set.
                            NovelReaderActivity.this.isHideMenu = !NovelReaderActivity.this.isHideMenu;
                        }
                        NovelReaderActivity.this.isMoveMenu = false;
                }
            }
        });
    }

    private void loadData() {
        // The loading indicator is dismissed on any response; a null model leaves the previous
        // chapter and button states untouched.
        this.HUDLoading();
        NovelAction.chapterDetail(this.workId, this.chapterId, new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel chapterDetailModel, String s) {
                NovelReaderActivity.this.HUDDismiss();
                if (chapterDetailModel != null) {
                    NovelReaderActivity.this.chapterDetailModel = chapterDetailModel;
                    NovelReaderActivity.this.updateUI();
                }
            }
        });
    }

    /**
     * 加载章节大纲
     */
    private void loadChapterList() {
        // Requests 20 outline entries per page for this work.
        // Each answer is placed by the page it asked for, not by the counter when it arrives.
        final int page = this.pageNumber;
        NovelAction.bookChapter(this.workId, 0, page, 20, new HttpResponsePageInfoHandler<UserChapterList>() {
            @Override
            public void onResponse(PageInfo pageInfo, List<UserChapterList> userChapterLists, String errorMsg) {
                // Once menuRecyclerView is null, for example after the bindings are cleared, the
                // response is ignored.
                if (NovelReaderActivity.this.menuRecyclerView != null) {
                    NovelReaderActivity.this.menuRefreshLayout.dismiss();
                    // A non-empty page replaces the list when it is the first page and is appended
                    // otherwise; the recycler then reloads from userChapterLists. Example: the
                    // first page and the next one each returning 20 entries leave 40 rows.
                    if (userChapterLists != null && userChapterLists.size() > 0) {
                        if (page == HQFCore.pageBegin) {
                            NovelReaderActivity.this.userChapterLists.clear();
                        }
                        NovelReaderActivity.this.userChapterLists.addAll(userChapterLists);
                        NovelReaderActivity.this.menuRecyclerView.reloadData();
                    } else if (NovelReaderActivity.this.pageNumber > HQFCore.pageBegin) {
                        NovelReaderActivity.this.pageNumber -= 1;
                    }
                }
            }
        });
    }

    private void updateUI() {
        if (this.chapterDetailModel != null) {
            // 积分
            UserResponse userResponse = HQFDataCore.sharedCore().getUserResponse();
            if (userResponse != null) {
                CartonnUser user = userResponse.getUser();
                user.setScore(this.chapterDetailModel.getScore());
                userResponse.setUser(user);

                HQFCore.sharedCore().setUserResponse(userResponse);
                HQFDataCore.sharedCore().saveUserResponse(userResponse);

                // 刷新个人信息界面
                EventBusCore.postUserInfoUploadUI();
            }

            // 上一章 下一章
            this.nextBt.setIsCheck(false);
            this.previousBt.setIsCheck(false);
            if (this.chapterDetailModel.getIsPrev() == 0) {
                this.previousBt.setIsCheck(true);
            }
            if (this.chapterDetailModel.getIsNext() == 0) {
                this.nextBt.setIsCheck(true);
            }
            this.updateBookUI();
        }
    }

    private void updateBookUI() {
        // Each chapter opens scrolled to the top, with the text shown and the error panel hidden
        // until the checks below decide otherwise.
        this.scrollView.scrollTo(0, 0);
        this.topTitleTV.setText(this.chapterDetailModel.getTitle());
        this.scrollView.setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.INVISIBLE);
        // 内容
        if (this.chapterDetailModel.getContent() instanceof String) {
            String str = (String) this.chapterDetailModel.getContent();
            // 错误情况
            if (str.equals("用户未登录")) {
                this.scrollView.setVisibility(View.INVISIBLE);
                this.errorLayout.setVisibility(View.VISIBLE);
                this.errorTextView.setText(str);
            } else {
                // 正确情况
                if (this.chapterDetailModel.getIsRead() == 1) {
                    String newStr = str.replaceAll("<p style='text-indent: 2em;'>", "    ");
                    newStr = newStr.replaceAll("<p style=\"text-indent: 2em;\">", "    ");
                    newStr = newStr.replaceAll("<p style='text-indent: 2em'>", "    ");
                    newStr = newStr.replaceAll("<p style=\"text-indent: 2em\">", "    ");
                    newStr = newStr.replaceAll("<p>", "    ");
                    newStr = newStr.replaceAll("</p>", "\n\n");
                    this.textView.setText(newStr);
                } else {
                    this.showBottomDialog();
                    this.textView.setText(str);
                }
            }
        }
    }

    // 底部弹框
    private void showBottomDialog() {
        // Each call builds a new dialog with the BottomDialog style.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        // 创建dialogView
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_recharge, null);
        RelativeLayout commitLayout = dialogView.findViewById(R.id.commit_layout);
        // The commit area opens the recharge screen, passing the current chapter's book id and
        // chapter id.
        commitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("bookId",NovelReaderActivity.this.chapterDetailModel.getIdx());
                map.put("chapterId",NovelReaderActivity.this.chapterDetailModel.getChapterId());
                NovelReaderActivity.this.pushActivity(RechargeCenterActivity.class, map);
            }
        });
        dialog.setContentView(dialogView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        // The dialog view spans the screen width less 16 dp and sits 8 dp above the bottom edge,
        // where the window's gravity places it.
        params.width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(this, 16f);
        params.bottomMargin = ViewUtils.dp2px(this, 8f);
        dialogView.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    // 返回
    @OnClick(R.id.back_layout)
    void back_layout_check(View view) {
        this.popActivity();
    }

    // MARK:上一章
    @OnClick(R.id.previous_bt)
    void previous_bt_check(View view) {
        // Ignored when the button is checked, meaning there is no chapter in that direction, or
        // when no chapter has loaded yet.
        if (!this.previousBt.isCheck() && this.chapterDetailModel != null) {
            this.chapterId = this.chapterDetailModel.getPrevChapterId();
            this.loadData();
        }
    }

    // MARK:下一章
    @OnClick(R.id.next_bt)
    void next_bt_check(View view) {
        if (!this.nextBt.isCheck() && this.chapterDetailModel != null) {
            this.chapterId = this.chapterDetailModel.getNextChapterId();
            this.loadData();
        }
    }

    // MARK:目录
    @OnClick(R.id.list_bt)
    void list_bt_check(View view) {
        this.drawerRoot.openDrawer(this.svSlide);
    }

    // MARK:夜间   日间模式切换
    @OnClick(R.id.type_bt)
    void type_bt_check(View view) {
        // The toggle's unchecked state is day mode (light text on white); the checked state is
        // night mode (night text on black).
        this.typeBT.setIsCheck(!this.typeBT.isCheck());
        if (!this.typeBT.isCheck()) {
            this.textView.setTextColor(this.getResources().getColor(R.color.txt_reader_light));
            this.scrollView.setBackgroundColor(this.getResources().getColor(R.color.white));
        } else {
            this.textView.setTextColor(this.getResources().getColor(R.color.txt_reader_night));
            this.scrollView.setBackgroundColor(this.getResources().getColor(R.color.black));
        }
    }

    // MARK:增大文字
    @OnClick(R.id.add_bt)
    void add_bt_check(View view) {
        // The check comes before the step, so the size can reach 38: from 24, seven presses give
        // 26, 28, …, 38, and further presses leave it there.
        if (this.textSize <= 36) {
            textSize += 2;
        }
        this.textView.setTextSize(this.textSize);
    }

    // MARK:缩小文字
    @OnClick(R.id.subtract_bt)
    void subtract_bt_check(View view) {
        // Likewise the size can fall to 10: from 24, seven presses reach 10, and further presses
        // do nothing.
        if (this.textSize >= 12) {
            this.textSize -= 2;
        }
        this.textView.setTextSize(this.textSize);
    }

    // MARK:意见反馈
    @OnClick(R.id.feedback_layout)
    void feedback_layout_check() {
        HashMap<String,Object> map = new HashMap<String,Object>();
        // The feedback screen receives the work id under the bookId key.
        map.put("bookId",this.workId);
        this.pushActivity(FeedbackActivity.class , map);
    }

    //==================================列表代理===================================

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        // The outline has a single section.
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        // Only the outline list has rows; any other recycler view reports none.
        if (this.menuRecyclerView == recyclerView) {
            return this.userChapterLists.size();
        }
        return 0;
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        if (this.menuRecyclerView == recyclerView) {
            // Any recycler view other than the outline gets a BookReaderCell.
            return UserChapterListCell.init(parent);
        } else {
            return BookReaderCell.init(parent);
        }
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // Binds by row index into userChapterLists, the same list whose size gives the row count
        // above.
        if (this.menuRecyclerView == recyclerView) {
            UserChapterListCell chapterCell = (UserChapterListCell) cell;
            chapterCell.setChapterList(this.userChapterLists.get(indexPath.row));
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (this.menuRecyclerView == recyclerView) {
            // Selecting an outline row requests that chapter and closes the drawer; the text
            // changes when the response arrives.
            this.chapterId = this.userChapterLists.get(indexPath.row).getId();
            this.loadData();
            this.drawerRoot.closeDrawer(this.svSlide);
        }
    }
}
