/*
 * Starts SentenceInfoActivity with a sentence passed as JSON, in either the SentenceInfoModel or
 * the SentenceTopModel extra. It checks the shown lines, the text and background colours, the
 * author line and that a background picture loaded. assertShows holds the checks shared by both
 * extras.
 */
package com.seldefen.reader.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.sentence.SentenceTopModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.home.SentenceInfoActivity;

import org.junit.Test;

public class SentenceInfoTest extends AppTest {

    private void assertShows(SentenceInfoActivity info, String lines, int textColor, int background, String author) {
        assertEquals(lines, Tabs.text(info.getWindow().getDecorView(), R.id.center_tv));
        assertEquals(textColor, ((TextView) info.findViewById(R.id.center_tv)).getCurrentTextColor());
        assertEquals(background, ((ColorDrawable) info.findViewById(R.id.center_layout).getBackground()).getColor());
        assertEquals(author, Tabs.text(info.getWindow().getDecorView(), R.id.author_tv));
        // Tabs.picture must find an image in the background view.
        assertNotNull(Tabs.picture(phone, info.findViewById(R.id.bg_image_view)));
    }

    @Test
    public void showsTheSentenceFromEitherExtra() {
        // as 广场 and 短句 hand on a sentence
        String s01 = DataVOUtils.jsonValue(Tabs.s01(phone));
        SentenceInfoActivity info = phone.start(SentenceInfoActivity.class, new Intent().putExtra("SentenceInfoModel", s01));
        // The sentence is shown one clause per line, each ending in a newline, in its own white
        // text on its own background colour.
        assertShows(info, "晚风很轻\n月亮很圆\n今天也辛苦了\n", Color.WHITE, Color.parseColor("#5B8C85"), "- 佚名 -");

        // as 我的 hands on a collected one: white text on no background colour gets the main colour
        SentenceTopModel s05 = new SentenceTopModel();
        s05.setContent("你不必一直发光，偶尔做一盏小夜灯也很好。");
        s05.setTextColor("#FFFFFF");
        s05.setBackgroundColor("");
        s05.setAuthorName("南枝");
        s05.setCover(server.baseUrl() + "/hades/image/sentence-05-600x600.png");
        info = phone.start(SentenceInfoActivity.class, new Intent().putExtra("SentenceTopModel", DataVOUtils.jsonValue(s05)));
        // The clauses split at the comma and the full stop, and both marks are dropped:
        // 你不必一直发光，偶尔做一盏小夜灯也很好。 becomes 你不必一直发光\n偶尔做一盏小夜灯也很好\n.
        assertShows(info, "你不必一直发光\n偶尔做一盏小夜灯也很好\n", Color.WHITE, info.getResources().getColor(R.color.hqf_main_color), "- 南枝 -");
    }
}
