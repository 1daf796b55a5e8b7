/*
 * Drives the screens that only the older tabs open (category browsing, search, reading history,
 * collections and the novel book page) against the test ReaderServer. Each test runs first in the
 * default comic mode and then again after novelMode(). The read and collect helpers set up server
 * state through the HTTP actions, so a screen started afterwards finds that history or collection.
 * Each helper waits on a one-slot array that its callback fills. Work ids above 200 are the novel
 * works in this data, which is why read sends those through NovelAction.
 */
package com.seldefen.reader.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.seldefen.reader.activity.home.BookCollectionActivity;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.BookReaderActivity;
import com.seldefen.reader.activity.home.ClassifyActivity;
import com.seldefen.reader.activity.home.NovelBookPageActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.activity.home.NovelReaderActivity;
import com.seldefen.reader.activity.home.SearchActivity;
import com.seldefen.reader.activity.mine.ReadingNotesActivity;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.Category;
import com.seldefen.reader.dto.ChapterDetailModel;
import com.seldefen.reader.http.BookAction;
import com.seldefen.reader.http.IndexAction;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import org.junit.Test;

import java.net.URI;
import java.util.List;

import backend.ReaderServer;

/** The screens only the older tabs open, each started as its starter starts it (none puts extras). */
public class OlderScreensTest extends OlderBase {

