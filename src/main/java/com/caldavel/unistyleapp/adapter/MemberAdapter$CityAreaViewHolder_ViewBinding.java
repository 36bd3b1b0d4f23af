/*
 * Connects a MemberAdapter.CityAreaViewHolder to a city/area row by storing the label, the left
 * icon, the city and area selector texts and both containers found under the source view. The two
 * selector texts are the anchors to which getView attaches its city and area dropdowns. unbind
 * nulls every reference and marks the binding as used.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$CityAreaViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.CityAreaViewHolder target;

  public MemberAdapter$CityAreaViewHolder_ViewBinding(MemberAdapter.CityAreaViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent or the view is not of the given class.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.imgLeftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'imgLeftIcon'", ImageView.class);
    target.tvCitySelect = Utils.findRequiredViewAsType(source, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
    target.tvAreaSelect = Utils.findRequiredViewAsType(source, R.id.tv_area_select, "field 'tvAreaSelect'", TextView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", RelativeLayout.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.CityAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind throws instead of clearing the same
    // fields a second time.
    this.target = null;

    target.label = null;
    target.imgLeftIcon = null;
    target.tvCitySelect = null;
    target.tvAreaSelect = null;
    target.rightContainer = null;
    target.itemContainer = null;
  }
}
