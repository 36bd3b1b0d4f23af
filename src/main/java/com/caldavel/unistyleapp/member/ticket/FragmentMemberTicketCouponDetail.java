/*
 * Shows the detail screen for one ticket. newInstance stores a TicketItem and a type string in the
 * fragment arguments, and onCreateView reads them back and then inflates and binds the layout.
 * setEvents wires the buttons, and onResume logs an error when either value is missing. The
 * inflated rootView is kept across view recreations, so binding and listener setup happen only on
 * the first onCreateView, while the arguments are read again every time.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.utilities.Logger;

public class FragmentMemberTicketCouponDetail extends BaseFragment {
    @BindView(R.id.imgBonus) ImageView imgBonus;
    @BindView(R.id.txtTicketName) TextView txtTicketName;
    @BindView(R.id.txtTicketDate) TextView txtTicketDate;
    @BindView(R.id.txtTicketStore) TextView txtTicketStore;
    @BindView(R.id.txtTicketDetail) TextView txtTicketDetail;
    @BindView(R.id.txtTicketGive) TextView txtTicketGive;
    @BindView(R.id.txtTicketUse) TextView txtTicketUse;
    @BindView(R.id.imgBack) ImageView imgBack;
    /**
     * Filled from the "ticketItem" argument; stays null when the fragment has no arguments.
     */
    private TicketItem ticketItem;
    /**
     * Stays null unless the "ticketType" argument is present; onResume checks it.
     */
    String ticketType = null;
    private TicketItem mTicketItem;

    /**
     * Arguments go through the Bundle rather than a constructor so the platform can restore them
     * when it recreates the fragment. The keys must match those read in onCreateView.
     */
    public static FragmentMemberTicketCouponDetail newInstance(TicketItem ticketItem, String ticketType) {
        FragmentMemberTicketCouponDetail fragment = new FragmentMemberTicketCouponDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ticketItem",ticketItem);
        bundle.putString("ticketType",ticketType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if(args != null) {
            ticketType = args.getString("ticketType");
            ticketItem = (TicketItem) args.getSerializable("ticketItem");
        }
        // Reusing rootView skips a second inflate and a second ButterKnife.bind, which would
        // replace the bound views and attach the listeners again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_ticket_coupon_detail, container, false);
            ButterKnife.bind(this, rootView);
            setEvents();
        }
        return rootView;
    }

    private void setEvents() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous screen by popping the parent manager's back stack.
                getParentFragmentManager().popBackStack();
            }
        });
        txtTicketGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        txtTicketUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only logs; the screen still shows when the item, its id or the type is missing.
        if(ticketItem == null || ticketItem.getId() == null || ticketType == null)
            Logger.e("[TicketDetailActivity must receive ticketID and ticketType]");
    }
}
