/*
 * Drives the recharge screen against the test server. Logged out, it only toasts and leaves its
 * grid empty. Logged in, it lays out five packages three to a row, moves the selection on tap, and
 * hands orders to the two payment SDKs, whose log lines the test reads back. The server balance is
 * read through UserAction in score(), and coins are credited only when server.markOrderPaid runs.
 * The second test feeds synthetic pay results through the SDK's own channel into the exported
 * callback activity.
 */
package com.seldefen.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.activity.home.BookReaderActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.http.UserAction;
import com.seldefen.reader.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargeCenterTest extends Screens {

    @Test
    public void showsThePackagesAndHandsOrdersToWeChatAndAlipayUnpaid() {
        // Without a login the screen toasts and never fills its grid, so the child count stays 0.
        phone.start(RechargeCenterActivity.class, null);
        assertEquals("用户未登录", phone.toast());
        assertEquals(0, ((RecyclerView) view("recycler_view")).getChildCount());
        phone.back();

        UserResponse user = login();
        // Puts 600 coins on the server for this user; the 570 expected below depends on this
        // purchase followed by the chapter charge.
        buyCoins(user);
        // Reading a priced chapter stores the balance the chapter answer carries (600 - 30).
        phone.start(BookReaderActivity.class, new Intent().putExtra("workId", 101).putExtra("chapterId", 10104));
        untilShown("第4话 跃迁");
        phone.back();

        phone.start(RechargeCenterActivity.class, null);
        final RecyclerView grid = view("recycler_view");
        // Waits for all five package cells, because the layout checks below index cells 0 to 4.
        phone.until(() -> grid.getChildCount() == 5);
        assertEquals("570", ((TextView) view("shubi_text_view")).getText());
        String screen = phone.text();
        for (String word : new String[] {"600\n书币\n6.0\n赠送0书币", "3000\n书币\n30.0\n赠送500书币", "包月会员\n18.0\n全场书籍免费阅读"}) {
            assertTrue(word + " in\n" + screen, screen.contains(word));
        }
        // Cells 0 and 2 share a top, cell 1 sits to the right, and cell 3 starts a lower row at
        // cell 0's left; together these hold only for a three-column grid.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getTop());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(3).getLeft());
        // Before any tap, cell 2 (3000 coins) is the preselected package: sb_text_view shows its
        // amount and it carries bg2, the background a selected cell has.
        assertEquals("3000", ((TextView) view("sb_text_view")).getText());
        assertEquals(R.drawable.hqf_recharge_center_bg2, background(grid, 2));
        // Tapping 600 moves both the amount and bg2 to cell 0, and cell 2 drops back to bg1.
        phone.tap("600");
        assertEquals("600", ((TextView) view("sb_text_view")).getText());
        assertEquals(R.drawable.hqf_recharge_center_bg2, background(grid, 0));
        assertEquals(R.drawable.hqf_recharge_center_bg1, background(grid, 2));

        // The default method is the first SDK; here it logs under XYLOG and ends in an exception,
        // so exactly these two entries are the expected end state.
        phone.tap("立即支付");
        phone.until(() -> logs("XYLOG").contains("开始异常"));
        assertEquals("[checkArgs 成功, 开始异常]", logs("XYLOG").toString());

        phone.tap("支付宝支付");
        phone.tap("立即支付");
        // The second SDK logs its result under the msp tag; the regex pulls out the status code,
        // the memo that becomes the toast, and the order's payerTransGuid.
        phone.until(() -> !logs("msp").isEmpty());
        Matcher result = Pattern.compile("resultStatus=(\\d+).*memo=([^,]+).*payerTransGuid=(\\d+)").matcher(logs("msp").get(0));
        assertTrue(logs("msp").toString(), result.find());
        // The status must not be 9000, and the balance stays 570 until that guid is marked paid on
        // the server, which adds the 600-coin package: 570 + 600 = 1170.
        assertNotEquals("9000", result.group(1));
        // the answer's message is shown
        phone.until(() -> result.group(2).equals(phone.toast()));
        assertEquals(result.group(2), phone.toast());
        assertEquals(570, score());
        server.markOrderPaid(result.group(3));
        assertEquals(570 + 600, score());
    }

    @Test
    public void weChatsPayResultOpensTheCallbackScreenThatShowsItAndCloses() throws Exception {
        // The started activity is the context the SDK sends from, and it must be back on top after
        // every callback, which shows the callback screen closed itself.
        Activity any = phone.start(RechargeCenterActivity.class, null);
        ComponentName name = new ComponentName("com.seldefen.reader", WXPayEntryActivity.class.getName());
        // The callback activity has to be exported, or the SDK channel could not start it from
        // outside the app.
        assertTrue(any.getPackageManager().getActivityInfo(name, 0).exported);
        // codes and shown are parallel arrays: each error code must produce the toast at the same
        // index.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM};
        String[] shown = {"支付成功", "用户取消支付", "支付失败"};
        for (int i = 0; i < codes.length; i++) {
            // the intent WeChat sends back, made by the SDK's own channel
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = name.getPackageName();
            args.targetClassName = name.getClassName();
            args.bundle = bundle;
            assertTrue(MMessageActV2.send(any, args));
            // settle lets the callback activity start, toast and finish before the assertions run.
            phone.settle();
            assertEquals(shown[i], phone.toast());
            assertSame(any, phone.top());
        }
    }

    /**
     * Compares selection state by drawable resource id, read through the Robolectric shadow of the
     * cell's center_layout background.
     */
    private int background(RecyclerView grid, int cell) {
        return shadowOf(grid.getChildAt(cell).findViewById(R.id.center_layout).getBackground()).getCreatedFromResId();
    }

    /**
     * Copies the message of every Robolectric log item under the tag, in logged order; an empty
     * list means nothing has been logged yet.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The user's coins on the server. */
    private int score() {
        // A one-slot array lets the anonymous handler pass its answer out; until polls it, so this
        // blocks the test until the server answers.
        final CartonnUser[] user = new CartonnUser[1];
        UserAction.userInfo(new HttpResponseHandler<CartonnUser>() {
            @Override
            public void onResponse(CartonnUser data, String msg) {
                user[0] = data;
            }
        });
        phone.until(() -> user[0] != null);
        return user[0].getScore();
    }
}
