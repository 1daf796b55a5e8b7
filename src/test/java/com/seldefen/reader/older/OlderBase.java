/*
 * Shared helpers for the older screens' tests, all built on the phone driver from AppTest. Waits
 * come in pairs: until polls the phone for a condition, and an assert then repeats it, so a
 * timeout fails with the screen text or expected value. Fragment tests get a bare FragmentActivity
 * host. The pull helpers drive an XYRefreshLayout and read its status text to tell when a load has
 * ended.
 */
package com.seldefen.reader.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.core.HQFCore;
import com.xllyll.library.view.refresh.XYRefreshLayout;

/** Helpers of the older screens' tests: a plain host for a fragment, waits, pulls and frames. */
abstract class OlderBase extends AppTest {

    /** A plain FragmentActivity holding the fragment, added by the fragment manager. */
    protected FragmentActivity host(Fragment fragment) {
        FragmentActivity host = phone.start(FragmentActivity.class, null);
        // commitNow attaches the fragment synchronously, and settle then lets its first loads run
        // before the caller looks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        phone.settle();
        return host;
    }

    /** Makes the current user (a bare one when nobody is logged in) one with an ad name: content type 1. */
    protected void novelMode() {
        // Reuses the logged-in user or builds an empty one, sets its ad name, and stores it back
        // in HQFCore for the screens to read.
        UserResponse response = HQFCore.sharedCore().getUserResponse();
        if (response == null) {
            response = new UserResponse();
            response.setUser(new CartonnUser());
        }
        response.getUser().setAdName("spread");
        HQFCore.sharedCore().setUserResponse(response);
    }

    /** Lets the phone run until the screen shows every word (a few seconds at most), then asserts it. */
    protected void see(String... words) {
        phone.until(() -> shows(words));
        // Repeating the check after until makes a timeout fail with the screen text as the
        // message.
        assertTrue(phone.text(), shows(words));
    }

    /** Lets the phone run until the word is gone from the screen, then asserts it. */
    protected void gone(String word) {
        phone.until(() -> !phone.text().contains(word));
        assertTrue(phone.text(), !phone.text().contains(word));
    }

    /**
     * True only when every word appears in one snapshot of the text; with no words it is true.
     */
    private boolean shows(String... words) {
        String text = phone.text();
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    protected void toast(String expected) {
        // The expected text comes first in equals, so a null toast just reads as not yet.
        phone.until(() -> expected.equals(phone.toast()));
        assertEquals(expected, phone.toast());
    }

    /** Waits for the answer an app call puts in box[0]. */
    protected <T> T await(T[] box) {
        // box is a one-slot array the caller's handler fills; returns box[0] once it is non-null.
        phone.until(() -> box[0] != null);
        assertTrue("no answer", box[0] != null);
        return box[0];
    }

    /** The id in the "bookInfo" extra (the work's JSON) a list puts for the detail screens. */
    protected static int bookInfoId(Intent intent) {
        // Parses the whole bookInfo JSON only for its id; getIntValue gives 0 when the id is
        // absent.
        return JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id");
    }

    protected <T extends Activity> T opened(Class<T> cls) {
        // Requires an exact class match, so a subclass of cls on top fails.
        assertEquals(cls, phone.top().getClass());
        return cls.cast(phone.top());
    }

    /**
     * Drags dyDp on the layout (down > 0: refresh; up < 0: load more), checks the layout's state text ("刷新中..." / "加载中...") shows, then waits
     * for the answer that ends it.
     */
    protected void pullAndWait(XYRefreshLayout layout, float dyDp) {
        // Converts dp to px with the screen density: at density 2, -100dp drags -200px.
        phone.drag(layout, dyDp * layout.getResources().getDisplayMetrics().density);
        // The status text must already show right after the drag, before the answer arrives.
        assertEquals(dyDp > 0 ? "刷新中..." : "加载中...", pulling(layout));
        phone.until(() -> pulling(layout) == null);
        assertEquals(null, pulling(layout));
    }

    /**
     * The first visible TextView child of the layout is taken as its status line; null means no
     * load is in progress.
     */
    private static String pulling(XYRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /** The first view of that class under root. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first search that checks the root before its children, in child order; returns
        // null when nothing matches.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
