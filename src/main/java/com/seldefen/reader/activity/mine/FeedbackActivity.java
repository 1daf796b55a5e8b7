/*
 * Collects a description and a contact number and sends them either as general feedback or as a
 * report about one book. The "bookId" extra selects the mode: 0 means feedback, any other value
 * means a book report. On start, the report categories are fetched and turned into spinner
 * entries. The selection is kept in reportCategory. commit_layout_check validates the inputs,
 * builds the DTO for the current mode, shows a loading HUD and closes the screen when the server
 * returns true.
 */
package com.seldefen.reader.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.ReportCategory;
import com.seldefen.reader.dto.ReportContentDto;
import com.seldefen.reader.dto.UserFeedbackDto;
import com.seldefen.reader.http.IndexAction;
import com.seldefen.reader.http.NovelAction;
import com.seldefen.reader.http.UserAction;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.content_text_view)
    EditText contentET;
    @BindView(R.id.phone_text_view)
    EditText phoneET;

    private ArrayAdapter<String> adapter;

    /**
     * Read with a default of 0, so a missing extra behaves like an explicit 0 and selects feedback
     * mode.
     */
    private Integer bookId;

    /**
     * Null until the category request returns a non-null list; setupAdapter and the selection
     * listener index into it.
     */
    private List<ReportCategory> reportCategories;

    /**
     * Null until the spinner reports a selection. Report mode refuses to submit while it is still
     * null.
     */
    private ReportCategory reportCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        bookId = getIntent().getIntExtra("bookId", 0);
        if (bookId == null || bookId == 0)
            setTitle("意见反馈");
        else
            setTitle("投诉建议");

        loadData();
    }

    private void loadData() {
        // Categories are fetched in both modes. A null list leaves the spinner without an adapter,
        // and in report mode nothing can then be submitted.
        IndexAction.reportCategory(new HttpResponseListHandler<ReportCategory>() {
            @Override
            public void onResponse(List<ReportCategory> list, int total, String error) {
                if (list != null) {
                    // A fresh copy is taken, so later changes to the handler's list do not affect
                    // positions the spinner already shows.
                    reportCategories = new ArrayList<>();
                    reportCategories.addAll(list);
                    setupAdapter();
                }
            }
        });
    }

    private void setupAdapter() {
        // Titles are stored in the same order as reportCategories, so spinner position i maps to
        // reportCategories.get(i). For example, with three categories, picking the third title
        // selects reportCategories.get(2).
        String[] s = new String[reportCategories.size()];
        for (int i = 0; i < reportCategories.size(); i++) {
            s[i] = reportCategories.get(i).getTitle();
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, s);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reportCategory = reportCategories.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.commit_layout)
    void commit_layout_check(View view) {
        // Checks run in a fixed order (description, contact number, then report category in report
        // mode), and the first failure shows its toast and stops.
        if (contentET.getText().length() == 0) {
            Toast("请输入描述");
            return;
        }

        if (phoneET.getText().length() == 0) {
            Toast("请输入联系方式");
            return;
        }

        if (bookId == null || bookId == 0) {
            setTitle("意见反馈");
            UserFeedbackDto dto = new UserFeedbackDto();
            // The user id is added only when someone is logged in; otherwise the request goes out
            // without it.
            if (HQFCore.sharedCore().getUserResponse() != null)
                dto.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
            dto.setFeedbackContent(contentET.getText().toString());
            dto.setMobile(phoneET.getText().toString());
            // The HUD shown here is dismissed at the start of the callback, before the result is
            // checked, so it closes on both success and failure.
            HUDLoading();
            UserAction.feedback(dto, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean result, String error) {
                    HUDDismiss();
                    // A true result closes the screen with pop; otherwise the server's error text
                    // is shown and the entered text stays for another try.
                    if (result)
                        pop();
                    else
                        Toast(error);
                }
            });
        } else {
            if (reportCategory == null) {
                Toast("请选择举报类型");
                return;
            }
            ReportContentDto dto = new ReportContentDto();
            if (HQFCore.sharedCore().getUserResponse() != null)
                dto.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
            dto.setContent(contentET.getText().toString());
            // The report ties the text to the book from the extra and to the category chosen in
            // the spinner.
            dto.setBookId(bookId);
            dto.setReportId(reportCategory.getId());
            HUDLoading();
            NovelAction.bookReportContent(dto, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean result, String error) {
                    HUDDismiss();
                    if (result)
                        pop();
                    else
                        Toast(error);
                }
            });
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }
}
