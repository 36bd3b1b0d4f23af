/*
 * Fills DMGridFragment's three bound views from a root view by id and clears them again in unbind.
 * Each lookup fails if the view is missing or has a different type. unbind can run only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;

public class DMGridFragment_ViewBinding implements Unbinder {
  private DMGridFragment target;

  public DMGridFragment_ViewBinding(DMGridFragment target, View source) {
    this.target = target;

    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.dm_pager, "field 'mPager'", UniRadioViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DMGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStoreName = null;
    target.mPager = null;
    target.progressBar = null;
  }
}
