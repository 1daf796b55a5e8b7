/*
 * Shows one sentence full screen, with its author, cover image and colors, taken from up to two
 * models passed as string extras in the launching intent. setup decodes whichever extras are
 * present. updateUI then fills the views first from the info model and then from the top model, so
 * when both are given, the top model's text, color, author and image win. Tapping the back area
 * finishes the activity.
 */
package com.seldefen.reader.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.hqf.app.common.model.sentence.SentenceTopModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.hqf.app.common.utils.StringUtils;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.StatusBarUtil;

public class SentenceInfoActivity extends AppCompatActivity {

    @BindView(R.id.center_layout)
    RelativeLayout centerLayout;
    @BindView(R.id.bg_image_view)
    ImageView imageView;
    @BindView(R.id.center_tv)
    TextView contentTextView;
    @BindView(R.id.author_tv)
    TextView authorTV;


    private SentenceTopModel sentenceTopModel;
    private SentenceInfoModel sentenceInfoModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.clear));
        // Status bar color and the fullscreen flag are set before setContentView. ButterKnife.bind
        // comes after it, because binding needs the inflated views.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sentence_info);
        ButterKnife.bind(this);
        setup();
    }

    @OnClick(R.id.back_layout)
    void back_layout_check(View view) {
        finish();
    }

    private void setup() {
        String topString = getIntent().getStringExtra("SentenceTopModel");
        // An absent or empty extra leaves that model null, and updateUI then skips its block. With
        // neither extra, the page keeps the layout's defaults.
        if (StringUtils.isNotEmpty(topString))
            sentenceTopModel = DataVOUtils.buildObject(topString, SentenceTopModel.class);
        String infoString = getIntent().getStringExtra("SentenceInfoModel");
        if (StringUtils.isNotEmpty(infoString))
            sentenceInfoModel = DataVOUtils.buildObject(infoString, SentenceInfoModel.class);
        updateUI();
    }

    private void updateUI() {
        if (sentenceInfoModel != null) {
            String contentStr = sentenceInfoModel.getContent();
            // Splits on the ASCII comma, 。, ， and newline, and drops the separators. For example
            // "a，b。c" becomes a, b and c, each on its own line. String.split drops trailing empty
            // pieces, so "a，b。" gives just two lines.
            String[] contentArray = contentStr.split(",|。|，|\n");
            StringBuilder content = new StringBuilder();
            for (String value : contentArray) {
                content.append(value + "\n");
            }
            contentTextView.setText(content);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as one without the leading #.
            contentTextView.setTextColor(Color.parseColor(sentenceInfoModel.getTextColor()));

            // A null or empty author name shows the placeholder 佚名, and either way the name is
            // wrapped as "- name -".
            String author = StringUtils.isNullOrEmpty(sentenceInfoModel.getAuthorName()) ? "佚名" : sentenceInfoModel.getAuthorName();
            authorTV.setText("- " + author + " -");

            ImageUtils.load(this, sentenceInfoModel.getCover(), imageView);
            // An explicit background color wins. Without one, white text gets the main theme color
            // behind it, and any other text color leaves the background unchanged.
            if (StringUtils.isNotEmpty(sentenceInfoModel.getBackgroundColor()))
                centerLayout.setBackgroundColor(Color.parseColor(sentenceInfoModel.getBackgroundColor()));
            else if (contentTextView.getCurrentTextColor() == Color.WHITE)
                centerLayout.setBackgroundColor(getResources().getColor(R.color.hqf_main_color));
        }
        // Runs after the info block, so when both models exist, only what is set here replaces it.
        // The background taken from the info model stays when the top model has no background
        // color and its text is not white.
        if (sentenceTopModel != null) {
            String contentStr = sentenceTopModel.getContent();
            String[] contentArray = contentStr.split(",|。|，|\n");
            StringBuilder content = new StringBuilder();
            for (String value : contentArray) {
                content.append(value + "\n");
            }
            contentTextView.setText(content);
            contentTextView.setTextColor(Color.parseColor(sentenceTopModel.getTextColor()));

            String author = !StringUtils.isNullOrEmpty(sentenceTopModel.getAuthorName()) ? sentenceTopModel.getAuthorName() : "佚名";
            authorTV.setText("- " + author + " -");

            ImageUtils.load(this, sentenceTopModel.getCover(), imageView);
            if (StringUtils.isNotEmpty(sentenceTopModel.getBackgroundColor()))
                centerLayout.setBackgroundColor(Color.parseColor(sentenceTopModel.getBackgroundColor()));
            else if (contentTextView.getCurrentTextColor() == Color.WHITE)
                centerLayout.setBackgroundColor(getResources().getColor(R.color.hqf_main_color));
        }
    }

}
