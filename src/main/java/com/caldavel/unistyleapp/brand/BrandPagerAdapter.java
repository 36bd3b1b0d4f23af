/*
 * Supplies the two tabs of the brand screen, each a FragmentBrandList, titled from TAB_TITLES. The
 * constructor makes both pages up front with dataType 0 and 1 and no data. setStoreInfo later
 * hands the store's brand type list to page 0 and its brand floor list to page 1. fragmentList,
 * TAB_TITLES and getCount must stay the same length, because getItem and getPageTitle index them
 * by the same position.
 */
package com.caldavel.unistyleapp.brand;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.member.msg.FragmentMemberMsgPage;
import com.caldavel.unistyleapp.network.model.StoreInfo;

import java.util.ArrayList;
import java.util.List;

public class BrandPagerAdapter extends FragmentPagerAdapter {
    /**
     * Order fixes the tabs: index 0 is the type list and index 1 is the floor list, matching
     * fragmentList. getCount uses this length, so adding a title needs a matching page.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_guide_kind, R.string.tab_guide_layer};
    private final Context mContext;
    private FragmentMemberMsgPage.Callback callback;
    private StoreInfo storeInfo;
    private List<FragmentBrandList> fragmentList = new ArrayList<>();

    public void setOnCallBack( FragmentMemberMsgPage.Callback callback ){
        this.callback = callback;
    }

    public BrandPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

        // Both pages start without a list and show no rows until setStoreInfo fills them.
        fragmentList.add( FragmentBrandList.newInstance(0, null , null ));
        fragmentList.add( FragmentBrandList.newInstance(1, null, null ));
    }

    public void setStoreInfo( StoreInfo storeInfo ){
        this.storeInfo = storeInfo;
        // Needs a non-null storeInfo, and both pages must already have their views, because
        // FragmentBrandList.setStoreInfo touches rcvMsg and txtNoData.
        fragmentList.get(0).setStoreInfo(storeInfo.getBrandTypeList(), 0);
        fragmentList.get(1).setStoreInfo(storeInfo.getBrandFloorList(), 1);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get( position );
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page restored by the fragment manager comes here without getItem and takes the place
        // of the one made above, so setStoreInfo fills the page on screen.
        Object item = super.instantiateItem(container, position);
        fragmentList.set(position, (FragmentBrandList) item);
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    public interface Callback{
        void onItemClick( DataMsg data );
    }
}
