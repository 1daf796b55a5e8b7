/*
 * Walks the launch flow in one test: the splash with the server's image and countdown, the switch
 * to MainActivity, back handling over a reader's dialog, accepting the agreement, and the main
 * tabs. Clearing the stored agreement first makes the agreement dialog appear, so the outcome does
 * not depend on earlier runs.
 */
package com.seldefen.reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.fengyue.reader.R;
import com.seldefen.reader.activity.home.BookReaderActivity;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.launch.LaunchActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashShowsLaunchInfoThenMainShowsTheTabs() {
        HQFDataCore.sharedCore().deleteIsAgreeAgreement();
        phone.start(LaunchActivity.class, null);
        // the server's launch info: its image and a 3 s countdown
        assertNotNull(((ImageView) phone.top().findViewById(R.id.show_image_view)).getDrawable());
        // The whole visible text must be the countdown alone: one digit from 0 to 3, then "s跳过".
        assertTrue(phone.text(), phone.text().matches("[0-3]s跳过\\n"));
        phone.pass(3);
        assertTrue(phone.top() instanceof MainActivity);
        // back closes a screen's own dialog, then the screen; the agreement still shows under it
        phone.start(BookReaderActivity.class, new Intent().putExtra("workId", 101).putExtra("chapterId", 10104));
        phone.until(() -> phone.text().contains("充值后继续阅读"));
        phone.back();
        assertFalse(phone.text(), phone.text().contains("充值后继续阅读"));
        assertTrue(phone.top() instanceof BookReaderActivity);
        phone.back();
        // "同意" is tapped on MainActivity once the reader is gone. The tab assertion that follows
        // checks the last three visible text lines.
        phone.tap("同意");
        assertTrue(phone.text(), phone.text().endsWith("广场\n短句\n我的\n"));
        phone.tap("广场");
        assertTrue(phone.text(), phone.text().contains("晚风很轻"));
        phone.tap("我的");
        assertTrue(phone.text(), phone.text().contains("点击头像登录"));
    }
}
