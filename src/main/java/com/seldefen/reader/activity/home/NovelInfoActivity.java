/*
 * Shows one novel's details: cover, title, author, categories, latest chapter, description, first
 * chapter name, a text preview of the first chapter and a grid of recommended books. The book
 * comes either from a "bookInfo" JSON extra or from a fetch by the "bookId" extra. Once it is
 * known, updateUI draws it and also requests the recommendations and the collection state. Tapping
 * a recommendation swaps that book into this same screen instead of opening another activity.
 * Buttons open the reader, the chapter list or the recharge center, or toggle the collection for
 * the logged-in user.
 */
package com.seldefen.reader.activity.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.ChapterDetailModel;
import com.seldefen.reader.fragment.recommend.cell.BookCell;
import com.seldefen.reader.http.BookAction;
import com.seldefen.reader.http.IndexAction;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.image.XYImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NovelInfoActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.novel_image_view)
    XYImageView novelImageView;
    @BindView(R.id.novel_name_tv)
    TextView novelNameTV;
    @BindView(R.id.novel_author_tv)
    TextView novelAuthorTV;
    @BindView(R.id.novel_type_tv)
    TextView novelTypeTV;
    @BindView(R.id.novel_chapter_tv)
    TextView novelChapterTV;
    @BindView(R.id.collection_bt)
    XYItemButton collectionBT;
    @BindView(R.id.novel_introduce_tv)
    TextView novelIntroduceTV;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.first_chapter_tv)
    TextView firstChapterTV;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.new_chapter_name_tv)
    TextView newChapterNameTV;
    @BindView(R.id.new_chapter_content_tv)
    TextView newChapterContentTV;
    @BindView(R.id.new_chapter_layout)
    RelativeLayout newChapterLayout;
    /**
     * The book shown now. It is null only until a fetch by id succeeds, and it is replaced in
     * place when a recommendation is tapped.
     */
    private CartoonList cartoonList;
    /**
     * The id passed to loadBookInfo. It comes from the parsed extra or from the "bookId" int
     * extra, and is 0 when that extra is absent.
     */
    private Integer bookId;
    /**
     * Recommended books from userLike, shown in a three-column grid of BookCell rows.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }

    /**
     * Switches the screen to another book. It scrolls to the top, starts fetching that book's
     * first chapter, hides the preview until updateNewChapterUI shows it again, and redraws the
     * header and recommendations.
     */
    public void setCartoonList(CartoonList result) {
        cartoonList = result;
        scrollView.scrollTo(0,0);
        loadFirstChapter();
        newChapterLayout.setVisibility(View.GONE);
        updateUI();
    }

    /**
     * With the JSON extra, the page is drawn from the extra at once and the book is also fetched
     * by id; the fetched book then redraws over it. Without the extra, only the fetch by id runs.
     * The recycler view is set up last, after the first draw has started.
     */
    private void setup(){
        String bookInfo = getIntent().getStringExtra("bookInfo");
        if (bookInfo != null) {
            cartoonList = DataVOUtils.buildObject(bookInfo, CartoonList.class);
            bookId = cartoonList.getId();
            loadBookInfo();
        }

        if (cartoonList == null) {
            bookId = getIntent().getIntExtra("bookId", 0);
            loadBookInfo();
        }else {
            bookId = cartoonList.getId();
            updateBookInfo();
        }

        setupRecyclerView();
    }

    /**
     * Needs a non-null cartoonList, because loadFirstChapter reads its ids.
     */
    private void updateBookInfo(){
        loadFirstChapter();
        newChapterLayout.setVisibility(View.GONE);
        updateUI();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    private void setupRecyclerView(){
        recyclerView.init(this, this);

        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(
                5, 3
        ));
        // Three columns, like the comic grid in ClassifyActivity.
        GridLayoutManager layoutManager = new GridLayoutManager(
                this, 3
        );
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.reloadData();
    }

    /**
     * Does nothing while cartoonList is null. Each call also refetches the recommendations, so
     * switching books reloads them too. Categories are shown through the list's toString, and the
     * follow flag sets the collection button.
     */
    private void updateUI(){

        if (cartoonList != null) {
            setTitle(cartoonList.getTitle());
            ImageUtils.load(this, cartoonList.getThumb(), novelImageView);
            novelNameTV.setText(cartoonList.getTitle());
            novelAuthorTV.setText(cartoonList.getPenName());
            novelTypeTV.setText(cartoonList.getCategories().toString());
            novelChapterTV.setText(cartoonList.getNewChapter());
            novelIntroduceTV.setText(cartoonList.getDesc());
            firstChapterTV.setText(cartoonList.getFirstChapterName());
            loadUserLikeData();
            collectionBT.setIsCheck(cartoonList.isFollow());
        }
    }

    /**
     * Shows a loading HUD until the answer arrives. A null book shows the message and closes the
     * screen, since there would be nothing to draw.
     */
    private void loadBookInfo(){
        HUDLoading();
        IndexAction.bookInfo(
                bookId,
                new HttpResponseHandler<CartoonList>() {
                    @Override
                    public void onResponse(CartoonList result, String message) {
                        HUDDismiss();
                        if (result != null) {
                            cartoonList = result;
                            updateBookInfo();
                        }else {
                            Toast(message);
                            popActivity();
                        }
                    }
                }
        );
    }

    /**
     * The request carries no book id. Only a non-empty answer replaces the grid; otherwise the
     * previous recommendations stay.
     */
    private void loadUserLikeData() {
        NovelAction.userLike(
                new HttpResponseListHandler<CartoonList>() {
                    @Override
                    public void onResponse(List<CartoonList> resultList, int total, String message) {
                        if (resultList != null && resultList.size() > 0) {
                            cartoonLists.clear();
                            cartoonLists.addAll(resultList);
                            if (recyclerView != null) {
                                recyclerView.reloadData();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Fetches the first chapter by the book's id and first chapter id; a null answer leaves the
     * preview as it is.
     */
    private void loadFirstChapter() {
        NovelAction.chapterDetail(cartoonList.getId(), cartoonList.getFirstChapterId(), new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel result, String message) {
                if (result != null) {
                    updateNewChapterUI(result);
                }
            }
        });
    }

    /**
     * The content is cast to String and rendered with Html.fromHtml, so markup in the chapter text
     * is shown as formatting.
     */
    private void updateNewChapterUI(ChapterDetailModel result){
        newChapterLayout.setVisibility(View.VISIBLE);
        newChapterNameTV.setText(result.getTitle());
        String content = (String) result.getContent();
        newChapterContentTV.setText(Html.fromHtml(content));
    }

    /**
     * Both read layouts open the reader at the first chapter, passing bookType 1 with the work and
     * chapter ids.
     */
    @OnClick({R.id.read_commit_layout, R.id.read_commit_layout_check})
    void read_commit_layout_check(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookType", 1);
        params.put("workId",cartoonList.getId());
        params.put("chapterId", cartoonList.getFirstChapterId());
        pushActivity(NovelReaderActivity.class, params);
    }


    @OnClick(R.id.chapter_bt)
    void chapter_bt_check(View view){
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", cartoonList.getId());
        pushActivity(BookChapterListActivity.class, params);
    }

    /**
     * Opens the recharge center with the book id and the first chapter id.
     */
    @OnClick(R.id.buy_bt)
    void buy_bt_check(View view){

        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", cartoonList.getId());
        params.put("chapterId", cartoonList.getFirstChapterId());
        pushActivity(RechargeCenterActivity.class, params);
    }

    /**
     * Needs a logged-in user; otherwise it shows a toast and stops. The button's checked state
     * chooses add or cancel. The button flips only when the server answers true, and the message
     * is shown either way.
     */
    @OnClick(R.id.collection_bt)
    void collection_bt_check(View view){
        UserResponse user = HQFCore.sharedCore().getUserResponse();
        if (user == null) {
            Toast("用户未登录");
            return;
        }

        if (!collectionBT.isCheck()) {
            BookAction.addCollection(user.getUser().getId(),
                    cartoonList.getId(),
                    new HttpResponseHandler<Boolean>() {
                        @Override
                        public void onResponse(Boolean result, String message) {
                            if (result) {
                                collectionBT.setIsCheck(true);
                            }
                            Toast(message);
                        }
                    }
            );
        }else{
            List<String> ids = new ArrayList<>();
            // cancelCollection takes ids as strings, so the single id is turned into a string by
            // concatenation.
            ids.add(""+cartoonList.getId());
            BookAction.cancelCollection(
                    ids,
                    new HttpResponseHandler<Boolean>() {
                        @Override
                        public void onResponse(Boolean result, String message) {
                            if (result) {
                                collectionBT.setIsCheck(false);
                            }
                            Toast(message);
                        }
                    }
            );

        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    /**
     * A single section with one row per recommended book.
     */
    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ((BookCell)cell).setCartoonList(cartoonLists.get(indexPath.row));
    }

    /**
     * Shows the tapped book on this same screen instead of opening a new detail activity.
     */
    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        setCartoonList(cartoonLists.get(indexPath.row));
    }
}
