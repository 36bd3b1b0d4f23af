/*
 * Fills a MessageItemHolder's radio button, title, content, detail arrow, date and unread marker
 * from a message row view, and nulls them all on unbind.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.UncheckableRadioButton;

public class PushMessageAdapter$MessageItemHolder_ViewBinding implements Unbinder {
  private PushMessageAdapter.MessageItemHolder target;

  public PushMessageAdapter$MessageItemHolder_ViewBinding(PushMessageAdapter.MessageItemHolder target,
      View source) {
    this.target = target;

    // The radio must be an UncheckableRadioButton. Each lookup throws if the id is missing or the
    // view has another type, and names the field in the message.
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", UncheckableRadioButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.imgMoreDetail = Utils.findRequiredViewAsType(source, R.id.img_more_detail, "field 'imgMoreDetail'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtUnread = Utils.findRequiredViewAsType(source, R.id.txt_unread, "field 'txtUnread'", TextView.class);
  }

  @Override
  public void unbind() {
    PushMessageAdapter.MessageItemHolder target = this.target;
    // Unbinding twice throws IllegalStateException; the target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadio = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.imgMoreDetail = null;
    target.txtDate = null;
    target.txtUnread = null;
  }
}
