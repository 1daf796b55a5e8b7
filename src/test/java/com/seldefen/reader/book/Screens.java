/*
 * Shared helpers for the book screen tests, all run on the 360x800dp screen set by the class's
 * Config. They wrap the phone driver from AppTest: finding views by id name on the top activity,
 * waiting for text, pulling lists, finding list rows by their text, and funding a user through the
 * app's own order call plus the test server. Row lookups only see the RecyclerView's attached
 * children, so they scroll and settle before they search.
 */
package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
        /**
         * Counts only events delivered after listenUserInfo has registered this instance.
         */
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
        // The returned instance stays registered with the app's bus, and callers read count after
        // driving the screen.
        EventBusCore.sharedCore().register(events);
        return events;
    }

    protected void untilShown(final String text) {
        phone.until(() -> phone.text().contains(text));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(String id) {
        Activity top = phone.top();
        // Resolves the id name against the app package's resources at run time; an unknown name
        // gives id 0, and nothing is found.
        return (T) top.findViewById(top.getResources().getIdentifier(id, "id", "com.seldefen.reader"));
    }

    /**
     * Scrolls the list to its end and pulls it on (up: load more) or to its top and pulls down
     * (refresh), then waits for the list to hold that many rows.
     */
    protected void pull(View refreshLayout, final RecyclerView list, boolean up, final int rows) {
        // Scrolls to the edge where the drag triggers loading: the last index, itemCount - 1, for
        // up, and position 0 for down.
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        phone.settle();
        // A negative dy drags up to load more; a positive dy drags down to refresh.
        phone.drag(refreshLayout, up ? -200 : 200);
        phone.until(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** The list row holding the text shown on screen. */
    protected View row(String text) {
        View view = phone.find(text);
        // Climbs from the found view until its parent is the RecyclerView. For text that is not in
        // any list, the climb leaves the view tree and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the list that shows this text, scrolling the list to its end or top to find it. */
    protected View row(RecyclerView list, String text) {
        // -1 searches the attached rows without scrolling, then the last position, then position
        // 0. With 13 items, it checks the current rows, then after scrolling to 12, then after
        // scrolling to 0.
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

    /**
     * A TextView matches only on its whole text. ViewGroups are searched depth-first, and any
     * other view never matches.
     */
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
        // Lets the phone run on after the click, because callers check its effects right after.
        phone.pass(1);
    }

    /** 600 coins for the user: a package 1 order placed with the app's PayAction, paid by the test's own server call. */
    protected void buyCoins(UserResponse user) {
        // Sends id 1 and type 2 as the package order; the user id ties the order to the logged-in
        // user.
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
        phone.until(() -> order[0] != null);
        // Payment goes through the test server alone, so the order id from the app's answer is all
        // that is needed to credit the coins.
        server.markOrderPaid(order[0].getOrderId());
    }
}
