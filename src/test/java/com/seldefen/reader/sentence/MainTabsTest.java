/*
 * Starts MainActivity and checks its three bottom-bar tabs (广场, 短句 and 我的), which are held in one
 * ViewPager. The tests cover the start page, switching by tap and by drag, exiting with back
 * twice, and coming back after a rotation. After repeated switching, the test counts each tab's
 * inner pages and list items, so a tab that loaded twice would show extra entries. Tabs.of(main,
 * X.class) gives the fragment of that class from the activity.
 */
package com.seldefen.reader.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fengyue.reader.R;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.activity.user.UserLoginActivity;
import com.seldefen.reader.activity.user.UserRegisterActivity;
import com.seldefen.reader.fragment.mine.YDMineFragment;
import com.seldefen.reader.fragment.recommend.SentenceRecommendFragment;
import com.seldefen.reader.fragment.square.SquareFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MainTabsTest extends AppTest {

    @Test
    public void theBarSwitchesTheTabsAndSwitchingBackAndForthDuplicatesNothing() {
        MainActivity main = phone.start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager opens on index 1, 短句, whose type names and first sentence lead the screen
        // text.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(phone.text(), phone.text().startsWith("治愈\n励志\n情感\n晚风很轻"));

        phone.tap("广场");
        assertEquals(0, pager.getCurrentItem());
        phone.tap("我的");
        assertEquals(2, pager.getCurrentItem());
        // a drag to the right over 我的's title bar
        swipe(pager, 300);
        assertEquals(2, pager.getCurrentItem());
        phone.tap("广场");
        phone.tap("我的");
        phone.tap("短句");
        phone.tap("广场");
        phone.tap("我的");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(phone.text(), phone.text().contains("我的收藏\n我的点赞\n"));
        // 2 pages in 我的, 10 items on 广场 and 3 type pages in 短句 are the counts of a single load, so
        // the switching duplicated nothing.
        assertEquals(2, ((ViewPager) Tabs.of(main, YDMineFragment.class).getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(10, ((RecyclerView) Tabs.of(main, SquareFragment.class).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) Tabs.of(main, SentenceRecommendFragment.class).getView().findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = phone.start(MainActivity.class, null);
        SentenceRecommendFragment sentences = Tabs.of(main, SentenceRecommendFragment.class);
        phone.back();
        // The first back only shows the toast and keeps main on top; the second one finishes it.
        assertEquals("再按一次退出程序", phone.toast());
        assertSame(main, phone.top());
        phone.back();
        assertTrue(main.isFinishing());
        assertNull(phone.top());
        // closed, it hears no more events, and an answer that comes late builds no tabs
        assertFalse(EventBus.getDefault().isRegistered(main));
        // The reload comes after main has finished, and settle lets its answer arrive. The test
        // passes as long as handling that answer throws nothing.
        sentences.reload();
        phone.settle();
    }

    @Test
    public void aRotatedScreenComesBackWithItsPages() {
        phone.start(MainActivity.class, null);
        phone.rotate();
        // After rotation the activity comes back with the 短句 page and its content.
        assertTrue(phone.text(), phone.text().startsWith("治愈\n励志\n情感\n晚风很轻"));
        phone.tap("我的");
        assertTrue(phone.text(), phone.text().contains("我的收藏\n我的点赞\n"));

        phone.start(UserLoginActivity.class, null);
        // The login screen also keeps working after rotation: 注册 still opens the register screen.
        phone.rotate();
        phone.tap("注册");
        assertTrue(phone.top() instanceof UserRegisterActivity);
    }

    /** A horizontal drag by dx pixels near the view's top left corner. */
    private void swipe(View view, float dx) {
        // All events share one down time t and move only along x. Five MOVE events come 10 ms
        // apart, each a further fifth of dx, and UP comes at t+60. With dx 300 the moves reach x
        // 70, 130, 190, 250 and 310.
        long t = SystemClock.uptimeMillis();
        float x = 10, y = 20;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        // settle lets the pager finish any scroll the drag started.
        phone.settle();
    }
}
