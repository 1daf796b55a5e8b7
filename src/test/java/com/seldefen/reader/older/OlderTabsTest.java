/*
 * Hosts RecommendFragment, BookShelfFragment and MineFragment, each in a plain activity, and
 * checks what each loads from the test server and where its taps lead. It also checks how each
 * reacts when the content mode switches or a user logs in. opened asserts which activity was
 * started, and each back returns to the host before the next tap. Mine's counts come from server
 * state the test first creates through BookAction and PayAction, so that setup must finish before
 * Mine is hosted again.
 */
package com.seldefen.reader.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.CartonnUser;
import com.seldefen.reader.activity.home.BookCollectionActivity;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.ClassifyActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.activity.home.SearchActivity;
import com.seldefen.reader.activity.mine.ReadingNotesActivity;
import com.seldefen.reader.activity.mine.SettingActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.activity.user.UserLoginActivity;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.IndexCartoon;
import com.seldefen.reader.dto.PayRequest;
import com.seldefen.reader.dto.PayResponse;
import com.seldefen.reader.fragment.bookshelf.BookShelfFragment;
import com.seldefen.reader.fragment.mine.MineFragment;
import com.seldefen.reader.fragment.recommend.RecommendFragment;
import com.seldefen.reader.fragment.recommend.cell.NovelCell;
import com.seldefen.reader.http.BookAction;
import com.seldefen.reader.http.PayAction;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;

/** RecommendFragment, BookShelfFragment and MineFragment, each hosted in a plain activity. */
public class OlderTabsTest extends OlderBase {

    @Test
    public void recommendShowsTheBannersAndSectionsAndOpensTheirScreens() {
        host(new RecommendFragment());
        see("人气推荐", "云上的猫", "星港少年", "樱花便利店");
        firstBanner().performClick();
        phone.settle();
        // The first banner points at work 101, which it passes as the bookId extra.
        assertEquals(101, opened(BookInfoActivity.class).getIntent().getIntExtra("bookId", 0));
        phone.back();
        phone.tap("云上的猫");
        assertEquals(103, bookInfoId(opened(BookInfoActivity.class).getIntent()));
        phone.back();
        phone.tap("搜索");
        opened(SearchActivity.class);
        phone.back();
        phone.tap("分类");
        opened(ClassifyActivity.class);
        phone.back();

        // pull to refresh: the sections are fetched again (and cached again)
        HQFDataCore.sharedCore().saveIndexCartoons(0, new ArrayList<IndexCartoon>());
        pullAndWait(find(phone.screen(), XYRefreshLayout.class), 100);
        assertEquals(2, HQFDataCore.sharedCore().getIndexCartoons(0).size());

        // a user in novel mode gets the novel banners and sections
        novelMode();
        host(new RecommendFragment());
        see("编辑推荐", "长街灯火", "剑起青云", "雾港疑案");
        firstBanner().performClick();
        phone.settle();
        // In novel mode the first banner carries 201 and opens NovelInfoActivity.
        assertEquals(201, opened(NovelInfoActivity.class).getIntent().getIntExtra("bookId", 0));
        phone.back();
        phone.tap("剑起青云");
        assertEquals(202, bookInfoId(opened(NovelInfoActivity.class).getIntent()));
    }

    @Test
    public void bookShelfListsTheServersShelfAndOpensAWork() {
        BookShelfFragment shelf = new BookShelfFragment();
        host(shelf);
        see("星港少年", "樱花便利店", "云上的猫");
        pullAndWait(find(phone.screen(), XYRefreshLayout.class), 100);
        phone.tap("樱花便利店");
        assertEquals(102, bookInfoId(opened(BookInfoActivity.class).getIntent()));
        phone.back();

        // the content type changes under the shelf: its next load makes novel cells
        novelMode();
        // reload runs on the shelf that is already hosted, so the same RecyclerView must switch to
        // NovelCell. until polls because the load answers asynchronously.
        shelf.reload();
        RecyclerView list = find(phone.screen(), RecyclerView.class);
        phone.until(() -> list.findViewHolderForAdapterPosition(0) instanceof NovelCell);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof NovelCell);

