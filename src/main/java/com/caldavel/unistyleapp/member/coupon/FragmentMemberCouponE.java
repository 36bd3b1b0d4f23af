/*
 * One coupon tab: reads kind and RemainCardInfo from its arguments, shows a one-row list holding
 * that kind's balance, and renders an HTML note from GeneralSetting in the WebView. Kind 0 uses
 * total_sale_amt and the "CashVoucherNote" key; any other kind uses total_rec_sale_amt and
 * "GiftNote".
 */
package com.caldavel.unistyleapp.member.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataCouponE;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.model.RemainCardInfo;
import com.caldavel.unistyleapp.utilities.GeneralSetting;

import java.util.ArrayList;

/**
 * 會員中心 優惠券交易功能
 */

public class FragmentMemberCouponE extends BaseFragment {

    private int kind = 0;
    private RemainCardInfo remainCardInfo = null;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    private ArrayList<DataCouponE> workList;
    private CouponTransListAdapter workAD;

    /**
     * Values go through a Bundle so they can be read back when the system recreates the fragment;
     * putSerializable needs RemainCardInfo to be Serializable.
     */
    public static FragmentMemberCouponE newInstance(int kind, RemainCardInfo remainCardInfo) {
        FragmentMemberCouponE fragment = new FragmentMemberCouponE();

        Bundle args = new Bundle();
        args.putSerializable("remainCardInfo", remainCardInfo);
        args.putInt("kind", kind);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read on every onCreateView, before the rootView check, but initData uses
        // them only on first creation.
        Bundle b = getArguments();
        if(b != null) {
            remainCardInfo = (RemainCardInfo) b.getSerializable("remainCardInfo");
            kind = b.getInt("kind", 0);
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_coupon_e, container, false);
            ButterKnife.bind(this, rootView);
            initData();
            setEvents();
        }
        return rootView;
    }

    private void setEvents() {

    }

    private void initData() {
        // 設定 Adapter 與 LayoutManager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        rcvData.setLayoutManager(mLayoutManager);

        GeneralSetting generalSetting = new GeneralSetting(getContext());

        // The list always holds exactly one item, for the selected kind.
        workList = new ArrayList<DataCouponE>();
        DataCouponE item = new DataCouponE();
        item.setKind(kind);
        if (kind == 0) {
            item.setName(getString(R.string.tab_member_coupon_cash));
            // With no RemainCardInfo (missing arguments), the balance keeps DataCouponE's default.
            if (remainCardInfo != null) {
                item.setBalance(remainCardInfo.getTotal_sale_amt());
            }
            webview.setBackgroundColor(getResources().getColor(R.color.background));
            // Loading about:blank first clears any page shown before the note is loaded.
            webview.loadUrl("about:blank");
            // The note is HTML text stored under a settings key and loaded with no base URL, so it
            // is not tied to any site.
            webview.loadDataWithBaseURL(null, generalSetting.getValueByKey("CashVoucherNote"), "text/html", "UTF-8", null);
        } else {
            item.setName(getString(R.string.tab_member_coupon_prd));
            if (remainCardInfo != null) {
                item.setBalance(remainCardInfo.getTotal_rec_sale_amt());
            }
            webview.setBackgroundColor(getResources().getColor(R.color.background));
            webview.loadUrl("about:blank");
            webview.loadDataWithBaseURL(null, generalSetting.getValueByKey("GiftNote"), "text/html", "UTF-8", null);
        }
        workList.add(item);

        // No click listener is passed, and the adapter's bind code attaches no clicks to rows.
        workAD = new CouponTransListAdapter(workList, null);
        rcvData.setAdapter(workAD);
    }

}
