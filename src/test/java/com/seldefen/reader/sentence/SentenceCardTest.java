/*
 * Checks the sentence cards of the 短句 tab: one tab per type, the counts a card shows, and opening
 * a tapped card. Collecting and liking need a login and must keep their state when the pager
 * remakes a card's view or a second user logs in. Tabs.s01(phone) is read before and after each
 * action, and its counts and flags are compared with the labels and icons on card().
 */
package com.seldefen.reader.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fengyue.reader.R;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.home.SentenceInfoActivity;
import com.seldefen.reader.activity.main.MainActivity;

import org.junit.Test;

public class SentenceCardTest extends AppTest {

    /** The card on screen. */
    private View card() {
        // Starts at the like button of the card on screen and climbs to the direct child of the
        // ViewPager, which is the card's root view.
        View view = phone.find("#like_layout");
        while (!(view.getParent() instanceof ViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void oneTabPerTypeEachWithItsCardsAndATappedCardOpens() {
        SentenceInfoModel s01 = Tabs.s01(phone);
        phone.start(MainActivity.class, null);
        assertTrue(phone.text(), phone.text().startsWith("治愈\n励志\n情感\n晚风很轻\n月亮很圆\n今天也辛苦了\n"));
        assertEquals("" + s01.getCollectionCount(), Tabs.text(card(), R.id.collection_num_tv));
        assertEquals("" + s01.getLikesCount(), Tabs.text(card(), R.id.like_num_tv));
        // The first type's pager holds 8 cards.
        assertEquals(8, ((ViewPager) card().getParent()).getAdapter().getCount());

        phone.tap("励志");
        // pass(1) gives the tab switch and its load a second before the text is read.
        phone.pass(1);
        assertTrue(phone.text(), phone.text().contains("每一步都算数\n哪怕只是很小的一步\n"));
        phone.tap("每一步都算数");
        assertTrue(phone.top() instanceof SentenceInfoActivity);
        assertTrue(phone.text(), phone.text().startsWith("每一步都算数\n哪怕只是很小的一步\n- 北辰 -\n"));
    }

    @Test
    public void collectAndLikeOnACardNeedALoginAndSurviveARebuiltCard() {
        SentenceInfoModel before = Tabs.s01(phone);
        phone.start(MainActivity.class, null);
        phone.tap("#collection_layout");
        assertEquals("您还未登录，请登录", phone.toast());
        // Logged out, the tap only shows the toast, and the server's collection count stays as it
        // was.
        assertEquals(before.getCollectionCount(), Tabs.s01(phone).getCollectionCount());

        login();
        phone.tap("#collection_layout");
        phone.tap("#like_layout");
        SentenceInfoModel now = Tabs.s01(phone);
        assertTrue(now.isCollection() && now.isLikes());
        // Liking adds exactly one to the server's like count, and the card shows the new counts.
        assertEquals(before.getLikesCount() + 1, now.getLikesCount());
        assertEquals("" + now.getCollectionCount(), Tabs.text(card(), R.id.collection_num_tv));
        assertEquals("" + now.getLikesCount(), Tabs.text(card(), R.id.like_num_tv));

        // the pager drops the card's view four cards on and makes it again on the way back
        ViewPager cards = (ViewPager) card().getParent();
        // Going to card 7 and back to 0 makes card 0's view again, which must take the liked icon
        // and count from the model.
        cards.setCurrentItem(7);
        phone.pass(1);
        cards.setCurrentItem(0);
        phone.pass(1);
        assertEquals(R.mipmap.yd_like_ic_do, Tabs.icon(card(), R.id.like_image_view));
        assertEquals("" + now.getLikesCount(), Tabs.text(card(), R.id.like_num_tv));
        phone.tap("#like_layout");
        // Unliking restores the icon, the label and the server's count to their first values.
        assertEquals(R.mipmap.yd_like_ic_un, Tabs.icon(card(), R.id.like_image_view));
        assertEquals("" + before.getLikesCount(), Tabs.text(card(), R.id.like_num_tv));
        now = Tabs.s01(phone);
        assertFalse(now.isLikes());
        assertEquals(before.getLikesCount(), now.getLikesCount());

        // after 退出登录 and a second user's login the card is rebuilt with that user's flags
        Tabs.logout(phone);
        Tabs.loginFromMine(phone, server, newMobile());
        phone.tap("短句");
        // The new user has not collected this sentence, so the icon shows the un state while the
        // count still includes the first user's collection.
        assertEquals(R.mipmap.yd_collection_ic_un, Tabs.icon(card(), R.id.collection_image_view));
        assertEquals("" + now.getCollectionCount(), Tabs.text(card(), R.id.collection_num_tv));
        phone.tap("#collection_layout");
        assertTrue(Tabs.s01(phone).isCollection());
        // This user's collect adds one more to that count.
        assertEquals("" + (now.getCollectionCount() + 1), Tabs.text(card(), R.id.collection_num_tv));
    }
}
