/*
 * Shows one store's details and opens map navigation to it. setupViews takes the StoreInfo already
 * held by StoreBaseActivity, or calls loadStoreInfo when there is none. In that case the views are
 * filled once onStoreItemReturned delivers an item. setStoreView renders the name, address, phone,
 * image and HTML opening hours from mStoreInfo. The navigation button passes the store's
 * coordinates to the UniUtility map helpers.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.StoreInfo;
import com.caldavel.unistyleapp.utilities.GPSUtil;
import com.caldavel.unistyleapp.utilities.LocationResult;
import com.caldavel.unistyleapp.utilities.Logger;
import com.caldavel.unistyleapp.utilities.UniUtility;

/**
 * Store Activity
 */

public class StoreActivity extends StoreBaseActivity {

    private StoreInfo mStoreInfo;
    /**
     * Last location reported by a GPSUtil.locate callback; null until one arrives.
     */
    Location currentLocaiton;

    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.img_store) ImageView imgStore;
    @BindView(R.id.txt_store_name) TextView txtName;
    @BindView(R.id.txt_store_address) TextView txtAddress;
    @BindView(R.id.txt_store_tel) TextView txtTel;
    @BindView(R.id.txt_store_opentime_content) TextView txtOpenTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.title_store);
        setupViews();
    }

    private void setupViews() {
        mStoreInfo = getStoreInfo();
        // setStoreView reads mStoreInfo without null checks, so it runs only once an item is
        // present.
        if (mStoreInfo == null) {
            loadStoreInfo();
        } else {
            setStoreView();
        }
    }

    @Override
    protected void onStoreItemReturned(StoreInfo storeInfo) {
        // Calls the base hook first, then keeps the item and renders it.
        super.onStoreItemReturned(storeInfo);
        mStoreInfo = storeInfo;
        setStoreView();
    }

    private void setStoreView() {
        txtName.setText(mStoreInfo.title);
        txtAddress.setText(String.format(getResources().getString(R.string.store_address), mStoreInfo.getAddress().getAddressString()));
        // The phone line is set only for a non-empty number; otherwise txtTel keeps its layout
        // text.
        if (!mStoreInfo.getTel().getTelString().equals("")) {
            // The extension is appended only when present. For example, number "02-1234" with ext
            // "56" shows as "02-1234 ext: 56" inside the store_tel format.
            if(mStoreInfo.getTel().ext == null || mStoreInfo.getTel().ext.equals("")) {
                txtTel.setText(String.format(getResources().getString(R.string.store_tel), mStoreInfo.getTel().getTelString()));
            }
            else {
                txtTel.setText(String.format(getResources().getString(R.string.store_tel), mStoreInfo.getTel().getTelString() + " ext: " + mStoreInfo.getTel().ext));
            }
        }
        // Picasso fits the image to imgStore's size and shows img_default if loading fails.
        Picasso.with(this)
                .load(mStoreInfo.getFeatureImageUrl())
                .error(R.drawable.img_default)
                .fit()
                .into(imgStore);

        // The content field is rendered as HTML, so its tags become formatting in the opening-time
        // text.
        txtOpenTime.setText(Html.fromHtml(mStoreInfo.getContent()));
    }

    @OnClick(R.id.imgBack) void imgBackClick() {
        finish();
    }

    @OnClick(R.id.btn_navigation) void btnNavigation() {
        // The callback only records and logs the location; the false it returns is passed back to
        // GPSUtil.
        GPSUtil.locate(this, new LocationResult() {
            @Override
            public boolean gotLocation(Location location) {
                currentLocaiton = location;
                Logger.d("got location=" + location.getLatitude() + "," + location.getLongitude());
                return false;
            }
        }, false);

        // With a recorded location, directions run from it to the store. Without one, only the
        // store's position is shown, labelled with its address.
        if (currentLocaiton != null)
            UniUtility.showGoogleMapGuide(this, currentLocaiton.getLatitude(), currentLocaiton.getLongitude(), mStoreInfo.location.latitude, mStoreInfo.location.longitude, mStoreInfo.title);
        else
            UniUtility.showGoogleMap(this, mStoreInfo.location.latitude, mStoreInfo.location.longitude, mStoreInfo.getAddress().getAddressString());
    }

    /**
     * Starts StoreActivity with no extras; the store shown comes from StoreBaseActivity's
     * getStoreInfo or from loadStoreInfo.
     */
    public static void launch(Activity from) {
        from.startActivity(new Intent(from, StoreActivity.class));
    }
}
