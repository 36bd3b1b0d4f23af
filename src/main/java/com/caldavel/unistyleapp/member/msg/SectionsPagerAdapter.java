/*
 * Supplies two tabbed pages of messages, each a FragmentMemberMsgPage built over its own list,
 * with titles taken from string resources. instantiateItem records each page it returns in
 * fragmentList and routes that page's item clicks to the Callback set with setOnCallBack. The
 * per-position edit, select, read and delete calls forward to the recorded page. getCount,
 * getPageTitle and fragmentList are all sized by TAB_TITLES, so positions are 0 and 1.
 */
package com.caldavel.unistyleapp.member.msg;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * May stay null; page clicks are then ignored by the check in instantiateItem.
     */
    private FragmentMemberMsgPage.Callback callback;

    private static final int[] TAB_TITLES = new int[]{R.string.tab_msg_public, R.string.tab_msg_private};
    private final Context mContext;
    private ArrayList<DataMsg> msgList1;
    private ArrayList<DataMsg> msgList2;

    public interface Callback {
        void onItemClick(DataMsg item);
    }

    public void setOnCallBack(FragmentMemberMsgPage.Callback _cb) {
        this.callback = _cb;
    }

    public SectionsPagerAdapter(Context context, ArrayList<DataMsg> _msgList1, ArrayList<DataMsg> _msgList2, FragmentManager fm) {
        super(fm);
        mContext = context;
        msgList1 = _msgList1;
        msgList2 = _msgList2;
    }

    public int getItemCount(int position) {
        // Position 0 reads the first list, and any other position reads the second.
        if(position == 0) return msgList1.size();
        else return msgList2.size();
    }

    /**
     * These calls forward to pages in fragmentList, so instantiateItem must already have recorded
     * the page for this position.
     */
    public void setEditMode(int position, boolean editMode) {
        this.fragmentList.get(position).setEditMode(editMode);
    }

    public void selAll(int position, boolean selAll) {
        this.fragmentList.get(position).selAll(selAll);
    }

    public void readSel(int position) {
        this.fragmentList.get(position).readSel();
    }

    public void delSel(int position) {
        this.fragmentList.get(position).delSel();
    }

    /**
     * Arrays.asList of an empty array yields two null slots. Copying them into an ArrayList sizes
     * the list to TAB_TITLES, so set can fill either position in any order.
     */
    private List<FragmentMemberMsgPage> fragmentList = new ArrayList<>(Arrays.asList(new FragmentMemberMsgPage[TAB_TITLES.length]));
    @Override
    public Fragment getItem(int position) {
        // Makes a new page; instantiateItem records it in fragmentList at its position.
        if(position == 0) return FragmentMemberMsgPage.newInstance(this.msgList1);
        else return FragmentMemberMsgPage.newInstance(this.msgList2);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages restored by the fragment manager come through here without getItem.
        FragmentMemberMsgPage page = (FragmentMemberMsgPage) super.instantiateItem(container, position);
        // The slot is overwritten on every call, so after the pages are recreated the forwarding
        // methods reach the live instances.
        fragmentList.set(position, page);
        // The page forwards to this adapter's callback field, which is read at click time, so
        // setOnCallBack may be called before or after the pages exist.
        page.setOnCallBack(new FragmentMemberMsgPage.Callback() {
            @Override
            public void onItemClick(DataMsg item) {
                if (callback != null) {
                    callback.onItemClick(item);
                }
            }
        });
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes TAB_TITLES directly; for example, 1 gives the text of tab_msg_private.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return TAB_TITLES.length;
    }
}
