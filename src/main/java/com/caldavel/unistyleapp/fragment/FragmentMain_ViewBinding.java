package com.caldavel.unistyleapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldavel.unistyleapp.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentMain_ViewBinding implements Unbinder {
  private FragmentMain target;


  public FragmentMain_ViewBinding(FragmentMain target, View source) {
    this.target = target;

    target.layMemberArea = Utils.findRequiredViewAsType(source, R.id.layMemberArea, "field 'layMemberArea'", LinearLayout.class);
    target.layMemberPoint = Utils.findRequiredViewAsType(source, R.id.layMemberPoint, "field 'layMemberPoint'", LinearLayout.class);
    target.layMemberTicket = Utils.findRequiredViewAsType(source, R.id.layMemberTicket, "field 'layMemberTicket'", LinearLayout.class);
    target.layMemberCoupon = Utils.findRequiredViewAsType(source, R.id.layMemberCoupon, "field 'layMemberCoupon'", LinearLayout.class);
    target.txtBounsSummary = Utils.findRequiredViewAsType(source, R.id.txtBounsSummary, "field 'txtBounsSummary'", TextView.class);
    target.txtVoucherAmount = Utils.findRequiredViewAsType(source, R.id.txtVoucherAmount, "field 'txtVoucherAmount'", TextView.class);
    target.txtCouponAmount = Utils.findRequiredViewAsType(source, R.id.txtCouponAmount, "field 'txtCouponAmount'", TextView.class);
    target.txtNotifyCount = Utils.findRequiredViewAsType(source, R.id.txtNotifyCount, "field 'txtNotifyCount'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.vpAD = Utils.findRequiredViewAsType(source, R.id.vpAD, "field 'vpAD'", ViewPager.class);
    target.layADDot = Utils.findRequiredViewAsType(source, R.id.layADDot, "field 'layADDot'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RecyclerView.class);
    target.rcvFun = Utils.findRequiredViewAsType(source, R.id.rcvFun, "field 'rcvFun'", RecyclerView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.imgMessage, "field 'imgMessage'", ImageView.class);
    target.imgMemberCard = Utils.findRequiredViewAsType(source, R.id.imgMemberCard, "field 'imgMemberCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layMemberArea = null;
    target.layMemberPoint = null;
    target.layMemberTicket = null;
    target.layMemberCoupon = null;
    target.txtBounsSummary = null;
    target.txtVoucherAmount = null;
    target.txtCouponAmount = null;
    target.txtNotifyCount = null;
    target.txtUserName = null;
    target.vpAD = null;
    target.layADDot = null;
    target.mTabLayout = null;
    target.mListView = null;
    target.rcvFun = null;
    target.imgMessage = null;
    target.imgMemberCard = null;
  }
}
