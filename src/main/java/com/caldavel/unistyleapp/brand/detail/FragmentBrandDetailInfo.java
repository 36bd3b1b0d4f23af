/*
 * Shows one brand's detail card, loaded by the brand id given in the arguments: name, floor,
 * location code, HTML description, phone number and feature image. The view is inflated and bound
 * only once, but the request is sent from onResume whenever the id is non-empty, so the data is
 * fetched again each time the screen resumes. A successful response fills the six fields, and
 * setupViews copies them into the bound views. callStore reads the same tel field and does nothing
 * until a response has set it.
 */
package com.caldavel.unistyleapp.brand.detail;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.Tel;
import com.caldavel.unistyleapp.network.request.GetBrandDetailRequest;
import com.caldavel.unistyleapp.network.response.BrandDetailResponse;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBrandDetailInfo extends BaseFragment {


    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txt_brand_floor)
    TextView txtFloor;
    @BindView(R.id.txt_brand_location)
    TextView txtLocation;
    @BindView(R.id.txt_brand_content)
    TextView txtIntorContent;
    @BindView(R.id.txt_brand_tel)
    TextView txtTel;
    @BindView(R.id.brand_image)
    ImageView imgBrand;
    /**
     * Stays empty when no id was passed; onResume then sends no request.
     */
    private String id = "";


    /**
     * These fields are set only by a successful response and read by setupViews. Until then they
     * are null.
     */
    private String title;
    private String content;
    private String floor;
    private String location;
    private Tel tel;
    private String imgURL;


    public static FragmentBrandDetailInfo newInstance(String id) {
        FragmentBrandDetailInfo fragmentBrandDetailInfo = new FragmentBrandDetailInfo();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragmentBrandDetailInfo.setArguments(bundle);
        return fragmentBrandDetailInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default covers a Bundle that lacks the key.
            id = bundle.getString("id", "");
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brand_detail_info, container, false);
            ButterKnife.bind(this, rootView);
            setEvents();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen reloads the
        // details.
        if (id.length() > 0) loadBrandDetailRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setEvents() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBrandDetailInfo.this.getParentFragmentManager().popBackStack();
            }
        });
    }

    private void loadBrandDetailRequest() {
        // The screen is held here, so its overlay is hidden even if the member leaves before the
        // answer.
        final MainActivity activity = getActivityMain();
        Callback<BrandDetailResponse> callback = new Callback<BrandDetailResponse>() {
            @Override
            public void onResponse(Call<BrandDetailResponse> call, Response<BrandDetailResponse> response) {
                // The spinner is hidden before any check, so a null body or an RC failure does not
                // leave it showing.
                activity.getProgressBar().setVisibility(View.GONE);
                if (response.body() == null) return;
                RC.handleCommonRC(getContext(),
                        response.body().getRC(),
                        response.body().getRM(),
                        true,
                        new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // results can be null even when RC succeeds; the views then keep
                                // whatever they showed before.
                                if (response.body().results != null) {
                                    title = response.body().results.title;
                                    content = response.body().results.content;
                                    floor = response.body().results.floor;
                                    // The location label is filled from the brand's code field.
                                    location = response.body().results.code;
                                    tel = response.body().results.tel;
                                    imgURL = response.body().results.getFeatureImage().getFeatureImageUrl();
                                    setupViews();
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
            }

            @Override
            public void onFailure(Call<BrandDetailResponse> call, Throwable t) {
                // A transport failure hides the spinner but leaves the fields and views unchanged.
                activity.getProgressBar().setVisibility(View.GONE);
            }
        };

        try {
            if (NetworkManager.isOnline(getContext())) {
                // The spinner is shown only on the online path, just before the call is queued.
                // The offline branch neither shows nor hides it.
                getActivityMain().getProgressBar().setVisibility(View.VISIBLE);
                GetBrandDetailRequest mRequest = new GetBrandDetailRequest(id);
                mRequest.loadDataFromNetwork().enqueue(callback);
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception ignored) {

        }
    }


    private void setupViews() {

        // Each label is a string resource used as a String.format pattern, with the loaded value
        // as its only argument.
        txtFloor.setText(String.format(getString(R.string.brand_floor), floor));
        txtLocation.setText(String.format(getString(R.string.brand_location), location));
        txtName.setText(title);
        txtIntorContent.setText(fromHtml(content));
        txtTel.setText(String.format(getString(R.string.store_tel), tel.getTelString()));
        // Glide shows the default brand image while loading and again if the load fails.
        Glide.with(getContext()).load(imgURL).placeholder(R.drawable.ic_brand_default).error(R.drawable.ic_brand_default).into(imgBrand);
    }

    @SuppressLint("ObsoleteSdkInt")
    @SuppressWarnings("deprecation")
    private Spanned fromHtml(String html) {
        // Null or empty HTML returns null, which setText shows as empty text.
        if (html == null || html.equals("")) return null;

        // The flags overload exists from Android N on. FROM_HTML_MODE_LEGACY keeps the older
        // parsing, so both branches render the markup the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @OnClick(R.id.btn_back_to_brandlist)
    void backToBrandList() {
        // Does the same as the top back arrow: pops this fragment off the parent manager's back
        // stack.
        FragmentBrandDetailInfo.this.getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_call_brand)
    void callStore() {
        // details not loaded yet: no number to call
        if (tel == null) return;
        UniUtility.showPhoneCallDialog(getContext(), tel.getTelString(), tel.getTelString());
    }
}
