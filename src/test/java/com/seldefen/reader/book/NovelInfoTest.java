/*
 * Checks the novel detail screen. It starts with the first novel from the user's shelf, passed as
 * JSON in the way the shelf and category screens pass it. The test checks the shown info,
 * collecting with and without login against the server's collection, the buttons that open the
 * reader, chapter list and recharge screens, and opening a related novel found at the bottom of
 * the page.
 */
package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.seldefen.reader.activity.home.BookChapterListActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.activity.home.NovelReaderActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.view.button.XYItemButton;

import org.junit.Test;

import java.util.List;

public class NovelInfoTest extends Screens {

    @Test
    public void showsTheNovelCollectsItAndOpensItsScreens() {
        final List<?>[] shelf = new List<?>[1];
        // The one-element array carries the handler's list out to until(), which waits for the
        // server's answer.
        NovelAction.userLike(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> data, int count, String msg) {
                shelf[0] = data;
            }
        });
        phone.until(() -> shelf[0] != null);
        CartoonList novel = (CartoonList) shelf[0].get(0);
        assertEquals("长街灯火", novel.getTitle());
        // As the shelf and the category screens start it.
        phone.start(NovelInfoActivity.class, new Intent().putExtra("bookInfo", novel.hqf_jsonValue()));
        untilShown("她推开门");
        String screen = phone.text();
        for (String word : new String[] {"长街灯火", "林晚", "都市", "第五章 灯火", "在一条老街上开了一家修表铺",
                "第一章 老街", "老街不长，从街口的早点铺走到街尾的邮筒"}) {
            assertTrue(word + " in\n" + screen, screen.contains(word));
        }

        phone.tap("收藏");
        assertEquals("用户未登录", phone.toast());
        login();
        final XYItemButton collect = view("collection_bt");
        phone.tap("收藏");
        // The button's checked state follows the server's answer, so the test waits for it before
        // reading the collection.
        phone.until(() -> collect.isCheck());
        assertTrue(collection().contains("长街灯火"));
        phone.tap("收藏");
        phone.until(() -> !collect.isCheck());
        assertTrue(!collection().contains("长街灯火"));

        phone.tap("开始阅读");
        assertReader(20101);
        phone.tap("继续阅读");
        assertReader(20101);
        phone.tap("目录");
        assertTrue(phone.top() instanceof BookChapterListActivity);
        assertEquals(201, phone.top().getIntent().getIntExtra("bookId", 0));
        phone.back();
        phone.tap("充值");
        assertTrue(phone.top() instanceof RechargeCenterActivity);
        phone.back();

        // Scrolling far down and settling brings the related novel into its visible rectangle.
        // Until then visible() skips it and tap would fail.
        view("scroll_view").scrollTo(0, 10000);
        phone.settle();
        phone.tap("剑起青云");
        assertTrue(phone.top() instanceof NovelInfoActivity);
        untilShown("他放下水桶");
        assertTrue(phone.text().contains("山外客"));
        phone.tap("开始阅读");
        assertReader(20201);
    }

    private void assertReader(int chapterId) {
        assertTrue(phone.top() instanceof NovelReaderActivity);
        assertEquals(chapterId, phone.top().getIntent().getIntExtra("chapterId", 0));
        // Each check goes back, so the detail screen is on top for the next tap.
        phone.back();
    }

    /** The titles of the user's collection on the server. */
    private String collection() {
        // The titles come out joined as "a;b;" so a contains() check can test for one title.
        final String[] titles = new String[1];
        com.seldefen.reader.http.UserAction.collection(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> data, int count, String msg) {
                StringBuilder sb = new StringBuilder();
                for (CartoonList c : data) {
                    sb.append(c.getTitle()).append(';');
                }
                titles[0] = sb.toString();
            }
        });
        phone.until(() -> titles[0] != null);
        return titles[0];
    }
}
