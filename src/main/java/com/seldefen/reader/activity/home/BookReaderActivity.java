/*
 * Shows one chapter of a book on a reader screen, with a drawer that lists the book's chapters
 * page by page. setup reads workId and chapterId from the intent, starts the chapter request
 * (loadData) and the first page of the chapter list (loadChapterList), and wires both recycler
 * views to this activity. A chapter answer goes to updateUI, which syncs the user's score and the
 * previous/next buttons, then shows the recharge dialog, an error text, or the chapter rows held
 * in data. Previous, next and a tap on a drawer row each change chapterId and call loadData again,
 * and a tap on the reader toggles the top and bottom bars.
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

import com.alibaba.fastjson.JSONArray;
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
import com.seldefen.reader.http.IndexAction;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.refresh.OnXYLoadMoreListener;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One activity acts as data source for two recycler views; each callback tells them apart by
 * comparing the view passed in with menuRecyclerView.
 */
public class BookReaderActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.top_title_tv)
    TextView topTitleTV;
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

    @BindView(R.id.menu_refresh_layout)
    XYRefreshLayout menuRefreshLayout;
    @BindView(R.id.menu_recycler_view)
    XYRecyclerView menuRecyclerView;

    @BindView(R.id.drawer_root)
    DrawerLayout drawerRoot;
    @BindView(R.id.sv_slide)
    ScrollView svSlide;

    /**
     * Holds the latest non-null chapter answer, and stays null until one arrives; the previous and
     * next handlers do nothing while it is null.
     */
    private ChapterDetailModel chapterDetailModel;
    /**
     * Filled from the intent in setup; a missing extra gives 0.
     */
    private Integer workId = null;
    private Integer chapterId = null;
    /**
     * Drawer rows, with pages appended in the order their answers arrive; they are cleared only
     * when a non-empty first page arrives.
     */
    private List<UserChapterList> userChapterLists = new ArrayList<>();

    /**
     * Set by any ACTION_MOVE between down and up, so that a drag or scroll does not toggle the
     * bars.
     */
    private boolean isMoveMenu = false;
    /**
     * True while the top and bottom bars are hidden.
     */
    private boolean isHideMenu = false;

    /**
     * Drawer page last asked for; it starts at HQFCore.pageBegin and steps back after an empty
     * later page.
     */
    private Integer pageNumber = HQFCore.pageBegin;
    /**
     * Content rows of the chapter on screen, replaced as a whole each time new content is shown.
     */
    private JSONArray data = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_reader;
    }

    private void setup() {
        hideTopBar(true);

        workId = getIntent().getIntExtra("workId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);

        loadData();
        loadChapterList();

        // The reader list gets the activity only as data source, and the menu list also gets it as
        // delegate, which is how drawer row taps reach xy_didSelectRowAtIndexPath.
        recyclerView.init(this, null);
        menuRecyclerView.init(this, this);

        // Example: down then up toggles the bars; down, move, up only resets the flag.
        recyclerView.setOnTouchEventListener(new XYRecyclerView.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMoveMenu = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMoveMenu = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("======= touch ACTION_UP =======");
                        if (!isMoveMenu) {
                            TranslateAnimation topAnimation;
                            TranslateAnimation bottomAnimation;
                            // Shown bars slide out and become GONE, and hidden bars slide back and
                            // become VISIBLE; the flag flips only after the animations are set.
                            if (!isHideMenu) {
                                topAnimation = AnimationUtil.moveToViewTop();
                                bottomAnimation = AnimationUtil.moveToViewBottom();

                                topLayout.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                topAnimation = AnimationUtil.moveToViewTopLocation();
                                bottomAnimation = AnimationUtil.moveToViewBottomLocation();

                                topLayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            }

                            topLayout.setAnimation(topAnimation);
                            bottomLayout.setAnimation(bottomAnimation);

                            isHideMenu = !isHideMenu;
                        }
                        // Reset after every up, so the next gesture starts clean even if its
                        // ACTION_DOWN is missed.
                        isMoveMenu = false;
                        break;
                }
            }
        });

        menuRefreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout xyRefreshLayout) {
                // Pull to refresh starts again at the first page; the answer for that page clears
                // the old rows before it adds the new ones.
                pageNumber = HQFCore.pageBegin;
                loadChapterList();
            }
        });

        menuRefreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout xyRefreshLayout) {
                // If the next page comes back empty, the list is unchanged and pageNumber steps
                // back, so the next load asks for that page again.
                pageNumber++;
                loadChapterList();
            }
        });
    }

    private void loadData() {
        // The loading HUD is dismissed for every answer, but a null model changes nothing, so the
        // previous chapter stays on screen.
        HUDLoading();
        // Reads the current workId and chapterId fields, so callers set chapterId first.
        IndexAction.chapterDetail(workId, chapterId, new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel model, String message) {
                HUDDismiss();
                if (model != null) {
                    chapterDetailModel = model;
                    updateUI();
                }
            }
        });
    }

    /**
     * Asks for one page of 20 chapters and merges the answer into userChapterLists.
     */
    private void loadChapterList() {
        // Each answer is placed by the page it asked for, not by the counter when it arrives.
        final int page = pageNumber;
        NovelAction.bookChapter(workId, 0, page, 20, new HttpResponsePageInfoHandler<UserChapterList>() {
            @Override
            public void onResponse(PageInfo pageInfo, List<UserChapterList> objects, String message) {
                // menuRecyclerView is null once the bindings are cleared, and an answer that
                // arrives after that is ignored.
                if (menuRecyclerView != null) {
                    menuRefreshLayout.dismiss();

                    // Example: after the first page, load more asks for pageBegin + 1; its rows
                    // are appended, and if it is empty, pageNumber drops back to pageBegin.
                    if (objects != null && objects.size() > 0) {
                        if (page == HQFCore.pageBegin) {
                            userChapterLists.clear();
                        }

                        userChapterLists.addAll(objects);
                        menuRecyclerView.reloadData();
                    } else if (pageNumber > HQFCore.pageBegin) {
                        pageNumber -= 1;
                    }
                }
            }
        });
    }

    /**
     * Does nothing without a chapter; the user object is read from HQFDataCore but written to both
     * HQFCore and HQFDataCore, so both copies carry the score from the chapter answer.
     */
    private void updateUI() {
        if (chapterDetailModel != null) {
            UserResponse userResponse = HQFDataCore.sharedCore().getUserResponse();
            if (userResponse != null) {
                CartonnUser cartonnUser = userResponse.getUser();
                cartonnUser.setScore(chapterDetailModel.getScore());
                userResponse.setUser(cartonnUser);
                HQFCore.sharedCore().setUserResponse(userResponse);
                HQFDataCore.sharedCore().saveUserResponse(userResponse);

                // Posted only after the score is saved, so listeners that refresh user info read
                // the new value.
                EventBusCore.postUserInfoUploadUI();
            }

            // Both buttons are reset first, then checked where the chapter has no neighbour (a
            // flag of 0); a checked button is ignored by its click handler.
            nextBt.setIsCheck(false);
            previousBt.setIsCheck(false);

            if (chapterDetailModel.getIsPrev() == 0) {
                previousBt.setIsCheck(true);
            }

            if (chapterDetailModel.getIsNext() == 0) {
                nextBt.setIsCheck(true);
            }

            updateBookUI();
        }
    }

    private void updateBookUI() {
        // Every shown chapter starts at the top of the content list.
        recyclerView.getLayoutManager().scrollToPosition(0);

        topTitleTV.setText(chapterDetailModel.getTitle());

        // By default the list is shown and the error layout hidden; the branches below may swap
        // them.
        recyclerView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);

        // This returns before data is touched, so the list still holds the previous chapter's rows
        // behind the dialog.
        if (chapterDetailModel.getIsRead() == 0) {//收费弹窗
            showBottomDialog();
            return;
        }

        // The content is either a message string or an array of rows; only the exact not-logged-in
        // message switches to the error view, and any other string leaves the list as it was.
        if (chapterDetailModel.getContent() instanceof String) {
            String message = (String) chapterDetailModel.getContent();
            if (message.equals("用户未登录")) {
                recyclerView.setVisibility(View.INVISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorTextView.setText(message);
            }
        } else {//章节内容
            // Content that is not a String is cast to JSONArray, and each of its objects becomes
            // one BookReaderCell.
            data = (JSONArray) chapterDetailModel.getContent();
            recyclerView.reloadData();
        }
    }

    /**
     * Builds a new dialog on each call; a tap on its commit area opens the recharge center with
     * this chapter's book and chapter ids, and the dialog itself is not dismissed here.
     */
    private void showBottomDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_recharge, null);
        RelativeLayout commitLayout = contentView.findViewById(R.id.commit_layout);
        commitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> parameter = new HashMap<>();
                parameter.put("bookId", chapterDetailModel.getIdx());
                parameter.put("chapterId", chapterDetailModel.getChapterId());
                pushActivity(RechargeCenterActivity.class, parameter);
            }
        });

        bottomDialog.setContentView(contentView);
        // The layout params exist only once setContentView has placed the view, so the sizing
        // follows it; for example, on a 1080 px wide screen where 16 dp is 48 px, the width
        // becomes 1032 px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(this, 16.0F);
        layoutParams.bottomMargin = ViewUtils.dp2px(this, 8.0F);
        contentView.setLayoutParams(layoutParams);
        // Bottom gravity together with the bottom margin keeps the dialog 8 dp above the screen's
        // lower edge.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @OnClick(R.id.back_layout)
    void back_layout_check(View view) {
        popActivity();
    }

    @OnClick(R.id.previous_bt)
    void previous_bt_check(View view) {
        // Ignored while the button is checked (no previous chapter) or before any chapter has
        // loaded; otherwise it loads the id the current answer names as previous.
        if (!previousBt.isCheck() && chapterDetailModel != null) {
            chapterId = chapterDetailModel.getPrevChapterId();
            loadData();
        }
    }

    @OnClick(R.id.next_bt)
    void next_bt_check(View view) {
        // Mirrors previous_bt_check, using the next chapter id from the current answer.
        if (!nextBt.isCheck() && chapterDetailModel != null) {
            chapterId = chapterDetailModel.getNextChapterId();
            loadData();
        }
    }

    @OnClick(R.id.list_bt)
    void list_bt_check(View view) {
        drawerRoot.openDrawer(svSlide);
    }

    @OnClick(R.id.feedback_layout)
    void feedback_layout_check() {
        // Login is checked against HQFCore's copy of the user, while updateUI reads HQFDataCore's
        // copy.
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (userResponse == null) {
            Toast("用户未登录");
        } else {
            HashMap<String, Object> parameter = new HashMap<>();
            parameter.put("bookId", workId);
            pushActivity(FeedbackActivity.class, parameter);
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        // The drawer counts chapter list rows, and the reader counts content rows in data.
        return recyclerView == menuRecyclerView ? userChapterLists.size() : data.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return recyclerView == menuRecyclerView ? UserChapterListCell.init(parent) : BookReaderCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (recyclerView == menuRecyclerView) {
            UserChapterListCell userChapterListCell = (UserChapterListCell) cell;
            userChapterListCell.setChapterList(userChapterLists.get(indexPath.row));
        } else {
            BookReaderCell bookReaderCell = (BookReaderCell) cell;
            // Each content row is the JSON object at the same index in data.
            bookReaderCell.setData(data.getJSONObject(indexPath.row));
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // Only drawer rows react: the tapped chapter's id replaces chapterId, the chapter loads,
        // and the drawer closes.
        if (recyclerView == menuRecyclerView) {
            chapterId = userChapterLists.get(indexPath.row).getId();
            loadData();

            drawerRoot.closeDrawer(svSlide);
        }
    }

}
