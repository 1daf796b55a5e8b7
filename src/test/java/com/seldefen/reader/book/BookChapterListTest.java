/*
 * Checks a book's chapter list. The first twenty rows load, and pulling the list reaches chapter
 * 22. The order button reverses the list while keeping twenty rows. Tapping a row opens the novel
 * reader with that book and chapter. until() covers every reload, because answers come from the
 * server threads.
 */
package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.seldefen.reader.activity.home.BookChapterListActivity;
import com.seldefen.reader.activity.home.NovelReaderActivity;

import org.junit.Test;

public class BookChapterListTest extends Screens {

    @Test
    public void pagesTheChaptersFlipsTheOrderAndRefreshes() {
        BaseActivity screen = phone.start(BookChapterListActivity.class, new Intent().putExtra("bookId", 203));
        final RecyclerView list = view("recycler_view");
        phone.until(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(phone.text().contains("章节列表"));
        assertEquals(20, list.getAdapter().getItemCount());
        row(list, "第一章 码头的雾");

        // After the first page of 20, this pull makes row 22 reachable. The pull with false then
        // returns the list to its first twenty rows.
        pull(screen.getCenter(), list, true, 22);
        row(list, "第二十二章 雾港札记17");
        pull(screen.getCenter(), list, false, 20);

        // The order control is the first child of the top bar's third child. A click reloads the
        // list, so the check waits for the new first title.
        View order = ((ViewGroup) screen.getTopBar().getChildAt(2)).getChildAt(0);
        order.performClick();
        phone.until(() -> "第二十二章 雾港札记17".equals(firstTitle(list)));
        assertEquals("第二十二章 雾港札记17", firstTitle(list));
        assertEquals(20, list.getAdapter().getItemCount());
        pull(screen.getCenter(), list, true, 22);
        row(list, "第一章 码头的雾");
        order.performClick();
        phone.until(() -> "第一章 码头的雾".equals(firstTitle(list)));
        assertEquals("第一章 码头的雾", firstTitle(list));
        assertEquals(20, list.getAdapter().getItemCount());

        tapRow(list, "第三章 灯塔");
        assertTrue(phone.top() instanceof NovelReaderActivity);
        Intent reader = phone.top().getIntent();
        assertEquals(203, reader.getIntExtra("workId", 0));
        assertEquals(20303, reader.getIntExtra("chapterId", 0));
        untilShown("钥匙打开了灯塔底层的铁门。");
        assertTrue(phone.text(), phone.text().contains("钥匙打开了灯塔底层的铁门。"));
    }

    private String firstTitle(RecyclerView list) {
        // Scrolls to the top and settles so that child 0 is the row at position 0, not whatever
        // row was left at the top after the pulls.
        list.scrollToPosition(0);
        phone.settle();
        return ((TextView) list.getChildAt(0).findViewById(R.id.show_title_view)).getText().toString();
    }
}
