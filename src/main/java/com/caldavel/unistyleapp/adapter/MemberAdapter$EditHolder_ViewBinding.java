/*
 * Binds a MemberAdapter.EditHolder to the shared edit row used by both EDIT_TYPE and
 * EDIT_SECURITY_TYPE items, storing the icon, the label, the edit field, the two containers and
 * the trailing button. The trailing button is bound for every edit row, but getView makes it
 * visible and gives it a click listener and an eye icon only for the security type. unbind clears
 * all six fields and can run once.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$EditHolder_ViewBinding implements Unbinder {
  private MemberAdapter.EditHolder target;

  public MemberAdapter$EditHolder_ViewBinding(MemberAdapter.EditHolder target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'leftIcon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // The holder's watcher field is not bound here; getView sets it and removes it itself.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", LinearLayout.class);
    target.btnTrailing = Utils.findRequiredViewAsType(source, R.id.btn_trailing, "field 'btnTrailing'", Button.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.EditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.label = null;
    target.editText = null;
    target.itemContainer = null;
    target.rightContainer = null;
    target.btnTrailing = null;
  }
}
