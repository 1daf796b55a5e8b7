/*
 * Drives the 广场 tab of MainActivity on a test phone backed by the test server, and checks its
 * sentence list. The first test covers ten rows per page, cover widths per row, paging by drag,
 * refresh and opening a sentence. The second covers collect and like toggles that need a login and
 * track the server's counts across two users. openSquare must run first, because it fills the
 * main, refresh and list fields that row() and the assertions read. Tabs.s01 reads the first
 * sentence back from the server, giving the counts that the rows are compared with.
 */
package com.seldefen.reader.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.home.SentenceInfoActivity;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.fragment.mine.YDMineFragment;
import com.seldefen.reader.fragment.square.SquareFragment;
import com.xllyll.library.utils.ViewUtils;

import org.junit.Test;

public class SquareTest extends AppTest {

    private MainActivity main;
    private View refresh;
    private RecyclerView list;

    /**
     * The square fragment's view is looked up after the tap on 广场. refresh is the layout the drags
     * are sent to, and list is the RecyclerView whose adapter count is the number of sentences
     * loaded so far.
     */
    private void openSquare() {
        main = phone.start(MainActivity.class, null);
        phone.tap("广场");
        View square = Tabs.of(main, SquareFragment.class).getView();
        refresh = square.findViewById(R.id.refresh_layout);
        list = square.findViewById(R.id.recycler_view);
    }

