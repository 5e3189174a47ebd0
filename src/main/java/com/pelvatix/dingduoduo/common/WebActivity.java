/*
 * Shows a web page in a WebView that this activity builds in code, puts into ll_web and tears down
 * when the activity is destroyed.
 */
package com.pelvatix.dingduoduo.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;

/**
 * Shows the page of extra "web_url" under the title of extra "title". The WebView is created here
 * and added to ll_web, so it can be destroyed with the activity.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links the page follows load inside this WebView instead of
        // being handed to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        llWeb.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("web_url");
        // Without a web_url extra the WebView stays blank; only the title is shown.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy(), and both happen before
        // super.onDestroy(), while llWeb and mWebView are still usable.
        llWeb.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
