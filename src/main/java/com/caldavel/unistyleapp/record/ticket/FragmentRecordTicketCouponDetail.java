/*
 * Shows the detail screen for one coupon. `newInstance` stores a `DataTicketCoupon` in the
 * fragment's arguments, and `onCreateView` reads it back before it builds or reuses the view. The
 * inflated view is kept in `rootView`, so view binding and the back-button listener are set up
 * only once. Tapping the back image pops the parent fragment manager's back stack.
 */
package com.caldavel.unistyleapp.record.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataTicketCoupon;
import com.caldavel.unistyleapp.fragment.BaseFragment;

public class FragmentRecordTicketCouponDetail extends BaseFragment {
    /**
     * Coupon read from the arguments each time `onCreateView` runs; it stays null when the
     * fragment was created without arguments.
     */
    DataTicketCoupon dataTicketCoupon;

    // 上一頁
    @BindView(R.id.imgBack)
    ImageView imgBack;
    // 優惠券名稱
    @BindView(R.id.txtTicketName)
    TextView txtTicketName;
    @BindView(R.id.txtTicketDate)
    TextView txtTicketDate;
    // 兌換商家
    @BindView(R.id.txtTicketStore)
    TextView txtTicketStore;
    @BindView(R.id.txtTicketDetail)
    TextView txtTicketDetail;
    @BindView(R.id.txtTicketGive)
    TextView txtTicketGive;
    // 使用條件
    @BindView(R.id.txtTicketUse)
    TextView txtTicketUse;

    /**
     * Puts the coupon in the arguments Bundle, not in a field, so the framework can rebuild the
     * fragment with the same data. The key "dataTicketCoupon" must match the one read in
     * `onCreateView`.
     */
    public static FragmentRecordTicketCouponDetail newInstance(DataTicketCoupon dataTicketCoupon) {
        FragmentRecordTicketCouponDetail fragment = new FragmentRecordTicketCouponDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataTicketCoupon", dataTicketCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            dataTicketCoupon = (DataTicketCoupon) args.getSerializable("dataTicketCoupon");
        }

        // Inflates and binds only on the first call; after that the cached view is returned
        // without rebinding or adding a second listener.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record_ticket_coupon_detail, container, false);
            ButterKnife.bind(this, rootView);

            setEvents();
        }
        return rootView;
    }

    private void setEvents() {
        // 點擊返回
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the top back-stack entry of the parent fragment manager, which returns
                // to the screen that opened this one.
                getParentFragmentManager().popBackStack();
            }
        });
    }

}