    @Test
    public void classifyListsTheChosenCategoryPagedAndOpensAWork() {
        ClassifyActivity screen = phone.start(ClassifyActivity.class, null);
        // 全部 lists the works of every category
        see("全部", "星港少年", "樱花便利店");
        // The first ImageView in the top bar brings up the category names; settle lets them render
        // before see looks for them.
        find(screen.getTopBar(), ImageView.class).performClick();
        phone.settle();
        see("热血", "恋爱", "奇幻");
        phone.tap("恋爱");
        see("樱花便利店", "云上的猫");
        // Both the title and the first lines of screen text must change, so the bar follows the
        // chosen category and not just the list.
        assertTrue(screen.getTitle().equals("恋爱") && phone.text().startsWith("返回\n恋爱\n"));
        assertFalse(phone.text().contains("星港少年"));
        XYRefreshLayout list = screen.findViewById(R.id.refresh_layout);
        // A pull one way and then the other runs both list loads. The success toast and the
        // unchanged pair of titles show that neither load brought back another category's works.
        pullAndWait(list, 100);
        pullAndWait(list, -100);
        toast("成功");
        see("樱花便利店", "云上的猫");
        phone.tap("云上的猫");
        // 103 is the id the server gives 云上的猫, the same id read(103, ...) uses below.
        assertEquals(103, bookInfoId(opened(BookInfoActivity.class).getIntent()));

        // the categories were cached: the next screen is answered from the cache before the server
        final String[] first = new String[1];
        HQFDataCore.sharedCore().getBookCategory(0, new HttpResponseListHandler<Category>() {
            @Override
            public void onResponse(List<Category> list, int count, String msg) {
                // Only the first callback is kept, since the cached answer arrives before the
                // server's.
                if (first[0] == null) {
                    first[0] = msg + " " + list.size();
                }
            }
        });
        // 3 matches the three comic categories listed above.
        assertEquals("缓存书籍 3", first[0]);

        novelMode();
        screen = phone.start(ClassifyActivity.class, null);
        find(screen.getTopBar(), ImageView.class).performClick();
        see("都市", "仙侠", "悬疑", "长街灯火");
        // a category whose first page brings nothing (the server is down) shows no other's works
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            phone.tap("悬疑");
            toast("网络连接失败");
            // The failed first page must leave the list empty rather than keep the previous
            // category's rows.
            gone("长街灯火");
        } finally {
            server = ReaderServer.start(port);
        }
        // Once the server is back, 仙侠 loads normally and still shows none of 悬疑's stale rows.
        phone.tap("仙侠");
        gone("长街灯火");
        see("剑起青云", "作者:山外客");
        phone.tap("剑起青云");
        // In novel mode the same tap opens NovelInfoActivity, not BookInfoActivity.
        assertEquals(202, bookInfoId(opened(NovelInfoActivity.class).getIntent()));
    }

    @Test
    public void searchListsTheMatchingTitlesAndCancelCloses() {
        SearchActivity screen = phone.start(SearchActivity.class, null);
        // type(0, ...) replaces the text of the first input. The list follows every change: 樱花茶
        // matches nothing, and going back to 樱花 refills it.
        phone.type(0, "樱花");
        see("樱花便利店");
        assertFalse(phone.text().contains("星港少年"));
        phone.type(0, "樱花茶");
        gone("樱花便利店");
        phone.type(0, "樱花");
        see("樱花便利店");
        phone.tap("樱花便利店");
        assertEquals(102, bookInfoId(opened(BookInfoActivity.class).getIntent()));
        // back returns to the search screen so 取消 can be tapped there; 取消 finishes it.
        phone.back();
        phone.tap("取消");
        assertTrue(screen.isFinishing());

        novelMode();
        phone.start(SearchActivity.class, null);
        // In novel mode the same search matches novel titles and adds an author row.
        phone.type(0, "灯");
        see("长街灯火", "作者:林晚");
        phone.tap("长街灯火");
        assertEquals(201, bookInfoId(opened(NovelInfoActivity.class).getIntent()));
    }

    @Test
    public void readingNotesListsTheChaptersReadAndReopensTheReader() {
        // History is kept per user on the server, so a login must come before any read.
        login();
        read(101, 10102);
        ReadingNotesActivity screen = phone.start(ReadingNotesActivity.class, null);
        see("阅读记录", "星港少年", "第2话 旧机甲醒来");
        // A chapter read after the screen opened shows only after the pull. The newest read comes
        // first, and endsWith proves no further row follows.
        read(103, 10301);
        pullAndWait(screen.getCenter(), 100);
        String rows = "阅读记录\n云上的猫\n第1话 云上的邮差\n星港少年\n第2话 旧机甲醒来\n";
        see(rows);
        assertTrue(phone.text().endsWith(rows));
        phone.tap("星港少年");
        // The tapped row restarts the reader on the recorded chapter, passed as the workId and
        // chapterId extras.
        Intent reader = opened(BookReaderActivity.class).getIntent();
        assertEquals(101, reader.getIntExtra("workId", 0));
        assertEquals(10102, reader.getIntExtra("chapterId", 0));
        see("第2话 旧机甲醒来");

        novelMode();
        read(201, 20103);
        phone.start(ReadingNotesActivity.class, null);
        see("长街灯火", "第三章 停摆的怀表");
        // Novel mode lists only the novel reads; the earlier comic history is left out.
        assertFalse(phone.text().contains("星港少年"));
        phone.tap("长街灯火");
        reader = opened(NovelReaderActivity.class).getIntent();
        assertEquals(201, reader.getIntExtra("workId", 0));
        assertEquals(20103, reader.getIntExtra("chapterId", 0));
    }

    @Test
    public void bookCollectionListsTheUsersCollectedWorksAndOpensOne() {
        Integer userId = login().getUser().getId();
        collect(userId, 102);
        collect(userId, 201);
        novelMode();
        phone.start(BookCollectionActivity.class, null);
        // One comic and one novel were collected. In novel mode both are listed, with the novel
        // row first.
        see("用户收藏\n长街灯火\n林晚\n", "樱花便利店\n小满\n深夜的便利店里");
        // each work opens by its own type, whatever the content mode
        phone.tap("樱花便利店");
        assertEquals(102, bookInfoId(opened(BookInfoActivity.class).getIntent()));
        phone.back();
        phone.tap("长街灯火");
        assertEquals(201, bookInfoId(opened(NovelInfoActivity.class).getIntent()));
    }

    @Test
    public void novelBookPageOpensWithItsLayout() {
        NovelBookPageActivity screen = phone.start(NovelBookPageActivity.class, null);
        // The layout puts exactly one child into the centre container.
        assertEquals(1, screen.getCenter().getChildCount());
        phone.tap("返回");
        assertTrue(screen.isFinishing());
    }

    /** Reads a chapter as the readers do: the server keeps it in the user's history. */
    private void read(int workId, int chapterId) {
        // The chapter itself is never checked; the tests rely only on the server recording the
        // read.
        final ChapterDetailModel[] chapter = new ChapterDetailModel[1];
        HttpResponseHandler<ChapterDetailModel> handler = new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel data, String msg) {
                chapter[0] = data;
            }
        };
        // 201 to 203 are the novels in this data, so ids above 200 go through NovelAction and the
        // rest through IndexAction.
        if (workId > 200) {
            NovelAction.chapterDetail(workId, chapterId, handler);
        } else {
            IndexAction.chapterDetail(workId, chapterId, handler);
        }
        await(chapter);
    }

    private void collect(Integer userId, int workId) {
        final Boolean[] done = new Boolean[1];
        BookAction.addCollection(userId, workId, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean ok, String msg) {
                done[0] = ok;
            }
        });
        // await hands back the slot's value, and the server must answer true or the collection
        // screens would list nothing.
        assertTrue(await(done));
    }
}