    /**
     * Scrolls first and lets the phone settle, because findViewByPosition gives null for a
     * position with no laid-out view. The returned view may be a reused one, so read it right
     * after the call.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        phone.settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void tenSentencesAPageWithLoadMoreRefreshAndTheTappedOneOpened() {
        // Read before the square opens, so its counts are the baseline the row's numbers are
        // checked against.
        SentenceInfoModel s01 = Tabs.s01(phone);
        openSquare();
        assertEquals(10, list.getAdapter().getItemCount());
        // rows are reused: only cover type 4 (s02, s05, s08) is a 200dp circle, the others keep the layout's width
        for (int p = 0; p < 10; p++) {
            // Positions 1, 4 and 7 expect the 200dp circle; at a density of 2, dp2px gives
            // (int)(200 * 2 + 0.5) = 400 px. The other rows expect MATCH_PARENT, which is -1.
            int width = p == 1 || p == 4 || p == 7 ? ViewUtils.dp2px(main, 200) : ViewGroup.LayoutParams.MATCH_PARENT;
            assertEquals("row " + p, width, row(p).findViewById(R.id.image_view).getLayoutParams().width);
        }
        View row = row(0);
        assertEquals("晚风很轻\n月亮很圆\n今天也辛苦了\n", Tabs.text(row, R.id.text_view));
        assertEquals("- 佚名 -", Tabs.text(row, R.id.author_tv));
        assertEquals("" + s01.getCollectionCount(), Tabs.text(row, R.id.collection_num_tv));
        assertEquals("" + s01.getLikesCount(), Tabs.text(row, R.id.like_num_tv));
        // Tabs.picture waits for the cover to appear, so this also checks that the image download
        // finished.
        assertNotNull(Tabs.picture(phone, row.findViewById(R.id.image_view)));
        assertEquals("- 阿柚 -", Tabs.text(row(1), R.id.author_tv));

        // a drag up at the list's end loads the next page; a third page holds the last 4
        row(9);
        // A negative offset drags upward; the count then grows by one page, from 10 to 20.
        phone.drag(refresh, -200);
        phone.settle();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("把想做的事写下来\n然后一件一件划掉\n", Tabs.text(row(10), R.id.text_view));
        row(19);
        phone.drag(refresh, -200);
        phone.settle();
        // 20 + 4 = 24, since the third page holds only four sentences.
        assertEquals(24, list.getAdapter().getItemCount());
        // a drag down at the top starts again from the first page
        row(0);
        phone.drag(refresh, 200);
        phone.settle();
        // A refresh replaces the loaded rows rather than adding to them, so the count drops back
        // to one page.
        assertEquals(10, list.getAdapter().getItemCount());

        // The tap finds the row by its visible text; the detail screen's text must begin with the
        // row's lines followed by the author line.
        phone.tap("晚风很轻");
        assertTrue(phone.top() instanceof SentenceInfoActivity);
        assertTrue(phone.text(), phone.text().startsWith("晚风很轻\n月亮很圆\n今天也辛苦了\n- 佚名 -\n"));
    }

    @Test
    public void collectAndLikeOnARowNeedALoginAndFollowTheServer() {
        // Baseline taken before any click, while no user is logged in.
        SentenceInfoModel before = Tabs.s01(phone);
        openSquare();
        // Clicked before login: only the login toast appears, and the server's like count stays at
        // the baseline.
        row(0).findViewById(R.id.like_layout).performClick();
        phone.settle();
        assertEquals("您还未登录，请登录", phone.toast());
        assertEquals(before.getLikesCount(), Tabs.s01(phone).getLikesCount());

        login();
        // Fetched after login so the mine tab's collection and like totals can be read after the
        // clicks.
        View mine = Tabs.of(main, YDMineFragment.class).getView();
        row(0).findViewById(R.id.collection_layout).performClick();
        row(0).findViewById(R.id.like_layout).performClick();
        // Both clicks come before one settle; each is expected to reach the server once, adding
        // one to each count.
        phone.settle();
        SentenceInfoModel now = Tabs.s01(phone);
        assertTrue(now.isCollection() && now.isLikes());
        assertEquals(before.getCollectionCount() + 1, now.getCollectionCount());
        assertEquals(before.getLikesCount() + 1, now.getLikesCount());
        // The mine tab counts this user's own collections and likes; the test expects each to go
        // from zero to 1.
        assertEquals("1", Tabs.text(mine, R.id.mine_collection_num_tv));
        assertEquals("1", Tabs.text(mine, R.id.mine_like_num_tv));

        // after the next page reloads the list the row still shows the like, and a tap clears it
        row(9);
        phone.drag(refresh, -200);
        phone.settle();
        View row = row(0);
        // Icons are compared by the resource their drawable came from: _do is the set state, _un
        // the cleared one.
        assertEquals(R.mipmap.yd_collection_ic_do, Tabs.icon(row, R.id.collection_image_view));
        assertEquals(R.mipmap.yd_like_ic_do, Tabs.icon(row, R.id.like_image_view));
        assertEquals("" + now.getLikesCount(), Tabs.text(row, R.id.like_num_tv));
        row.findViewById(R.id.like_layout).performClick();
        phone.settle();
        assertEquals(R.mipmap.yd_like_ic_un, Tabs.icon(row, R.id.like_image_view));
        // Unliking lowers the shown count back to the baseline, and the server read below must
        // agree.
        assertEquals("" + before.getLikesCount(), Tabs.text(row, R.id.like_num_tv));
        now = Tabs.s01(phone);
        assertFalse(now.isLikes());
        assertEquals(before.getLikesCount(), now.getLikesCount());
        assertEquals("0", Tabs.text(mine, R.id.mine_like_num_tv));

        // after 退出登录 and a second user's login the row shows that user's flags
        Tabs.logout(phone);
        // newMobile gives a second account, whose flags for s01 start cleared although the totals
        // still include the first user's collection.
        Tabs.loginFromMine(phone, server, newMobile());
        phone.tap("广场");
        row = row(0);
        assertEquals(R.mipmap.yd_collection_ic_un, Tabs.icon(row, R.id.collection_image_view));
        // Still baseline + 1, from the first user's collection.
        assertEquals("" + (before.getCollectionCount() + 1), Tabs.text(row, R.id.collection_num_tv));
        row.findViewById(R.id.collection_layout).performClick();
        phone.settle();
        assertTrue(Tabs.s01(phone).isCollection());
        // The second user's collection adds to the first, giving baseline + 2.
        assertEquals("" + (before.getCollectionCount() + 2), Tabs.text(row, R.id.collection_num_tv));
    }
}
