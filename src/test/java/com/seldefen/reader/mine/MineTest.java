/*
 * Tests the Mine tab for a logged-in user on a 1600dp-tall screen, so whole lists render.
 * Sentences are collected or liked through the app's own SentenceAction call using guids s01, s02
 * and so on, and the screen text is then matched against the sentences the server returns. The
 * first test checks the counts and the newest entries of each list. The second pages the
 * collection ten rows at a time, refreshes it and opens a detail.
 */
package com.seldefen.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.sentence.SentenceTopRequest;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.home.SentenceInfoActivity;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.activity.mine.YDSentenceTopListActivity;
import com.seldefen.reader.http.SentenceAction;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 我的 with a logged-in user, and the full collection / like lists it opens (a tall phone: whole lists show). */
@Config(qualifiers = "h1600dp")
public class MineTest extends AppTest {

    /** Collects (type 0) or likes (type 1) a sentence for the logged-in user, as the sentence screens do. */
    private void top(String guid, int type) {
        SentenceTopRequest request = new SentenceTopRequest();
        request.setGuid(guid);
        request.setType(type);
        request.setStatus(1);
        // One-slot flag written by the handler. until waits for true, so a false answer runs the
        // wait out and the assert names the guid.
        final boolean[] done = new boolean[1];
        SentenceAction.top(request, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean ok, String msg) {
                done[0] = ok;
            }
        });
        phone.until(() -> done[0]);
        assertTrue(guid, done[0]);
    }

    private void collect(int from, int to) {
        for (int i = from; i <= to; i++) {
            // Guids are zero-padded to two digits: 1 gives s01 and 13 gives s13.
            top(String.format("s%02d", i), 0);
        }
    }

    @Test
    public void mineShowsTheUserCountsAndFirstFiveOfEachList() {
        UserResponse user = login();
        collect(1, 7);
        top("s10", 1);
        top("s11", 1);
        phone.start(MainActivity.class, null);
        phone.tap("我的");
        // Waits for both the counts and the list contents, which load separately.
        phone.until(() -> phone.text().contains("7\n收藏\n2\n点赞") && phone.text().contains("沙滩"));
        String mine = phone.text();
        assertTrue(mine, mine.contains(user.getUser().getUsername() + "\n7\n收藏\n2\n点赞"));
        // newest first, five of the seven
        assertTrue(mine, mine.contains("今天的云很软") && mine.contains("把烦恼写在沙滩上"));
        assertFalse(mine, mine.contains("慢慢来"));
        phone.tap("我的点赞");
        phone.pass(1);
        phone.until(() -> phone.text().contains("山很高"));
        assertTrue(phone.text(), phone.text().contains("把想做的事写下来，然后一件一件划掉。\n- 北辰 -\n山很高"));
        phone.tap("把想做的事写下来");
        assertTrue(phone.top() instanceof SentenceInfoActivity);
        assertTrue(phone.text(), phone.text().startsWith("把想做的事写下来\n然后一件一件划掉"));
        phone.back();
        // Tapping the count opens the same liked list as the 我的点赞 row.
        phone.tap("点赞");
        phone.until(() -> phone.text().contains("我的点赞\n把想做的事写下来"));
        assertTrue(phone.text(), phone.text().contains("我的点赞\n把想做的事写下来"));
        phone.back();
        phone.tap("收藏");
        phone.until(() -> phone.text().contains("我的收藏\n今天的云很软"));
        assertTrue(phone.text(), phone.text().contains("我的收藏\n今天的云很软"));
    }

    @Test
    public void topListPagesRefreshesAndOpensTheDetail() {
        login();
        collect(1, 13);
        phone.start(MainActivity.class, null);
        phone.tap("我的");
        phone.tap("收藏");
        assertTrue(phone.top() instanceof YDSentenceTopListActivity);
        // The first page holds ten rows; dragging up loads the remaining three of the 13.
        phone.until(() -> rows() == 10);
        assertEquals(10, rows());
        drag(-300);
        phone.until(() -> rows() == 13);
        assertEquals(13, rows());
        assertTrue(phone.text(), phone.text().endsWith("晚风很轻，月亮很圆，今天也辛苦了。\n- 佚名 -\n"));
        // The 14th sentence is collected after the list loaded, so only a refresh can show it, and
        // the refresh resets the list to one page of ten.
        collect(14, 14);
        drag(300);
        phone.until(() -> phone.text().contains("种子在泥土里"));
        assertEquals(10, rows());
        assertTrue(phone.text(), phone.text().contains("我的收藏\n种子在泥土里"));
        phone.tap("种子在泥土里");
        assertTrue(phone.text(), phone.text().startsWith("种子在泥土里的日子\n也是在长大"));
    }

    /** The rows on screen: one author line ("- name -") each. */
    private int rows() {
        // Counts lines starting with "- ", the author line that every row prints, so 13 rows give
        // 13.
        int rows = 0;
        for (String line : phone.text().split("\n")) {
            rows += line.startsWith("- ") ? 1 : 0;
        }
        return rows;
    }

    /** A drag of dy px on the page's refresh layout. */
    private void drag(int dy) {
        // Drags on the top BaseActivity's getCenter(), then settles so the triggered load can
        // finish.
        phone.drag(((BaseActivity) phone.top()).getCenter(), dy);
        phone.settle();
    }
}
