/*
 * Opens a WebView on a registration URL built from an opgid and reports the outcome to the
 * activity that launched it. launch stores the opgid in the DataHolder singleton and then starts
 * this screen for a result. onCreate reads the opgid back in initData before it builds the URL, so
 * that order must hold. Each finished page sets the nav bar title from the page title. Reaching
 * the success URL ends the screen with RESULT_OK, and the disagree URL ends it with no result set.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.UniUtility;

public class OpenPointActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * The caller matches this code in onActivityResult to pick out this screen's result.
     */
    public static final int OPENPOINT_REQUEST_CODE = 11;

    private String opgid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_point);
        ButterKnife.bind(this);
        initData();
        // initData has to run first because the URL is built from the opgid it fills in.
        initWebView(UniUtility.getBuRegisterUrl(mContext,opgid));
    }

    private void initData(){
        opgid = DataHolder.getInstance().getOpgid();
    }

    private void initWebView(String url){
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                //重導向還是必須載入
                view.loadUrl(url);
                // Returning true after loadUrl keeps every redirect inside this WebView rather
                // than handing it to another app.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //webview加載完成
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if(!TextUtils.isEmpty(title)){
                    navBar.setTitle(title);
                }
                // URLs are compared as whole strings, so one that differs from the resource string
                // in its query or trailing slash does not match.
                if(TextUtils.equals(url,getString(R.string.openpoint_success_url))){
                    // 開通成功
                    setResult(RESULT_OK);
                    finish();
                }
                // finish without setResult leaves the caller with Android's default
                // RESULT_CANCELED.
                if(TextUtils.equals(url,getString(R.string.openpoint_disagree_url))){
                    finish();
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and closes the screen only from the first
        // page.
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            finish();
        }
    }

    public static void launch(Activity activity, String opgid) {
        // The opgid travels through DataHolder instead of Intent extras, so it must be set before
        // the activity starts.
        DataHolder.getInstance().setOpgid(opgid);
        Intent intent = new Intent(activity, OpenPointActivity.class);
        activity.startActivityForResult(intent, OPENPOINT_REQUEST_CODE);
    }
}
