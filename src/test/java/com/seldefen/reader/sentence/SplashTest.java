/*
 * Covers the launch flow: the LaunchActivity splash with its countdown and skip, a tap on the
 * launch image, and the agreement that MainActivity asks for first. Some tests stop ReaderServer
 * and restart it in a finally on the same port, so the app's base address stays valid for later
 * steps. What the splash starts is read from Robolectric's shadow records of started activities,
 * so a second, late start would show up as an extra record.
 */
package com.seldefen.reader.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fengyue.reader.R;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;

import backend.ReaderServer;

public class SplashTest extends AppTest {

    @Test
    public void skipOpensMainAtOnceAndTheNextStartAnswersFromTheSavedLaunchInfo() {
        phone.start(LaunchActivity.class, null);
        // The launch info from the server is saved in HQFDataCore with a show time of 3.
        assertEquals(3, (int) HQFDataCore.sharedCore().getLaunch().getShowTime());
        phone.tap("跳过");
        Activity main = phone.top();
        assertTrue(main instanceof MainActivity);
        phone.pass(3);
        // After 3 more seconds, the countdown must not have put another MainActivity over the one
        // the skip opened.
        assertSame("the countdown opened MainActivity again", main, phone.top());

        // offline, the next start counts down the saved 3 s (2 s without launch info)
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            phone.start(LaunchActivity.class, null);
            assertTrue(phone.text(), phone.text().startsWith("2s跳过"));
        } finally {
            server = ReaderServer.start(port);
        }
    }

    @Test
    public void leavingTheSplashBeforeItsEndOpensNothingLater() {
        // skipped before the launch answer came
        ActivityController<LaunchActivity> skipped = Robolectric.buildActivity(LaunchActivity.class).setup();
        skipped.get().findViewById(R.id.skip_layout).performClick();
        phone.pass(6);
        // Six seconds outlasts the countdown, yet the only record is the skip's MainActivity, and
        // no second one follows.
        assertEquals(MainActivity.class.getName(), shadowOf(skipped.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(skipped.get()).getNextStartedActivity());

        // back during the countdown
        LaunchActivity splash = phone.start(LaunchActivity.class, null);
        // Back finishes the splash during the countdown, and nothing is started in the five
        // seconds after.
        phone.back();
        assertNull(phone.top());
        phone.pass(5);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingTheLaunchImageOpensTheWorkOverMain() {
        phone.start(LaunchActivity.class, null);
        phone.tap("#show_image_view");
        // The launch image opens 星港少年's info screen, and MainActivity is beneath it after back.
        assertTrue(phone.top() instanceof BookInfoActivity);
        assertTrue(phone.text(), phone.text().contains("星港少年"));
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);

        // as LaunchActivity hands on a launch info of showType 1
        Intent intent = new Intent().putExtra("type", Integer.valueOf(0)).putExtra("showType", Integer.valueOf(1)).putExtra("bookId", "201");
        phone.start(MainActivity.class, intent);
        assertTrue(phone.top() instanceof NovelInfoActivity);
        assertTrue(phone.text(), phone.text().contains("长街灯火"));
    }

    @Test
    public void theAgreementIsAskedUntilAccepted() {
        // Clears the stored consent so MainActivity asks again.
        HQFDataCore.sharedCore().deleteIsAgreeAgreement();
        MainActivity main = phone.start(MainActivity.class, null);
        assertTrue(phone.text(), phone.text().startsWith("用户协议与隐私政策\n欢迎使用本应用！"));
        assertTrue(phone.text(), phone.text().endsWith("不同意\n同意\n"));
        phone.tap("不同意");
        assertTrue(main.isFinishing());
        // Refusing finishes MainActivity and leaves the consent false.
        assertFalse(HQFDataCore.sharedCore().getIsAgreeAgreement());

        main = phone.start(MainActivity.class, null);
        phone.tap("同意");
        assertTrue(HQFDataCore.sharedCore().getIsAgreeAgreement());
        // Accepting stores the consent, then requests storage permission and shows the tab bar.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(phone.text(), phone.text().endsWith("广场\n短句\n我的\n"));

        phone.start(MainActivity.class, null);
        assertTrue(phone.text(), phone.text().endsWith("广场\n短句\n我的\n"));
        // Once the consent is stored, the next start goes straight to the tabs with no dialog.
        assertFalse(phone.text(), phone.text().contains("同意"));
    }
}
