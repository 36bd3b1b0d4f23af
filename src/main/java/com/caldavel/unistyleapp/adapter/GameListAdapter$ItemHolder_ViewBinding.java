/*
 * Finds the image, title and date views of a game row by id, stores them in a
 * GameListAdapter.ItemHolder, and clears them again on unbind.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class GameListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GameListAdapter.ItemHolder target;

  public GameListAdapter$ItemHolder_ViewBinding(GameListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view has a different class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GameListAdapter.ItemHolder target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtDate = null;
  }
}
