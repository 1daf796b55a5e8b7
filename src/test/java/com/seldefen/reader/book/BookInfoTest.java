/*
 * Follows a book from the splash's image link through its detail screen. The test checks the shown
 * info, collecting with and without login against the server's count, the lock marks in the
 * chapter tab, and opening chapters from the chapter tab, from the start button and from a
 * recommended book. A second test makes sure a book id the server cannot return opens no reader.
 */
package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.BookReaderActivity;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.http.IndexAction;
import com.seldefen.reader.launch.LaunchActivity;

import org.junit.Test;

public class BookInfoTest extends Screens {

    @Test
    public void theSplashLinkOpensTheBookToCollectAndRead() {
        phone.start(LaunchActivity.class, null);
        untilShown("s跳过");
        // "#" makes find() look up the id, so this taps the launch image itself once the countdown
        // shows.
        phone.tap("#show_image_view");
        untilShown("樱花便利店");
        assertTrue(phone.top() instanceof BookInfoActivity);
        String screen = phone.text();
        for (String word : new String[] {"星港少年", "作者:青木川", "热血", "奇幻", "35600", "第1话 星港的夜",
                "少年阿岚在废弃的星港里", "第5话 星海彼岸", "樱花便利店", "云上的猫"}) {
            assertTrue(word + " in\n" + screen, screen.contains(word));
        }
        // The collect count before collecting, so the server's count can be checked as exactly one
        // higher afterwards.
        int collect = Integer.parseInt(((TextView) view("number_text_view1")).getText().toString());

        phone.tap("#collection_bt");
        assertEquals("用户未登录", phone.toast());
        login();
        phone.tap("#collection_bt");
        untilShown("取消收藏");
        assertEquals("取消收藏", ((TextView) view("collection_bt")).getText());
        CartoonList saved = book(101);
        assertTrue(saved.isFollow());
        assertEquals(String.valueOf(collect + 1), saved.getCollect());
        phone.tap("#collection_bt");
        phone.until(() -> "收藏".equals(((TextView) view("collection_bt")).getText().toString()));
        assertEquals("收藏", ((TextView) view("collection_bt")).getText());
        assertFalse(book(101).isFollow());

        phone.tap("章节");
        phone.pass(1);
        // The lock layout is VISIBLE on chapter 4 and INVISIBLE, but still taking space, on
        // chapter 2, which can then be opened.
        assertEquals(View.VISIBLE, row("第4话 跃迁").findViewById(R.id.lock_layout).getVisibility());
        assertEquals(View.INVISIBLE, row("第2话 旧机甲醒来").findViewById(R.id.lock_layout).getVisibility());
        phone.tap("第2话 旧机甲醒来");
        assertTrue(phone.top() instanceof BookReaderActivity);
        untilShown("第2话 旧机甲醒来");
        assertTrue(phone.text().contains("第2话 旧机甲醒来"));
        phone.back();

        phone.tap("简介");
        phone.pass(1);
        // The recommended book replaces the book shown: its author appears, and starting to read
        // opens its chapter 10201.
        phone.tap("樱花便利店");
        assertTrue(phone.text().contains("作者:小满"));
        phone.tap("开始阅读");
        assertTrue(phone.top() instanceof BookReaderActivity);
        assertEquals(10201, phone.top().getIntent().getIntExtra("chapterId", 0));
        untilShown("第1话 凌晨两点的客人");
        assertTrue(phone.text().contains("第1话 凌晨两点的客人"));
    }

    @Test
    public void aBookThatCouldNotBeFetchedOpensNoReader() {
        BookInfoActivity screen = phone.start(BookInfoActivity.class, new Intent().putExtra("bookId", 999));
        phone.tap("开始阅读");
        // The start tap leaves the same BookInfoActivity on top, and follow() found no activity to
        // start.
        assertSame(screen, phone.top());
    }

    private CartoonList book(int id) {
        // The one-element array lets the anonymous handler hand its result back. until() polls it
        // from the main thread, because the answer arrives through the HTTP thread and the looper.
        final CartoonList[] book = new CartoonList[1];
        IndexAction.bookInfo(id, new HttpResponseHandler<CartoonList>() {
            @Override
            public void onResponse(CartoonList data, String msg) {
                book[0] = data;
            }
        });
        phone.until(() -> book[0] != null);
        return book[0];
    }
}
