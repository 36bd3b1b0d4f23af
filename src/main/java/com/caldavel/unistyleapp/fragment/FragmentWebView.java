package com.caldavel.unistyleapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

/**
 * A tab root in MainActivity that shows a web page under a title (the Brand tab shows the
 * config's "brand_website_url"). Links open in the same view; back returns to the Home tab.
 */
public class FragmentWebView extends BaseFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    public static FragmentWebView newInstance(String title, String url) {
        FragmentWebView fragment = new FragmentWebView();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_webview, container, false);
            ((TextView) rootView.findViewById(R.id.txtTitle)).setText(getArguments().getString(ARG_TITLE));
            rootView.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivityMain().goHome();
                }
            });

            WebView webView = rootView.findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            // A missing config value leaves the page blank.
            String url = getArguments().getString(ARG_URL);
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
        return rootView;
    }
}
