/*
 * Hosts the member ticket screen: a tab strip over a pager whose pages come from
 * TicketPagerAdapter, plus back and record buttons. The view is inflated, bound and wired only
 * while rootView is null, so a fragment coming back reuses the same views and listeners. A ticket
 * tap from any page returns through the adapter callback to goDetail. goDetail logs an analytics
 * event for the ticket type and opens TicketDetailActivity.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.TicketDetailActivity;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.record.ticket.FragmentRecordTicket;

public class FragmentMemberTicket extends BaseFragment {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vpData)
    ViewPager vpData;
    @BindView(R.id.imgRecord)
    ImageView imgRecord;

    private TicketPagerAdapter pagerAD;

    public static FragmentMemberTicket newInstance() {
        FragmentMemberTicket fragment = new FragmentMemberTicket();
        return fragment;
    }

    public FragmentMemberTicket() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_ticket, container, false);
            ButterKnife.bind(this, rootView);

            // Uses the child fragment manager because the pages live inside this fragment.
            pagerAD = new TicketPagerAdapter(this.getContext(), getChildFragmentManager());
            pagerAD.setOnCallBack(new TicketPagerAdapter.Callback() {
                @Override
                public void onItemClick(String pathType, String ticketType, TicketItem item) {
                    goDetail(pathType, ticketType, item);
                }
            });
            vpData.setAdapter(pagerAD);
            tabs.setupWithViewPager(vpData);
            tabs.setLongClickable(false);

            // Removing each tab's tooltip means a long press on a tab shows no title popup.
            for(int i=0; i< tabs.getTabCount(); i++){
                if (tabs.getTabAt(i) != null) {
                    TooltipCompat.setTooltipText(tabs.getTabAt(i).view, null);
                }
            }
            setEvents();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setEvents() {
        vpData.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //Back
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the parent fragment manager and returns to the entry below
                // this screen on its back stack.
                getParentFragmentManager().popBackStack();
            }
        });

        //Record
        imgRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRecord();
            }
        });
    }

    private void goRecord() {
        // Puts the ticket record screen into the layRootFill container through the base class
        // helper.
        addFragmentFromRight(R.id.layRootFill, FragmentRecordTicket.newInstance());
    }

    private void goDetail(String pathType, String ticketType, TicketItem item) {
        // The type code picks the analytics event, and the item title is sent as its value. A code
        // outside the three listed logs nothing but still opens the detail screen. A null type
        // would throw here, since a switch on a String calls its hashCode.
        switch (ticketType) {
            case FragmentMemberTicketCoupon.TICKET_TYPE_COUPON:
                getActivityMain().sendGAEvent(getString(R.string.fa_event_myticket_coupon), item.getTitle());
                break;
            case FragmentMemberTicketCoupon.TICKET_TYPE_VOUCHER:
                getActivityMain().sendGAEvent(getString(R.string.fa_event_myticket_voucher), item.getTitle());
                break;
            case FragmentMemberTicketCoupon.TICKET_TYPE_ACTIVITY:
                getActivityMain().sendGAEvent(getString(R.string.fa_event_myticket_activity), item.getTitle());
                break;
        }
        // The detail screen is keyed only by ticket id and path type; the ticket type is used just
        // for logging.
        Intent intent = new Intent(getActivity(), TicketDetailActivity.class);
        intent.putExtra(TicketDetailActivity.ARG_TICKET_ID, item.getId());
        intent.putExtra(TicketDetailActivity.ARG_TICKET_TYPE, pathType);
        startActivity(intent);
    }
}
