package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.message.MessageEvent;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.dto.PayRequest;
import com.seldefen.reader.dto.PayResponse;
import com.seldefen.reader.http.PayAction;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.annotation.Config;

/**
 * Helpers of the book and novel screen tests, on a phone-sized screen (Robolectric's default
 * 320x470dp leaves the book pages no room).
 */
@Config(qualifiers = "w360dp-h800dp")
public abstract class Screens extends AppTest {

    /** Counts the app's "user info changed" events (type 4). */
    public static class UserInfoEvents {
        public int count;

        @Subscribe
        public void on(MessageEvent event) {
            if (event.getType() == 4) {
                count++;
            }
        }
    }

    protected UserInfoEvents listenUserInfo() {
        UserInfoEvents events = new UserInfoEvents();
        EventBusCore.sharedCore().register(events);
        return events;
    }

    /** Robolectric lays out but never draws: a few frames let smooth scrolls (pager, drawer) end. */
    protected void draw() {
        for (int i = 0; i < 3; i++) {
            View root = phone.top().getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            phone.settle();
        }
    }

    /** Lets phone time pass until done holds (the server's answers take real time), at most about 5 s. */
    protected void until(BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            phone.settle();
        }
    }

    protected void untilShown(final String text) {
        until(() -> phone.text().contains(text));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(String id) {
        Activity top = phone.top();
        return (T) top.findViewById(top.getResources().getIdentifier(id, "id", "com.seldefen.reader"));
    }

    /** A finger put on the view's centre, moved dy pixels and lifted (dy 0: a tap). */
    protected void touch(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; dy != 0 && i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        phone.settle();
    }

    /**
     * Scrolls the list to its end and pulls it on (up: load more) or to its top and pulls down
     * (refresh), then waits for the list to hold that many rows.
     */
    protected void pull(View refreshLayout, final RecyclerView list, boolean up, final int rows) {
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        phone.settle();
        touch(refreshLayout, up ? -200 : 200);
        until(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** The list row holding the text shown on screen. */
    protected View row(String text) {
        View view = phone.find(text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the list that shows this text, scrolling the list to its end or top to find it. */
    protected View row(RecyclerView list, String text) {
        for (int end : new int[] {-1, list.getAdapter().getItemCount() - 1, 0}) {
            if (end >= 0) {
                list.scrollToPosition(end);
                phone.settle();
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    protected void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
        phone.pass(1);
    }

    /** 600 coins for the user: a package 1 order placed with the app's PayAction, paid by the test's own server call. */
    protected void buyCoins(UserResponse user) {
        PayRequest request = new PayRequest();
        request.setId(1);
        request.setType(2);
        request.setUserId(user.getUser().getId());
        final PayResponse[] order = new PayResponse[1];
        PayAction.payQimi(request, new HttpResponseHandler<PayResponse>() {
            @Override
            public void onResponse(PayResponse response, String msg) {
                order[0] = response;
            }
        });
        until(() -> order[0] != null);
        server.markOrderPaid(order[0].getOrderId());
    }
}
