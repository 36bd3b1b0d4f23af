/*
 * Displays either a web page or an HTML string in a web view under a title, taking both from the
 * parameters held in DataHolder. If no parameters are held, the title stays unset and nothing is
 * loaded. Links followed inside the page load in this same view, and the back button closes the
 * screen.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.network.model.WebViewParameters;
import com.caldavel.unistyleapp.utilities.Logger;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // The parameters are read from the DataHolder singleton rather than from the intent, so
        // something must store them there before this activity starts.
        WebViewParameters webViewParameters = DataHolder.getInstance().getWebViewParameters();

        if(webViewParameters != null) {
            txtTitle.setText(webViewParameters.getTitle());
            setupWebView(webViewParameters);
        }
    }

    private void setupWebView(WebViewParameters webViewParameters){
        WebSettings webSettings = webView.getSettings();
        // JavaScript runs, but scripts cannot open new windows by themselves, and zoom is
        // disabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(new UniWebViewClient());

        String htmlContent = webViewParameters.getHtml();
        String url = webViewParameters.getUrl();
        // Passing true also clears the disk cache, so each visit fetches the content fresh.
        webView.clearCache(true);

        // Prefer the URL; otherwise render the given HTML content
        if(url != null && !url.isEmpty()){
            Logger.d("load url: " + url);
            webView.loadUrl(url);
        }else{
            Logger.d("load html: " + htmlContent);
            // Loading about:blank first clears any earlier page before the HTML is drawn. Because
            // the base URL is null, relative links in the HTML have no base to resolve against.
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        }

    }

    public class UniWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded here, and returning true tells the web view not to hand
            // the URL to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @OnClick(R.id.imgBack)
    void imgBackClick(){
        this.finish();
    }
}
