/*
 * Binds a MemberAdapter.CommonPickerHolder to a picker row and routes clicks on the picker text to
 * the holder's setPickerText. The clicked view is kept in view7f090243 so that unbind can detach
 * the listener it installed, in addition to nulling the five view fields.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$CommonPickerHolder_ViewBinding implements Unbinder {
  private MemberAdapter.CommonPickerHolder target;

  /**
   * The picker text view that carries the click listener; only unbind reads it.
   */
  private View view7f090243;

  public MemberAdapter$CommonPickerHolder_ViewBinding(final MemberAdapter.CommonPickerHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both as the typed field and as the click source, so
    // the field and the listener are always on the same view.
    view = Utils.findRequiredView(source, R.id.picker_text, "field 'pickerText' and method 'setPickerText'");
    target.pickerText = Utils.castView(view, R.id.picker_text, "field 'pickerText'", TextView.class);
    view7f090243 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPickerText();
      }
    });
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'leftIcon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.CommonPickerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerText = null;
    target.leftIcon = null;
    target.label = null;
    target.itemContainer = null;
    target.rightContainer = null;

    // Removing the listener stops the view from calling setPickerText on a holder that has been
    // released.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
  }
}
