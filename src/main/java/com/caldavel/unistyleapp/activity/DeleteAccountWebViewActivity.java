package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.network.model.WebViewParameters;

/**
 * The membership cancellation form (會員註銷申請) from the member info list. Like WebViewActivity it
 * takes its title and URL from DataHolder; UpdateUserInfoActivity has already appended "?token=" and
 * the user token, so the page knows which member applies.
 */
public class DeleteAccountWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebViewParameters webViewParameters = DataHolder.getInstance().getWebViewParameters();
        if (webViewParameters != null) {
            ((TextView) findViewById(R.id.txtTitle)).setText(webViewParameters.getTitle());
            WebView webView = findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(webViewParameters.getUrl());
        }
    }
}
