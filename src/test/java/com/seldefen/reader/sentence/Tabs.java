/*
 * Test helpers shared by the sentence tests: they find a fragment of MainActivity by class, read
 * text and drawables from row views, log in and out through the UI, and ask the server directly
 * for the square's first sentence. The login helper waits for the server's SMS code and for
 * MainActivity to come back on top, while logout only taps.
 */
package com.seldefen.reader.sentence;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.seldefen.reader.Phone;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.http.SentenceAction;

import java.util.List;

import backend.ReaderServer;

/** Small helpers for reading MainActivity's tabs and what the server holds. */
class Tabs {

    /**
     * Returns the first fragment of the given class that the support fragment manager holds. If
     * there is none, the test fails with an AssertionError instead of getting null.
     */
    static <T extends Fragment> T of(FragmentActivity main, Class<T> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * A view that is not a TextView throws ClassCastException, and an id with no view under parent
     * throws NullPointerException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The image view's picture, waiting a little for it to load. */
    static Drawable picture(Phone phone, final View view) {
        phone.until(() -> ((ImageView) view).getDrawable() != null);
        return ((ImageView) view).getDrawable();
    }

    /** The resource the image view's drawable was made from. */
    static int icon(View parent, int id) {
        // Uses Robolectric's shadow of the drawable to recover the resource id, which a plain
        // Drawable does not expose.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Logs the mobile in from MainActivity as a user does: 我的, the header, the code login. */
    static void loginFromMine(Phone phone, ReaderServer server, String mobile) {
        phone.tap("我的");
        phone.tap("#user_header_image_view");
        // Index 0 takes the mobile and index 1 the SMS code below, in the order of the login
        // screen's inputs.
        phone.type(0, mobile);
        phone.tap("获取验证码");
        // The code is read from the test server instead of an SMS; the wait covers the request
        // that 获取验证码 starts.
        phone.until(() -> server.smsCode(mobile) != null);
        phone.type(1, server.smsCode(mobile));
        phone.tap("登录");
        // Returns only once MainActivity is on top again, so callers can tap its tabs straight
        // away.
        phone.until(() -> phone.top() instanceof MainActivity);
    }

    /** 我的, 设置, 退出登录. */
    static void logout(Phone phone) {
        phone.tap("我的");
        phone.tap("设置");
        phone.tap("退出登录");
    }

    /** Sentence s01 as the server now shows it to the current user (the first of the square). */
    static SentenceInfoModel s01(Phone phone) {
        // A one-element array lets the anonymous handler pass its result out, since a captured
        // local must be effectively final.
        final SentenceInfoModel[] first = new SentenceInfoModel[1];
        SentenceAction.square(1, 1, new HttpResponseListHandler<SentenceInfoModel>() {
            @Override
            public void onResponse(List<SentenceInfoModel> models, int count, String msg) {
                // models.get(0) needs the server to return at least one sentence.
                first[0] = models.get(0);
            }
        });
        phone.until(() -> first[0] != null);
        // If the wait ends with no answer, this fails the test rather than returning null.
        assertNotNull(first[0]);
        return first[0];
    }
}
