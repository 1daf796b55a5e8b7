/*
 * Shows a web page inside a ProgressWebView. After the base activity's onCreate, setup turns on
 * JavaScript, keeps link navigation inside the view, and loads the address passed in the launching
 * intent's "url" extra.
 */
package com.seldefen.reader.activity.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.xllyll.library.view.web.ProgressWebView;

public class BaseWebActivity extends BaseActivity {
    private String url = "";

    @BindView(R.id.web_view)
    ProgressWebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load each clicked link itself instead of
                // handing it to another app.
                return false;
            }
        });
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

}