        // A fresh shelf hosted in novel mode lists the novels with their author lines.
        host(new BookShelfFragment());
        see("长街灯火", "作者:林晚", "剑起青云", "雾港疑案");
        phone.tap("雾港疑案");
        assertEquals(203, bookInfoId(opened(NovelInfoActivity.class).getIntent()));
    }

    @Test
    public void mineShowsTheLoginPromptOrTheUsersCountsFromTheServer() {
        FragmentActivity host = host(new MineFragment());
        see("小伙伴,点击我登录吧");
        // Logged out, both the coin count and the collection count read 0.
        assertEquals("0", text(R.id.shubi_textview));
        assertEquals("0", text(R.id.shoucang_textview));
        phone.tap("小伙伴");
        opened(UserLoginActivity.class);
        phone.back();
        phone.tap("我的收藏");
        opened(UserLoginActivity.class);
        phone.back();
        phone.tap("#mine_user_header");
        opened(UserLoginActivity.class);
        phone.back();
        // The login screen was also started for result, which the host's shadow records alongside
        // the plain start.
        assertEquals(new ComponentName(host, UserLoginActivity.class), shadowOf(host).getNextStartedActivityForResult().intent.getComponent());

        // a user with a collection and a paid order of 600 coins
        CartonnUser user = login().getUser();
        final Boolean[] collected = new Boolean[1];
        BookAction.addCollection(user.getId(), 102, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean ok, String msg) {
                collected[0] = ok;
            }
        });
        await(collected);
        final PayResponse[] order = new PayResponse[1];
        PayRequest request = new PayRequest();
        request.setId(1);
        request.setType(1);
        PayAction.payQimi(request, new HttpResponseHandler<PayResponse>() {
            @Override
            public void onResponse(PayResponse data, String msg) {
                order[0] = data;
            }
        });
        // await returns the order once the callback fills it, and marking it paid on the server
        // makes the next load of Mine read 600 coins.
        server.markOrderPaid(await(order).getOrderId());

        // A new MineFragment is hosted after the login and setup, so it loads the logged-in state.
        host = host(new MineFragment());
        see(user.getUsername());
        // until waits for the server's counts to replace the placeholder before the asserts run.
        phone.until(() -> text(R.id.shubi_textview).equals("600"));
        assertEquals("600", text(R.id.shubi_textview));
        assertEquals("1", text(R.id.shoucang_textview));
        // The same answer is saved in HQFDataCore, with score and collect count matching the
        // labels.
        CartonnUser saved = HQFDataCore.sharedCore().getUserResponse().getUser();
        assertEquals(600, (int) saved.getScore());
        assertEquals(1, (int) saved.getCollectCount());
        phone.tap("我的收藏");
        opened(BookCollectionActivity.class);
        phone.back();
        phone.tap("充值中心");
        opened(RechargeCenterActivity.class);
        phone.back();
        phone.tap("阅读记录");
        opened(ReadingNotesActivity.class);
        phone.back();
        phone.tap("设置");
        opened(SettingActivity.class);
        phone.back();
        // logged in, the avatar only opens the chooser
        phone.tap("#mine_user_header");
        // The avatar tap leaves the host on top and starts an ACTION_PICK for images, recorded as
        // started for result.
        assertEquals(host, phone.top());
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, chooser.getAction());
        assertEquals("image/*", chooser.getType());
    }

    /** The banner strip's first page once it shows its image; the strip holds the server's two banners. */
    private ImageView firstBanner() {
        ViewPager banner = find(phone.screen(), ViewPager.class);
        // The image loads asynchronously, so the check waits until the first page has a drawable.
        phone.until(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        assertEquals(2, banner.getChildCount());
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());
        return (ImageView) banner.getChildAt(0);
    }

    /**
     * Reads the label from the activity on top, which is the fragment's host.
     */
    private String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }
}
