/*
 * ButterKnife's binder for FragmentMemberPrivacy. Its constructor finds imgBack, webview and
 * txtTitle in the given view by id and assigns them to the fragment. Its unbind releases those
 * three fields and the target reference.
 */
package com.caldavel.unistyleapp.member.links;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberPrivacy_ViewBinding implements Unbinder {
  private FragmentMemberPrivacy target;

  public FragmentMemberPrivacy_ViewBinding(FragmentMemberPrivacy target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the layout lacks the id or holds a view of
    // another class, so the layout must contain all three.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMemberPrivacy target = this.target;
    // Guards against a repeated unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these views sees null.
    target.imgBack = null;
    target.webview = null;
    target.txtTitle = null;
  }
}
