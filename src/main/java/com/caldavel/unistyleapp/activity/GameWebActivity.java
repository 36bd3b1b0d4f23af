/*
 * Shows web game or HTML content whose title, URL and HTML were placed in the DataHolder singleton
 * before launch. onCreate reads them and puts a close button on the nav bar in place of back.
 * setupWebView then loads the URL when it is non-empty, and otherwise the HTML. UniWebViewClient
 * handles link navigation, and RightNavView binds a text button whose click finishes the activity.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.network.model.WebViewParameters;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.Logger;

public class GameWebActivity extends BaseActivity {

  @BindView(R.id.navbar)
  NavBar navBar;

  @BindView(R.id.webview)
  WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_web);
    ButterKnife.bind(this);

    //load parameters
    WebViewParameters para = DataHolder.getInstance().getWebViewParameters();
    // With no parameters, the nav bar and WebView are left unconfigured and nothing loads.
    if (para != null) {
      navBar.addViewToRight(new RightNavView().view);
      navBar.setBackBtnVisible(false);
      navBar.setTitle(para.getTitle());

      setupWebView(para);
    }
  }

  private void setupWebView(WebViewParameters para) {
    //setup webview
    WebSettings webViewSetting = webView.getSettings();
    webViewSetting.setJavaScriptEnabled(true);
    webViewSetting.setJavaScriptCanOpenWindowsAutomatically(false);
    webViewSetting.setBuiltInZoomControls(false);
    webViewSetting.setSupportZoom(false);

    webView.setWebViewClient(new UniWebViewClient());

    String html = para.getHtml();
    String url = para.getUrl();

    // Passing true also removes cached disk files, so each launch fetches fresh content.
    webView.clearCache(true);
    if (url != null && !url.isEmpty()) {
      // the url carries the user's access token, so it is not logged
      Logger.d("load url");
      webView.loadUrl(url);

    } else {
      Logger.d("load html: " + html);
      webView.loadUrl("about:blank");
      // With a null base URL, relative links in the HTML have no base to resolve against.
      webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
  }

  public class UniWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // keep followed links inside this webview
      view.loadUrl(url);
      // Returning true tells the WebView that the app has handled the navigation itself.
      return true;
    }
  }

  public class RightNavView {
    @BindView(R.id.btn_nav_text)
    TextView btnClose;

    public View view;

    public RightNavView() {
      // Inflated with a null parent, so layout params from the XML root are not applied at this
      // point.
      view = LayoutInflater.from(GameWebActivity.this).inflate(R.layout.view_rightnav_text, null);
      ButterKnife.bind(this, view);

      // Runs after bind, because btnClose is null until ButterKnife fills it.
      btnClose.setText(getString(R.string.close));
    }

    @OnClick(R.id.btn_nav_text)
    public void close() {
      finish();
    }

  }

}
