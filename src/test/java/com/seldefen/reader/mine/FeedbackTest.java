/*
 * Checks the feedback screen opened from settings. Submitting is refused with a toast until both
 * the description (field 0) and the contact (field 1) are filled. Then the server gets exactly one
 * new record and the screen closes back to settings. With a bookId extra, the same screen files a
 * report instead, carrying the book id and the chosen spinner category.
 */
package com.seldefen.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.fengyue.reader.R;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.mine.FeedbackActivity;
import com.seldefen.reader.activity.mine.SettingActivity;

import org.junit.Test;

import java.util.List;

public class FeedbackTest extends AppTest {

    @Test
    public void feedbackNeedsDescriptionAndContactThenReachesTheServer() {
        UserResponse user = login();
        phone.start(SettingActivity.class, null);
        phone.tap("意见反馈");
        assertTrue(phone.top() instanceof FeedbackActivity);
        phone.until(() -> phone.text().contains("色情低俗"));
        assertTrue(phone.text(), phone.text().contains("意见反馈\n色情低俗"));
        phone.tap("提交");
        assertEquals("请输入描述", phone.toast());
        phone.type(0, "字太小了");
        phone.tap("提交");
        assertEquals("请输入联系方式", phone.toast());
        phone.type(1, "13800000000");
        // Counting before the submit keeps the check independent of records left by other tests,
        // and the new record sits at index before.
        int before = server.feedbacks().size();
        phone.tap("提交");
        phone.until(() -> phone.top() instanceof SettingActivity);
        assertTrue(phone.top() instanceof SettingActivity);
        List<JSONObject> feedbacks = server.feedbacks();
        assertEquals(before + 1, feedbacks.size());
        JSONObject stored = feedbacks.get(before);
        assertEquals("字太小了", stored.getString("feedbackContent"));
        assertEquals("13800000000", stored.getString("mobile"));
        // userId ties the stored feedback to the logged-in user.
        assertEquals(user.getUser().getId(), stored.getInteger("userId"));
    }

    @Test
    public void withABookIdItFilesAReportInTheChosenCategory() {
        login();
        phone.start(SettingActivity.class, null);
        // as the readers open it
        phone.top().startActivity(new Intent(phone.top(), FeedbackActivity.class).putExtra("bookId", 201));
        phone.until(() -> phone.text().contains("色情低俗"));
        assertTrue(phone.text(), phone.text().contains("投诉建议\n色情低俗"));
        Spinner spinner = phone.top().findViewById(R.id.spinner);
        assertEquals(4, spinner.getCount());
        // Spinner position 2 of 4 is stored as reportId 3, so the stored ids run one above the
        // positions.
        spinner.setSelection(2);
        phone.type(0, "第三章错字");
        phone.type(1, "13800000000");
        int before = server.reports().size();
        phone.tap("提交");
        phone.until(() -> phone.top() instanceof SettingActivity);
        assertTrue(phone.top() instanceof SettingActivity);
        JSONObject stored = server.reports().get(before);
        assertEquals(201, (int) stored.getInteger("bookId"));
        assertEquals(3, (int) stored.getInteger("reportId"));
        assertEquals("第三章错字", stored.getString("content"));
    }
}
