/*
 * Connects a WebViewActivity to its layout. The constructor looks up the title text, back image
 * and web view by id, stores them in the activity's fields, and routes clicks on the back image to
 * imgBackClick. unbind undoes all of this and may be called only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View imgBackView;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'imgBackClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Debounced, so further clicks are dropped until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgBackClick();
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.imgBack = null;
        target.webView = null;

        // The view is kept in imgBackView so its listener can still be removed after the
        // activity's field is cleared.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
