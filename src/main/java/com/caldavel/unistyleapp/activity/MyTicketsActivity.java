/*
 * Shows the member's tickets on a three-page pager that is kept in step with a three-button radio
 * group. The ARG_IS_HISTORY extra picks one of two modes. In normal mode the nav bar gets a text
 * button that starts a second instance of this activity in history mode, and history mode has no
 * such button. This activity serves as TicketListFragment's click listener, and a tap opens
 * TicketDetailActivity with the ticket's id and path type.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.TicketPagerAdapter;
import com.caldavel.unistyleapp.fragment.TicketListFragment;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.ui.NavBar;

/**
 * My e-tickets in three tabs (coupon, voucher, activity). A tap opens the ticket's detail. The nav
 * button opens the same tabs in history mode, with the used and given tickets.
 */
public class MyTicketsActivity extends BaseActivity implements TicketListFragment.OnTicketItemClickListener {

    public static final String ARG_IS_HISTORY = "arg_is_history";

    /**
     * Radio button ids in page order: index i here is pager page i. Any page position above 2
     * would make onPageSelected index past the end of this array.
     */
    private static final int[] TAB_IDS = {R.id.rb_ticket_coupon, R.id.rb_ticket_voucher, R.id.rb_ticket_activity};

    private ViewPager mPager;
    private RadioGroup mRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tickets);
        // Missing extra means normal mode, because the default is false.
        boolean isHistory = getIntent().getBooleanExtra(ARG_IS_HISTORY, false);

        NavBar navBar = findViewById(R.id.navbar);
        navBar.setTitle(isHistory ? R.string.title_ticket_history : R.string.title_my_tickets);
        if (!isHistory) {
            View rightView = LayoutInflater.from(this).inflate(R.layout.view_rightnav_text, null);
            TextView txtHistory = rightView.findViewById(R.id.btn_nav_text);
            txtHistory.setText(R.string.title_ticket_history);
            txtHistory.setOnClickListener(v -> startActivity(
                    new Intent(this, MyTicketsActivity.class).putExtra(ARG_IS_HISTORY, true)));
            navBar.addViewToRight(rightView);
        }

        mPager = findViewById(R.id.pager);
        mRadioGroup = findViewById(R.id.rg);
        mPager.setAdapter(new TicketPagerAdapter(getSupportFragmentManager(), isHistory));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the matching button, which fires the checked-change listener
                // below. That listener's current-item test stops it from setting the page again.
                mRadioGroup.check(TAB_IDS[position]);
            }
        });
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                // The current-item test breaks the loop between the two listeners. For example, a
                // tap on rb_ticket_activity finds index 2 and moves to page 2 without animation.
                if (TAB_IDS[i] == checkedId && mPager.getCurrentItem() != i) {
                    mPager.setCurrentItem(i, false);
                }
            }
        });
    }

    @Override
    public void onTicketItemClick(String pathType, String type, TicketItem ticketItem) {
        Intent intent = new Intent(this, TicketDetailActivity.class);
        intent.putExtra(TicketDetailActivity.ARG_TICKET_ID, ticketItem.getId());
        // The path type, not the type argument, becomes the detail screen's ticket type.
        intent.putExtra(TicketDetailActivity.ARG_TICKET_TYPE, pathType);
        startActivity(intent);
    }
}
