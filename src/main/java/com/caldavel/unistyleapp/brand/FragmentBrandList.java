/*
 * Shows one list of BrandInfo rows through BrandListAdapter and opens a detail screen when a row
 * is tapped, with the target chosen by dataType. Rows arrive in one of three ways: the workList
 * argument read in onCreateView, setStoreInfo from the pager, or, for dataType 4, a
 * BrandSearchRequest keyed by the brandInfo argument's id. setAdapter creates the adapter once
 * over workList, so updates after that change the same list in place and notify the adapter.
 * txtNoData is shown whenever the loaded list is empty.
 */
package com.caldavel.unistyleapp.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.brand.detail.FragmentBrandDetail;
import com.caldavel.unistyleapp.brand.detail.FragmentBrandDetailInfo;
import com.caldavel.unistyleapp.brand.detail.FragmentBrandTabDetail;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.request.BrandSearchRequest;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBrandList extends BaseFragment {
    int dateType = 0;
    @BindView(R.id.rcvMsg)
    RecyclerView rcvMsg;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    private BrandListAdapter workAD;
    private int dataType;
    private ArrayList<BrandInfo> workList;
    private BrandInfo brandInfo;
    /**
     * Next offset reported by the last search response.
     */
    private int mNextOffset;

    /**
     * dataType decides both how rows are loaded and where a tap leads. brandInfo is needed only
     * for dataType 4, and workList only for the modes that show a given list. Both go into the
     * arguments Bundle as Serializable, so they are saved with the fragment's state.
     */
    public static FragmentBrandList newInstance( int dataType, BrandInfo brandInfo, ArrayList<BrandInfo> workList ) {
        FragmentBrandList fragment = new FragmentBrandList();

        Bundle args = new Bundle();
        args.putInt("dataType", dataType);
        args.putSerializable("workList", workList);
        args.putSerializable("brandInfo", brandInfo );
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read only on the first view creation.
        if (rootView == null && getArguments() != null) {
            dataType = getArguments().getInt("dataType");
            workList = (ArrayList<BrandInfo>) getArguments().getSerializable("workList");
            brandInfo = (BrandInfo) getArguments().getSerializable("brandInfo");
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
            ButterKnife.bind(this, this.rootView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvMsg.setLayoutManager(layoutManager);

            // dataType 4 fetches its rows by brandInfo.id, starting at offset 0. The other types
            // show workList only when one was passed; otherwise the list stays empty until
            // setStoreInfo is called.
            if( dataType == 4 ) {
                loadBrandInfoList( 0 );
            } else {
                if (workList != null) {
                    setAdapter();

                    if (workList.size() == 0) {
                        txtNoData.setVisibility(View.VISIBLE);
                    } else {
                        txtNoData.setVisibility(View.GONE);
                    }
                }
            }
        }
        return rootView;
    }

    /**
     * Called by the pager with one of the store's lists. The first call adopts the given list and
     * builds the adapter over it. Later calls copy the new rows into that same list, so the
     * adapter, which holds it, sees them after notifyDataSetChanged. The view must already be
     * bound.
     */
    public void setStoreInfo( ArrayList<BrandInfo> workList, int dataType ){
        this.dataType = dataType;

        if( this.workList == null ){
            this.workList = workList;
            setAdapter();
        } else {
            this.workList.clear();
            this.workList.addAll( workList );
            workAD.notifyDataSetChanged();
        }

        // Checks the argument, which after the copy holds the same rows as workList.
        if( workList.size() == 0 ){
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

    private void setAdapter() {
        // Only the first call creates the adapter, bound to whatever list workList holds at that
        // moment. Later calls do nothing.
        if (workAD == null) {
            workAD = new BrandListAdapter(workList, new BrandListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BrandInfo item) {
                    goDetail( item );
                }
            });
            rcvMsg.setAdapter(workAD);
        }
    }

    private void goDetail( BrandInfo item ){
        // dataType 0, the type tab: a brand with at least one subcategory opens the tabbed detail,
        // and any other brand opens the plain detail with 2.
        if( dataType == 0 ){        // 종류 선택임
            if( item.getSubcategory() != null && item.getSubcategory().size() > 0 ){
                addFragmentFromRightParent(R.id.layRootContent, FragmentBrandTabDetail.newInstance( item ));
            } else {
                addFragmentFromRightParent(R.id.layRootContent, FragmentBrandDetail.newInstance( item, 2 ));
            }
        } else if( dataType == 1 ) {
            // dataType 1, the floor tab, opens the plain detail with 3.
            addFragmentFromRightParent(R.id.layRootContent, FragmentBrandDetail.newInstance( item, 3 ));
        } else if( dataType == 3 ){
            // Inside FragmentBrandDetail this list sits in the detail's child manager, which has no
            // layRootContent, so the info opens in the detail's own manager.
            if (getParentFragment() != null) {
                addFragmentFromRightParent(R.id.layRootContent, FragmentBrandDetailInfo.newInstance( item.id ));
            } else {
                addFragmentFade(R.id.layRootContent, FragmentBrandDetailInfo.newInstance( item.id ), true);
            }
        } else {
            // Any other dataType, 4 included, opens FragmentBrandDetailInfo for the item's id.
            FragmentBrandDetailInfo fragmentBrandDetailInfo = FragmentBrandDetailInfo.newInstance( item.id );
            addFragmentFromRightParent( R.id.layRootContent, fragmentBrandDetailInfo );
            addFragmentFade(R.id.layRootContent, fragmentBrandDetailInfo, true);
        }
    }

    private void loadBrandInfoList( int offset ){
        // brandInfo must be non-null here, since its id is sent as the search keyword.
        String keyword = brandInfo.id;
        try {
            if (NetworkManager.isOnline(getContext()) == true) {
                BrandSearchRequest request = new BrandSearchRequest( keyword, false, offset );
                request.loadDataFromNetwork().enqueue(new Callback<BrandSearchResponse>() {
                    @Override
                    public void onResponse(Call<BrandSearchResponse> call, Response<BrandSearchResponse> response) {
                        if( response.body() == null ) { return; }
                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // The response list replaces workList before setAdapter, so on
                                // this path the adapter is built over the fetched rows.
                                // mNextOffset keeps the offset for a following page.
                                workList = (ArrayList<BrandInfo>) response.body().getBrandInfoList();
                                mNextOffset = response.body().getNextOffset();
                                setAdapter();

                                if (workList.size() == 0) {
                                    txtNoData.setVisibility(View.VISIBLE);
                                } else {
                                    txtNoData.setVisibility(View.GONE);
                                }
                            }
                            @Override
                            public void onFail() {}
                        });
                    }
                    @Override
                    public void onFailure(Call<BrandSearchResponse> call, Throwable t) {
                        // A failed call shows the empty-state text rather than a network message.
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception e) {
        }
    }
}
