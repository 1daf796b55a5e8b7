package com.seldefen.reader.sentence;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.seldefen.reader.Phone;
import com.seldefen.reader.http.SentenceAction;

import java.util.List;

/** Small helpers for reading MainActivity's tabs and what the server holds. */
class Tabs {

    static <T extends Fragment> T of(FragmentActivity main, Class<T> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The image view's picture, waiting a little for it to load. */
    static Drawable picture(Phone phone, View view) {
        for (int i = 0; i < 20 && ((ImageView) view).getDrawable() == null; i++) {
            phone.settle();
        }
        return ((ImageView) view).getDrawable();
    }

    /** The resource the image view's drawable was made from. */
    static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Draws the screen every 0.1 s for a second, as the phone does: Robolectric does not draw, and
     * a ViewPager moves on with its animated scroll only while it is drawn.
     */
    static void frames(Phone phone) {
        for (int i = 0; i < 10; i++) {
            View screen = phone.top().getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            phone.pass(0.1);
        }
    }

    /** A finger drag of dy pixels straight down (up when negative) over the view. */
    static void drag(Phone phone, View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        phone.settle();
    }

    /** Sentence s01 as the server now shows it to the current user (the first of the square). */
    static SentenceInfoModel s01(Phone phone) {
        final SentenceInfoModel[] first = new SentenceInfoModel[1];
        SentenceAction.square(1, 1, new HttpResponseListHandler<SentenceInfoModel>() {
            @Override
            public void onResponse(List<SentenceInfoModel> models, int count, String msg) {
                first[0] = models.get(0);
            }
        });
        for (int i = 0; i < 20 && first[0] == null; i++) {
            phone.settle();
        }
        assertNotNull(first[0]);
        return first[0];
    }
}
