/*
 * Binds a MemberAdapter.DeviceHolder to a device row holding a left icon, a label, a toggle and an
 * item container. Unlike most rows it has no right container, which is why getView passes null for
 * it to setBackground. unbind drops the four references and can run only once.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$DeviceHolder_ViewBinding implements Unbinder {
  private MemberAdapter.DeviceHolder target;

  public MemberAdapter$DeviceHolder_ViewBinding(MemberAdapter.DeviceHolder target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'leftIcon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // In getView the toggle receives the row's on state, its tag string and, when one is present,
    // its click listener.
    target.btnToggle = Utils.findRequiredViewAsType(source, R.id.btn_toggle, "field 'btnToggle'", ToggleButton.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.DeviceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.label = null;
    target.btnToggle = null;
    target.itemContainer = null;
  }
}
