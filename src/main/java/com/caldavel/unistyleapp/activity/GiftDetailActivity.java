/*
 * Shows one purchasable gift's details. onResume reads the gift ID from the ARG_GIFT_ID extra and,
 * when online, requests the details with the user token and the store ID from GeneralSetting while
 * a progress overlay shows. On a successful response code, the body is kept in mGiftDetail, and
 * setupViews fills the title, the redeem date range, the HTML content and the feature image.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.PurchaseGiftDetailRequest;
import com.caldavel.unistyleapp.network.response.PurchaseGiftDetailResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.ui.UniRoundedImageView;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.Logger;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftDetailActivity extends BaseActivity {

  /**
   * Intent extra key under which the launching screen passes the gift ID.
   */
  public static String ARG_GIFT_ID = "arg_gift_id";

  @BindView(R.id.navbar)
  NavBar navBar;

  @BindView(R.id.txt_gift_detail_title)
  TextView txtTitle;

  @BindView(R.id.txt_gift_detail_content)
  TextView txtContent;

  @BindView(R.id.txt_gift_detail_date)
  TextView txtDate;

  @BindView(R.id.img_gift_detail)
  UniRoundedImageView imgDetail;

  @BindView(R.id.big_progress_bar)
  LinearLayout progressBar;

  /**
   * Holds the last successful response; setupViews reads only this field, so it must be set first.
   */
  private PurchaseGiftDetailResponse mGiftDetail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gift_detail);
    ButterKnife.bind(this);

    //init nav bar
    navBar.setTitle(R.string.title_purchase_gift_detail);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Without extras no request is made and the views keep their layout defaults; a missing ID key
    // sends an empty string instead.
    if (getIntent().getExtras() != null) {
      String giftId = getIntent().getExtras().getString(ARG_GIFT_ID, "");
      // Because this runs in onResume, details reload each time the screen returns to the
      // foreground.
      loadGiftDetailRequest(giftId);
    }
  }

  private void loadGiftDetailRequest(String giftId) {
    if (NetworkManager.isOnline(this)) {
      progressBar.setVisibility(View.VISIBLE);
      new PurchaseGiftDetailRequest(MemberHelper.getUserToken(this), new GeneralSetting(this).getStoreId(), giftId)
          .loadDataFromNetwork()
          .enqueue(new Callback<PurchaseGiftDetailResponse>() {
            @Override
            public void onResponse(Call<PurchaseGiftDetailResponse> call, final Response<PurchaseGiftDetailResponse> response) {
              // Hidden before the null check so the overlay does not stay up on an empty response.
              progressBar.setVisibility(View.GONE);
              if (response.body() == null)
                return;

              RC.handleCommonRC(GiftDetailActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                @Override
                public void onSuccess() {
                  mGiftDetail = response.body();
                  setupViews();
                }

                @Override
                public void onFail() {

                }
              });
            }

            @Override
            public void onFailure(Call<PurchaseGiftDetailResponse> call, Throwable t) {
              progressBar.setVisibility(View.GONE);
              // Transport failures show the same no-network message as being offline.
              NetworkManager.showNetworkNotAvaliable(GiftDetailActivity.this);
              Logger.d("GiftDetaiActivity API onFailure ");
            }
          });

    } else {
      NetworkManager.showNetworkNotAvaliable(this);
    }
  }

  private void setupViews() {
    //set view data
    txtTitle.setText(mGiftDetail.getTitle());

    // Both ends are formatted separately and then joined into one duration string.
    String start = UniUtility.getDateString(mGiftDetail.getRedeem_start_datetime());
    String end = UniUtility.getDateString(mGiftDetail.getRedeem_end_datetime());
    txtDate.setText(UniUtility.getDateDurationString(start, end));

    // The content arrives as HTML, and fromHtml renders its markup as styled text instead of raw
    // tags.
    txtContent.setText(Html.fromHtml(mGiftDetail.getContent()));
    // If the image fails to load, img_default is shown in its place.
    Picasso.with(this).load(mGiftDetail.getFeatureImage().getFeatureImageUrl()).error(R.drawable.img_default).into(imgDetail);
  }

}
