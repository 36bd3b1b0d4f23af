/*
 * Message list screen: a ViewPager fed by SectionsPagerAdapter from two lists, with tabs drawn
 * from its pages; initData fills the first list with nine sample messages and leaves the second
 * empty. Edit mode is stored as the tag "0" or "1" on txtEdit, and setEditMode keeps that tag, the
 * button text, the layEdit bar and the adapter's edit flag for the current page in step. The
 * select-all, mark-read and delete buttons act on the current page through the adapter, and the
 * last two then leave edit mode. Tapping a message opens FragmentMemberMsgDetail through goDetail.
 */
package com.caldavel.unistyleapp.member.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentMemberMsg extends BaseFragment {

    @BindView(R.id.vpMsg)
    ViewPager vpMsg;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtEdit)
    TextView txtEdit;
    @BindView(R.id.layEdit)
    LinearLayout layEdit;
    @BindView(R.id.txtSelAll)
    TextView txtSelAll;
    @BindView(R.id.txtReaded)
    TextView txtReaded;
    @BindView(R.id.txtDel)
    TextView txtDel;

    private SectionsPagerAdapter sectionsPagerAD;
    private ArrayList<DataMsg> msgList1;
    private ArrayList<DataMsg> msgList2;

    /**
     * No arguments are needed; the message data is built locally in initData.
     */
    public static FragmentMemberMsg newInstance() {
        FragmentMemberMsg f = new FragmentMemberMsg();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // As with the other member screens, setup runs only on the first inflate while
            // rootView is null.
            rootView = inflater.inflate(R.layout.fragment_member_msg, container, false);
            ButterKnife.bind(this, rootView);

            // Tag "0" means not editing; the Edit click compares the tag with "0", so it must be
            // set before any click, and layEdit starts hidden to match.
            txtEdit.setTag("0");
            layEdit.setVisibility(View.GONE);

            // Must run before the adapter is built, because msgList1 and msgList2 are passed to
            // its constructor.
            initData();

            sectionsPagerAD = new SectionsPagerAdapter(getContext(), msgList1, msgList2, getChildFragmentManager());
            // Item taps from any page arrive through this one callback and go to goDetail.
            sectionsPagerAD.setOnCallBack(new FragmentMemberMsgPage.Callback() {
                @Override
                public void onItemClick(DataMsg d) {
                    goDetail(d);
                }
            });
            vpMsg.setAdapter(sectionsPagerAD);
            // setupWithViewPager creates one tab per adapter page, so the loop below iterates over
            // those tabs.
            tabs.setupWithViewPager(vpMsg);
            tabs.setLongClickable(false);
            // 屏蔽longClick tooltip
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // getTabAt returns null for an index with no tab, so the check keeps the tooltip
                // call from touching a missing tab.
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
        // ViewPager keeps a single listener set this way, so a later call replaces this one.
        vpMsg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change drops edit mode.
                setEditMode(false);
                // The Edit button is shown only when the newly selected page has items, so a page
                // backed by an empty list, like msgList2, hides it; the first page shown gets no
                // onPageSelected call, so its Edit visibility comes from the layout.
                if(sectionsPagerAD.getItemCount(vpMsg.getCurrentItem()) == 0) {
                    txtEdit.setVisibility(View.GONE);
                }
                else {
                    txtEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "0" gives true and enters edit mode, tag "1" gives false and leaves it, so
                // each tap toggles the mode.
                setEditMode(txtEdit.getTag().toString().equalsIgnoreCase("0"));
            }
        });
        txtSelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects every item on the current page only, and edit mode stays on.
                sectionsPagerAD.selAll(vpMsg.getCurrentItem(), true);
            }
        });
        txtReaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the current page's selection first, then leaves edit mode.
                sectionsPagerAD.readSel(vpMsg.getCurrentItem());
                setEditMode(false);
            }
        });
        txtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionsPagerAD.delSel(vpMsg.getCurrentItem());
                setEditMode(false);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Every mode change goes through here, so the tag read by the Edit click never disagrees with
     * the button text or the bar's visibility.
     */
    private void setEditMode(boolean isEdit) {
        if(isEdit) {
            txtEdit.setTag("1");
            txtEdit.setText(R.string.txt_cancel);
            layEdit.setVisibility(View.VISIBLE);
            sectionsPagerAD.setEditMode(vpMsg.getCurrentItem(), true);
        }
        else {
            txtEdit.setTag("0");
            txtEdit.setText(R.string.txt_edit);
            layEdit.setVisibility(View.GONE);
            sectionsPagerAD.setEditMode(vpMsg.getCurrentItem(), false);
        }
    }

    private void goDetail(DataMsg d) {
        // The detail screen is placed in the layRootFill container through BaseFragment's
        // addFragmentFromRight, not inside this fragment's own layout.
        addFragmentFromRight(R.id.layRootFill, FragmentMemberMsgDetail.newInstance(d));
    }

    private void initData() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Nine sample messages, all with the same post time; only entries 1, 2 and 4 call
        // setNotRead(true), so the rest keep DataMsg's default read flag.
        msgList1 = new ArrayList<>();
        DataMsg item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域1");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        item.setNotRead(true);
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域2");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        item.setNotRead(true);
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域3");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域4");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        item.setNotRead(true);
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域5");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域6");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域7");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域8");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        msgList1.add(item);
        item = new DataMsg();
        item.setTitle("訊息標題內容顯示區域9");
        item.setDetail("活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，活動消息詳情文章內容，最多三行超過顯示點點點");
        item.setPostTime("2024/08/02 00:00:00");
        msgList1.add(item);

        // Left empty, so the page backed by this list has no items and hides the Edit button when
        // selected.
        msgList2 = new ArrayList<>();
    }

}
