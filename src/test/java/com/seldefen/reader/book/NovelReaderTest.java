/*
 * Runs the novel reader for a logged-in user. It checks the chapter text as shown, moving to the
 * next chapter, the taps that toggle the bars, night mode and font size, the paywall in the
 * drawer, and a paid chapter on the drawer's second page with the score after paying. The feedback
 * link carries the book id.
 */
package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.activity.home.NovelReaderActivity;
import com.seldefen.reader.activity.mine.FeedbackActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.core.HQFDataCore;
import com.xllyll.library.view.button.XYItemButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NovelReaderTest extends Screens {

    @Test
    public void readsTextWithItsSettingsDrawerAndPricedChapters() {
        UserResponse user = login();
        UserInfoEvents events = listenUserInfo();
        phone.start(NovelReaderActivity.class, new Intent().putExtra("bookType", 1).putExtra("workId", 203).putExtra("chapterId", 20301));
        untilShown("第一章 码头的雾");
        final TextView text = view("text_view");
        // The chapter text starts with a four-space indent, paragraphs are separated by a blank
        // line, and no "<p>" tag is left in it.
        assertTrue(text.getText().toString().startsWith("    凌晨四点，雾港的码头上只有一盏路灯亮着。\n\n    唐宁赶到时"));
        assertFalse(text.getText().toString().contains("<p>"));
        // On the first chapter previous_bt is checked.
        assertTrue(((XYItemButton) view("previous_bt")).isCheck());
        phone.tap("下一章");
        untilShown("第二章 失踪的船员");

        phone.drag(view("scroll_view"), 0);
        phone.settle();
        assertEquals(View.GONE, view("top_layout").getVisibility());
        assertEquals(View.GONE, view("bottom_layout").getVisibility());
        phone.drag(view("scroll_view"), 0);
        phone.settle();
        assertEquals(View.VISIBLE, view("bottom_layout").getVisibility());

        phone.tap("夜间");
        assertEquals(0xFFAAAAAA, text.getCurrentTextColor());
        assertEquals(0xFF000000, ((ColorDrawable) view("scroll_view").getBackground()).getColor());
        phone.tap("夜间");
        assertEquals(0xFF333333, text.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) view("scroll_view").getBackground()).getColor());
        for (int i = 0; i < 10; i++) {
            phone.tap("A+");
        }
        // Dividing the pixel size by scaledDensity compares in sp. Ten A+ taps end at 38 sp and
        // twenty A- taps at 10 sp.
        assertEquals(38f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01);
        for (int i = 0; i < 20; i++) {
            phone.tap("A-");
        }
        assertEquals(10f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01);

        phone.tap("目录");
        phone.pass(1);
        final RecyclerView menu = view("menu_recycler_view");
        phone.until(() -> menu.getAdapter().getItemCount() > 0);
        assertEquals(20, menu.getAdapter().getItemCount());
        tapRow(menu, "第四章 第二个证人");
        // Chapter 4 is priced. The pay dialog shows, its recharge button opens the recharge
        // screen, and after back and dismissing the dialog, the drawer is closed.
        untilShown("充值后继续阅读");
        phone.tap("充值后继续阅读");
        assertTrue(phone.top() instanceof RechargeCenterActivity);
        phone.back();
        ShadowDialog.getLatestDialog().dismiss();
        phone.pass(1);
        assertFalse(((DrawerLayout) view("drawer_root")).isDrawerOpen(view("sv_slide")));

        buyCoins(user);
        phone.tap("目录");
        phone.pass(1);
        pull(view("menu_refresh_layout"), menu, true, 22);
        tapRow(menu, "第二十二章 雾港札记17");
        untilShown("唐宁把新的线索写进了笔记本");
        // After buyCoins the score is 600 − 25 = 575, and the user-info listener has fired.
        assertEquals(600 - 25, (int) HQFDataCore.sharedCore().getUserResponse().getUser().getScore());
        assertTrue(events.count > 0);
        assertTrue(((XYItemButton) view("next_bt")).isCheck());
        phone.tap("目录");
        phone.pass(1);
        // Pulling the drawer list back down returns it to the first twenty chapters before
        // feedback is opened.
        pull(view("menu_refresh_layout"), menu, false, 20);

        phone.tap("意见反馈");
        assertTrue(phone.top() instanceof FeedbackActivity);
        assertEquals(203, phone.top().getIntent().getIntExtra("bookId", 0));
    }
}
