/*
 * Shows a brand's title and fills the list container with a child brand-list fragment. The
 * dataType argument picks where the list comes from: with 2 it uses the brand's own subcategories,
 * with 3 it fetches them from the network by the brand's id, and with any other value the
 * container stays empty. The arguments are read on every onCreateView, but inflating, binding and
 * filling happen only while rootView is null. A view kept in rootView is therefore returned as it
 * is, with no second request.
 */
package com.caldavel.unistyleapp.brand.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.brand.FragmentBrandList;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.request.FloorSearchRequest;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBrandDetail extends BaseFragment {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Read from the arguments and passed on to the child list fragment in setFragment. The child
     * receives the same 2 or 3 that chose the data source.
     */
    private int dataType;


    /**
     * Both values go into the arguments Bundle, so they come back if the system recreates the
     * fragment. putSerializable requires BrandInfo to be Serializable.
     */
    public static FragmentBrandDetail newInstance(BrandInfo brandInfo, int dataType) {
        FragmentBrandDetail fragmentBrandDetail = new FragmentBrandDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable("brandInfo", brandInfo);
        bundle.putInt("dataType", dataType);
        fragmentBrandDetail.setArguments(bundle);
        return fragmentBrandDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        BrandInfo brandInfo = null;
        if (bundle != null) {
            dataType = bundle.getInt("dataType", 0);
            brandInfo = (BrandInfo) bundle.getSerializable("brandInfo");
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brand_detail, container, false);
            ButterKnife.bind(this, rootView);
            if (brandInfo != null) {
                txtTitle.setText(brandInfo.title);
                if (dataType == 2) {
                    // A missing subcategory list becomes an empty one, so the child list fragment
                    // is still created, just with no entries.
                    if (brandInfo.getSubcategory() == null) {
                        setFragment(new ArrayList<>());
                    } else
                        setFragment(brandInfo.getSubcategory());
                } else if (dataType == 3) {
                    loadFloorListRequest(brandInfo.id);
                }

            }
            // The back arrow is wired only on this first pass, together with the binding that set
            // imgBack.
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
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the back stack of the manager this fragment was added to, not its own child
                // stack.
                FragmentBrandDetail.this.getParentFragmentManager().popBackStack();
            }
        });
    }

    /**
     * The online check comes first: when offline, the notice is shown and nothing is sent.
     * Retrofit runs the callback later on the main thread. Only a non-null body whose RC counts as
     * success builds the list; a null body, an RC failure or a transport failure leaves the
     * container empty.
     */
    private void loadFloorListRequest(String id) {

        Callback<BrandSearchResponse> callback = new Callback<BrandSearchResponse>() {
            @Override
            public void onResponse(Call<BrandSearchResponse> call, Response<BrandSearchResponse> response) {
                if (response.body() == null) return;

                RC.handleCommonRC(getContext(),
                        response.body().getRC(),
                        response.body().getRM(),
                        true,
                        new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // response is the enclosing onResponse parameter, so the inner
                                // callback reads the list from the same body that passed the RC
                                // check.
                                setFragment(response.body().getBrandInfoList());
                            }

                            @Override
                            public void onFail() {

                            }
                        });
            }

            @Override
            public void onFailure(Call<BrandSearchResponse> call, Throwable t) {

            }
        };

        try {
            if (NetworkManager.isOnline(getContext())) {
                FloorSearchRequest request = new FloorSearchRequest(id, false, 0);
                request.loadDataFromNetwork().enqueue(callback);
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception ignored) {

        }
    }

    private void setFragment(List<BrandInfo> brandInfoList) {
        // The child gets no single BrandInfo, only the list, cast to ArrayList because newInstance
        // takes that type. The dataType field tells the child how to present it.
        Fragment fragment = FragmentBrandList.newInstance(dataType, null, ((ArrayList<BrandInfo>) brandInfoList));
        openFragment(fragment, R.id.layBrandList);
    }

    private void openFragment(Fragment fragment, int res) {
        // Uses the child manager, and replace removes any fragment already in that container.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(res, fragment);
        // commit is asynchronous: the new fragment appears when the child manager runs its pending
        // transactions.
        ft.commit();
    }
}
