/*
 * Shows the ticket record screen: a view pager of history pages, tabs generated from it, and a
 * back button that pops the back stack holding this fragment. The view is inflated and wired only
 * on the first onCreateView; later calls return the kept rootView, so the pager adapter and
 * listeners are set up once per fragment instance. Item clicks reported by the pager adapter are
 * received but do nothing here.
 */
package com.caldavel.unistyleapp.record.ticket;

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
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.model.TicketHistoryItem;

public class FragmentRecordTicket extends BaseFragment {

    // UI ****************************************

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vpData)
    ViewPager vpData;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    private RecordTicketPagerAdapter pagerAD;

    public static FragmentRecordTicket newInstance() {
        return new FragmentRecordTicket();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        if (rootView == null) {

            View v = inflater.inflate(R.layout.fragment_record_ticket, container, false);
            rootView = v;
            ButterKnife.bind(this, rootView);

            // The child fragment manager makes the page fragments belong to this fragment.
            pagerAD = new RecordTicketPagerAdapter(getContext(), getChildFragmentManager());
            pagerAD.setOnCallBack(new RecordTicketPagerAdapter.Callback(){
                @Override
                public void onItemClick(String pathType, String ticketType, TicketHistoryItem item) {
                }
            });
            vpData.setAdapter(pagerAD);
            // Tabs are created from the pager's pages here, so the tab count read below depends on
            // this call coming first.
            tabs.setupWithViewPager(vpData);
            tabs.setLongClickable(false);
            int count = tabs.getTabCount();
            // Clears the long-press tooltip of each tab; the null check skips any index without a
            // tab.
            for (int i = 0; i < count; i++){
                if (tabs.getTabAt(i) != null){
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
    public void onPause()
    {
        super.onPause();
    }

    // Events ****************************************

    private void setEvents() {

        // Every callback is empty, so page changes need no handling beyond what the tab layout
        // does itself.
        vpData.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Goes back by popping the manager that holds this fragment.
                getParentFragmentManager().popBackStack();
            }
        });
    }
}
