/*
 * Exercises both readers. Previous and next must do nothing while no chapter is loaded. The comic
 * reader's image pages, the taps that toggle the bars, the paywall and recharge screen, buying
 * coins and paying for chapters, moving through the chapter drawer including its second page, and
 * the feedback link are each checked against the screen and the user's score.
 */
package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.activity.home.BookReaderActivity;
import com.seldefen.reader.activity.home.NovelReaderActivity;
import com.seldefen.reader.activity.mine.FeedbackActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.core.HQFDataCore;
import com.xllyll.library.view.button.XYItemButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class BookReaderTest extends Screens {

    @Test
    public void withNoChapterLoadedPreviousAndNextStay() {
        for (Class<? extends Activity> reader : Arrays.asList(BookReaderActivity.class, NovelReaderActivity.class)) {
            // chapterId 1 is asked for as the loaded chapter, and the two chapter taps must leave
            // that same activity on top.
            Activity screen = phone.start(reader, new Intent().putExtra("workId", 103).putExtra("chapterId", 1));
            phone.tap("下一章");
            phone.tap("上一章");
            assertSame(screen, phone.top());
        }
    }

    @Test
    public void readsPagesMovesAlongTheDrawerAndPaysForPricedChapters() {
        phone.start(BookReaderActivity.class, new Intent().putExtra("bookType", 0).putExtra("workId", 103).putExtra("chapterId", 10303));
        untilShown("第3话 风很大的一天");
        RecyclerView pages = view("recycler_view");
        assertEquals(2, pages.getAdapter().getItemCount());
        final ImageView page = pages.getChildAt(0).findViewById(com.fengyue.reader.R.id.show_image_view);
        phone.until(() -> page.getDrawable() != null);
        // 360 × 1200 / 800 works out to 540 pixels for the first page's height.
        assertEquals(360 * 1200 / 800, page.getHeight());
        assertNotNull(page.getDrawable());
        phone.tap("意见反馈");
        assertEquals("用户未登录", phone.toast());

        // A tap (dy 0) on the pages hides both bars, and a second tap brings the bottom bar back.
        phone.drag(pages, 0);
        phone.settle();
        assertEquals(View.GONE, view("top_layout").getVisibility());
        assertEquals(View.GONE, view("bottom_layout").getVisibility());
        phone.drag(pages, 0);
        phone.settle();
        assertEquals(View.VISIBLE, view("bottom_layout").getVisibility());

        UserResponse user = login();
        UserInfoEvents events = listenUserInfo();
        phone.tap("下一章");
        untilShown("充值后继续阅读");
        phone.tap("充值后继续阅读");
        assertTrue(phone.top() instanceof RechargeCenterActivity);
        phone.back();
        // The pay dialog is closed directly, because back() here only left the recharge screen.
        ShadowDialog.getLatestDialog().dismiss();

        buyCoins(user);
        phone.tap("上一章");
        untilShown("第3话 风很大的一天");
        phone.tap("下一章");
        untilShown("第4话 彩虹桥下");
        assertEquals(3, pages.getAdapter().getItemCount());
        // 570 after paying for chapter 4, and the user-info listener must have fired at least
        // once.
        assertEquals(570, (int) HQFDataCore.sharedCore().getUserResponse().getUser().getScore());
        assertTrue(events.count > 0);

        phone.tap("目录");
        phone.pass(1);
        DrawerLayout drawer = view("drawer_root");
        View slide = view("sv_slide");
        assertTrue(drawer.isDrawerOpen(slide));
        final RecyclerView menu = view("menu_recycler_view");
        phone.until(() -> menu.getAdapter().getItemCount() > 0);
        assertEquals(20, menu.getAdapter().getItemCount());
        pull(view("menu_refresh_layout"), menu, true, 22);
        tapRow(menu, "第22话 云上日记17");
        untilShown("第22话 云上日记17");
        phone.pass(1);
        assertFalse(drawer.isDrawerOpen(slide));
        // On chapter 22 next_bt is checked and previous_bt is not. The next tap below leaves the
        // title unchanged, and the score has dropped by 30, from 570 to 540.
        assertTrue(((XYItemButton) view("next_bt")).isCheck());
        assertFalse(((XYItemButton) view("previous_bt")).isCheck());
        assertEquals(540, (int) HQFDataCore.sharedCore().getUserResponse().getUser().getScore());
        phone.tap("下一章");
        assertEquals("第22话 云上日记17", ((TextView) view("top_title_tv")).getText());

        phone.tap("目录");
        phone.pass(1);
        pull(view("menu_refresh_layout"), menu, false, 20);
        tapRow(menu, "第1话 云上的邮差");
        untilShown("第1话 云上的邮差");
        // Back on chapter 1, previous_bt is the checked one.
        assertTrue(((XYItemButton) view("previous_bt")).isCheck());

        phone.tap("意见反馈");
        assertTrue(phone.top() instanceof FeedbackActivity);
        assertEquals(103, phone.top().getIntent().getIntExtra("bookId", 0));
    }
}
