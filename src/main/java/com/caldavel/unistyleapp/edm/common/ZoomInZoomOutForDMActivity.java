package com.caldavel.unistyleapp.edm.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.BrowseEDMActivity;
import com.caldavel.unistyleapp.edm.DownloadedEDMGridViewActivity;
import com.caldavel.unistyleapp.ui.NavBar;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;

public class ZoomInZoomOutForDMActivity extends Activity implements View.OnClickListener {
    private String featureHost;
    private ImageView btn_back;
    private ArrayList<String> featureIndex;
    private int featurePosition;
    private Activity mActivity;
    private ImageViewTouch imageView;
    public static final String KEY_URI = "key_uri";
    public static final String KEY_INDEX = "KEY_INDEX";
    public static final String KEY_POSITION = "KEY_POSITION";
    /**
     * Result code the grid activity must return, with KEY_POSITION in its extras, to make this
     * screen jump to a page.
     */
    public static final int RESULT_START_AT_KEY_POSITION = 98;
    public static final int REQ_GRID_ACTIVITY = 99;
    private FeatureImageListFragment featureImageListFragment;
    private static final String TAG = ZoomInZoomOutForDMActivity.class.getSimpleName();
    /**
     * Last page reported by the fragment. It stays 0 until the first pager change, and it is the
     * value finish sends back.
     */
    private int nowPageIndex;

    @BindView(R.id.navbar)
    NavBar navBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.zoomin_zoomout_activity);
        ButterKnife.bind(this);
        navBar.setTitle(R.string.title_edm_detail);
        // RightNavView inflates and binds its own layout; only its root view is added to the nav
        // bar.
        navBar.addViewToRight(new RightNavView().view);



        Bundle bundle = getIntent().getExtras();
        // Without extras, the host and list stay null and the position stays 0.
        if (bundle != null) {
            featureHost = bundle.getString(KEY_URI);
            featureIndex = (ArrayList<String>) bundle.getSerializable(KEY_INDEX);
            featurePosition = bundle.getInt(KEY_POSITION, 0);
        }

        // Must run before setListener, which dereferences the fragment found or created here.
        updateLayout();
        setListener();

    }

    private void setListener() {
        featureImageListFragment.setOnPagerChangeListener(new FeatureImageListFragment.OnPagerChangeListener() {
            @Override
            public void OnPagerChange(int index) {
                nowPageIndex = index;
            }
        });
    }

    private void updateLayout() {
        // After recreation the FragmentManager has already restored the fragment into the
        // container, so it is reused rather than added a second time.
        featureImageListFragment = (FeatureImageListFragment) getFragmentManager().findFragmentById(R.id.content_container);
        if (featureImageListFragment != null) {
            return;
        }
        featureImageListFragment = FeatureImageListFragment.newInstance(featureHost, featureIndex, featurePosition);
        getFragmentManager().beginTransaction().add(R.id.content_container, featureImageListFragment).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Back presses also end here, because the default back handling calls finish, so the
        // caller gets RESULT_OK with nowPageIndex.
        Intent intent = new Intent();
        intent.putExtra(BrowseEDMActivity.PAGE_INDEX, nowPageIndex);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        switch (resId) {
            case R.id.iv_nab_left_button:
                mActivity.onBackPressed();
                break;
        }
    }

    public static void launch(Activity activity, String host,
                              ArrayList<String> list, int position) {
        Intent i = new Intent(activity, ZoomInZoomOutForDMActivity.class);
        i.putExtra(KEY_URI, "file://" + host);
        i.putExtra(KEY_INDEX, list);
        i.putExtra(KEY_POSITION, position);
        activity.startActivityForResult(i, BrowseEDMActivity.REQ_PAGE_INDEX);
    }

    /**
     * 開啟多圖檢視
     */
    private void startGridViewActivity() {
        Bundle bundle = DownloadedEDMGridViewActivity.getBundle(featureHost, featureIndex);
        Intent i = new Intent(this, DownloadedEDMGridViewActivity.class);
        i.putExtras(bundle);
        startActivityForResult(i, REQ_GRID_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, other result codes and a missing intent. featurePosition is
        // updated in every accepted case, but the fragment is moved only if one exists.
        if (requestCode == REQ_GRID_ACTIVITY && resultCode == RESULT_START_AT_KEY_POSITION && data != null) {
            int position = data.getExtras().getInt(KEY_POSITION, 0);
            featurePosition = position;
            if (featureImageListFragment != null)
                featureImageListFragment.showPage(position);
        }
    }

    public class RightNavView {
        public View view;
        @BindView(R.id.btn_right_nav)
        ImageView imgGridView;
        /**
         * Inflated without a parent. ButterKnife must bind imgGridView before the drawable is set
         * on it.
         */
        public RightNavView() {
            view = LayoutInflater.from(ZoomInZoomOutForDMActivity.this).inflate(R.layout.view_rightnav_imageview, null);
            ButterKnife.bind(this, view);
            imgGridView.setImageDrawable(getResources().getDrawable(R.drawable.btn_nav_multi, getTheme()));
        }

        @OnClick(R.id.btn_right_nav)
        public void navGridView() {
            startGridViewActivity();
        }
    }
}
