/*
 * Shows one store's details, fetched by the id that the launching intent passes under ARG_ID.
 * Every onResume checks connectivity and sends the detail request, and the progress overlay stays
 * visible until a response or failure arrives. On a success result code the response's title,
 * content, floor, code, phone and feature image URL are copied into fields, and setupViews writes
 * them into the bound views, with Picasso loading the image. The back-to-list button finishes with
 * RESULT_OK, which BrandFloorListActivity's onActivityResult takes as a cue to close as well. The
 * call button opens a phone dialog for the loaded number.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.Tel;
import com.caldavel.unistyleapp.network.request.GetBrandDetailRequest;
import com.caldavel.unistyleapp.network.response.BrandDetailResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields are filled by ButterKnife.bind in onCreate, so they can only be used after that
 * call.
 */
public class BrandFloorDetailActivity extends BaseActivity {

    // argument key
    public static String ARG_ID = "arg_id";

    //store id
    private String id;
    //titlebar
    @BindView(R.id.navbar)
    NavBar navBar;

    //按鈕：返回本店瀏覽
    @OnClick(R.id.btn_back_to_brandlist)
    void backToBrandList() {
        // BrandFloorListActivity finishes itself when its REQ_DEATIL request returns RESULT_OK, so
        // this button closes both the detail and the list and returns to the screen before the
        // list.
        setResult(RESULT_OK);
        finish();
    }

    //按鈕：打給店家
    @OnClick(R.id.btn_call_brand)
    void callStore() {
        // tel is assigned only when a detail response succeeds, so the tap does nothing until that
        // load has completed. The same number is passed as both dialog arguments.
        if (tel == null) {
            return;
        }
        UniUtility.showPhoneCallDialog(this, tel.getTelString(), tel.getTelString());
    }

    //request Progress bar
    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;
    //用來顯示tilte
    @BindView(R.id.txt_brand_title)
    TextView txtTitle;
    //用來顯示樓層
    @BindView(R.id.txt_brand_floor)
    TextView txtFloor;
    //用來標示店家編號
    @BindView(R.id.txt_brand_location)
    TextView txtLocation;
    //用來顯示品牌介紹
    @BindView(R.id.txt_brand_content)
    TextView txtIntorContent;
    //用來顯示品牌電號
    @BindView(R.id.txt_brand_tel)
    TextView txtTel;
    //用來顯示品牌圖片
    @BindView(R.id.brand_image)
    ImageView imgBrand;

    //被call的店家
    private Tel tel;
    //來自回應的
    private String title, content, floor, location;
    //來自回應的
    private String imgURL;
    //==============================
    //Controllers
    //==============================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // window's decor view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail);
        ButterKnife.bind(this);
        navBar.setTitle(R.string.title_brand_detail);
        // If the extra is absent, id stays null and that null is still sent by the request in
        // onResume.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ARG_ID);
        }

    }

    /**
     * The request runs here rather than in onCreate, so the details are fetched again each time
     * the activity resumes, not just once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBrandDetailRequest();
    }

    //設定頁面內容
    private void setupViews() {
        //設定樓層
        txtFloor.setText(String.format(getString(R.string.brand_floor), floor));
        //設定編號
        txtLocation.setText(String.format(getString(R.string.brand_location), location));
        //設定標題
        txtTitle.setText(title);
        //設定內容
        txtIntorContent.setText(fromHtml(content));
        //設定電話
        txtTel.setText(String.format(getString(R.string.store_tel), tel.getTelString()));
        // 使用 懶人包 來方便管理網址貼圖
        Picasso.with(this).load(imgURL).error(R.drawable.img_default).fit().into(imgBrand);
    }


    //HTML to TEXT
    private Spanned fromHtml(String html) {
        // An empty or null body returns null, and a TextView given null text shows nothing.
        if (html == null || html.equals("")) {
            return null;
        }
        // From API 24 the one-argument Html.fromHtml is deprecated; FROM_HTML_MODE_LEGACY gives
        // the same parsing on newer devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(html);
    }

    //==============================
    // Net work
    //==============================

    private void loadBrandDetailRequest() {
        // When offline only the notice is shown: no request is sent, the overlay stays hidden and
        // any earlier content stays on screen.
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new GetBrandDetailRequest(id).loadDataFromNetwork().enqueue(new Callback<BrandDetailResponse>() {
                @Override
                public void onResponse(Call<BrandDetailResponse> call, final Response<BrandDetailResponse> response) {
                    // The overlay is hidden before the body check, so it disappears even when the
                    // body turns out to be null.
                    progressBar.setVisibility(View.GONE);
                    // Retrofit gives a null body for a non-2xx HTTP status, and in that case the
                    // screen is left as it was.
                    if (response.body() == null) {
                        return;
                    }
                    // The result code and message go to RC.handleCommonRC, and only its onSuccess
                    // callback copies data. The final response is read inside that callback.
                    RC.handleCommonRC(BrandFloorDetailActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // When results is null nothing is assigned, so tel stays as it was and
                            // earlier views are not redrawn.
                            if (response.body().results != null) {
                                //取出標題
                                title = response.body().results.title;
                                //取出內容
                                content = response.body().results.content;
                                //取出樓層
                                floor = response.body().results.floor;
                                //取出店家編號
                                location = response.body().results.code;
                                //取出被call的電話號碼
                                tel = response.body().results.tel;
                                //取出圖片
                                imgURL = response.body().results.getFeatureImage().getFeatureImageUrl();
                                //View刷頁面
                                setupViews();
                            }
                        }

                        // Nothing is done on a failed result code beyond what handleCommonRC does;
                        // the overlay was already hidden above.
                        @Override
                        public void onFail() {

                        }
                    });

                }

                @Override
                public void onFailure(Call<BrandDetailResponse> call, Throwable t) {
                    // A transport or parsing failure only hides the overlay, leaving fields and
                    // views from any earlier load.
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }
}
