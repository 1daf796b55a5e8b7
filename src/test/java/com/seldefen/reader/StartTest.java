package com.seldefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCountsDownThenMainShowsThreeTabs() {
        Phone phone = new Phone();
        phone.start(LaunchActivity.class, null);
        phone.pass(3);
        assertTrue(phone.top() instanceof MainActivity);
        phone.tap("同意");
        String screen = phone.text();
        assertTrue(screen, screen.endsWith("广场\n短句\n我的\n"));
        phone.tap("我的");
        assertTrue(phone.text(), phone.text().contains("点击头像登录"));
    }
}
