package com.caldavel.unistyleapp.member.area;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldavel.unistyleapp.R;

public class FragmentMemberArea_ViewBinding implements Unbinder {
  private FragmentMemberArea target;


  public FragmentMemberArea_ViewBinding(FragmentMemberArea target, View source) {
    this.target = target;

    target.txtMemberCardName = Utils.findRequiredViewAsType(source, R.id.txtMemberCardName, "field 'txtMemberCardName'", TextView.class);
    target.txtMemberSalesAmount = Utils.findRequiredViewAsType(source, R.id.txtMemberSalesAmount, "field 'txtMemberSalesAmount'", TextView.class);
    target.txtTotalPoints = Utils.findRequiredViewAsType(source, R.id.txtTotalPoints, "field 'txtTotalPoints'", TextView.class);
    target.txtBonusSummaryMemo = Utils.findRequiredViewAsType(source, R.id.txtBonusSummaryMemo, "field 'txtBonusSummaryMemo'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    target.imgPrivacy = Utils.findRequiredViewAsType(source, R.id.imgPrivacy, "field 'imgPrivacy'", ImageView.class);
    target.layBonusSummaryMemo = Utils.findRequiredViewAsType(source, R.id.layBonusSummaryMemo, "field 'layBonusSummaryMemo'", LinearLayout.class);
    target.imgPointNotice = Utils.findRequiredViewAsType(source, R.id.imgPointNotice, "field 'imgPointNotice'", ImageView.class);
    target.txtECoupon = Utils.findRequiredViewAsType(source, R.id.txtECoupon, "field 'txtECoupon'", TextView.class);
    target.txtEVoucher = Utils.findRequiredViewAsType(source, R.id.txtEVoucher, "field 'txtEVoucher'", TextView.class);
    target.txtRecordTrans = Utils.findRequiredViewAsType(source, R.id.txtRecordTrans, "field 'txtRecordTrans'", TextView.class);
    target.txtRecordPoint = Utils.findRequiredViewAsType(source, R.id.txtRecordPoint, "field 'txtRecordPoint'", TextView.class);
    target.txtRecordTicket = Utils.findRequiredViewAsType(source, R.id.txtRecordTicket, "field 'txtRecordTicket'", TextView.class);
    target.txtRecordCoupon = Utils.findRequiredViewAsType(source, R.id.txtRecordCoupon, "field 'txtRecordCoupon'", TextView.class);
    target.layMemberInfo = Utils.findRequiredViewAsType(source, R.id.layMemberInfo, "field 'layMemberInfo'", LinearLayout.class);
    target.layMemberPhoneCarrier = Utils.findRequiredViewAsType(source, R.id.layMemberPhoneCarrier, "field 'layMemberPhoneCarrier'", LinearLayout.class);
    target.layMemberPrivacy = Utils.findRequiredViewAsType(source, R.id.layMemberPrivacy, "field 'layMemberPrivacy'", LinearLayout.class);
    target.layMemberStoreInfo = Utils.findRequiredViewAsType(source, R.id.layMemberStoreInfo, "field 'layMemberStoreInfo'", LinearLayout.class);
    target.layMemberFriendLink = Utils.findRequiredViewAsType(source, R.id.layMemberFriendLink, "field 'layMemberFriendLink'", LinearLayout.class);
    target.layMemberService = Utils.findRequiredViewAsType(source, R.id.layMemberService, "field 'layMemberService'", LinearLayout.class);
    target.layLogout = Utils.findRequiredViewAsType(source, R.id.layLogout, "field 'layLogout'", LinearLayout.class);
    target.txtNotePoint = Utils.findRequiredViewAsType(source, R.id.txtNotePoint, "field 'txtNotePoint'", TextView.class);
    target.layMemberSalesAmount = Utils.findRequiredViewAsType(source, R.id.layMemberSalesAmount, "field 'layMemberSalesAmount'", LinearLayout.class);
    target.layTotalPoints = Utils.findRequiredViewAsType(source, R.id.layTotalPoints, "field 'layTotalPoints'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMemberArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMemberCardName = null;
    target.txtMemberSalesAmount = null;
    target.txtTotalPoints = null;
    target.txtBonusSummaryMemo = null;
    target.imgBack = null;
    target.imgHome = null;
    target.imgPrivacy = null;
    target.layBonusSummaryMemo = null;
    target.imgPointNotice = null;
    target.txtECoupon = null;
    target.txtEVoucher = null;
    target.txtRecordTrans = null;
    target.txtRecordPoint = null;
    target.txtRecordTicket = null;
    target.txtRecordCoupon = null;
    target.layMemberInfo = null;
    target.layMemberPhoneCarrier = null;
    target.layMemberPrivacy = null;
    target.layMemberStoreInfo = null;
    target.layMemberFriendLink = null;
    target.layMemberService = null;
    target.layLogout = null;
    target.txtNotePoint = null;
    target.layMemberSalesAmount = null;
    target.layTotalPoints = null;
  }
}
