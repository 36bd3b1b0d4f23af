/*
 * Shows a grid of page images whose URLs are featureHost joined with each entry of featureIndex,
 * numbered from 1, with a close button in the nav bar. Callers build the start extras with
 * getBundle. onCreate reads those extras and the screen width, then setupViews attaches
 * GridDMAdapter. Tapping a cell finishes the activity with result RESULT_START_AT_KEY_POSITION and
 * the tapped position under KEY_POSITION. Close finishes it without setting a result.
 */
package com.caldavel.unistyleapp.edm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.BaseActivity;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.edm.common.ZoomInZoomOutForDMActivity;
import com.caldavel.unistyleapp.ui.NavBar;

import java.util.ArrayList;

public class DownloadedEDMGridViewActivity extends BaseActivity {

    @BindView(R.id.grid_dm)
    GridView gridView;
    @BindView(R.id.navbar)
    NavBar navBar;

    private int screenWidth;
    private GridDMAdapter adapter;

    private ArrayList<String> featureIndex;
    private String featureHost;
    private RightNavView rightNavView;

    private static final String FEATURE_HOST = "FEATURE_HOST";
    private static final String FEATURE_INDEX = "FEATURE_INDEX";

    /**
     * featureIndex is stored as a Serializable, so onCreate reads it back with an unchecked cast.
     */
    public static Bundle getBundle(String featureHost, ArrayList<String> featureIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(FEATURE_HOST, featureHost);
        bundle.putSerializable(FEATURE_INDEX, featureIndex);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);
        ButterKnife.bind(this);
        navBar.setTitle(R.string.title_edm_grid_view);
        rightNavView = new RightNavView();
        navBar.addViewToRight(rightNavView.view);
        navBar.setBackBtnVisible(false);
        // Requires extras built by getBundle. A missing bundle throws here, and a missing
        // FEATURE_INDEX leaves featureIndex null for the adapter's getCount.
        Bundle bundle = getIntent().getExtras();
        featureHost = bundle.getString(FEATURE_HOST);
        featureIndex = (ArrayList<String>) bundle.getSerializable(FEATURE_INDEX);
        screenWidth = Utility.getScreenWidth(this);
        setupViews();
    }

    private void setupViews() {
        adapter = new GridDMAdapter();
        gridView.setAdapter(adapter);
        gridView.setVisibility(View.VISIBLE);
        gridView.setCacheColorHint(0);
        // Gap between cells is (int)(screenWidth × 0.0625).
        gridView.setHorizontalSpacing((int) (screenWidth * DMGridFragment.H_SPACE_RATIO));
    }

    @OnItemClick(R.id.grid_dm)
    public void onItemClick(int position) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(ZoomInZoomOutForDMActivity.KEY_POSITION, position);
        data.putExtras(bundle);
        setResult(ZoomInZoomOutForDMActivity.RESULT_START_AT_KEY_POSITION, data);
        finish();
    }

    /**
     * Close text shown on the right of the nav bar. Its view is inflated without a parent and
     * added to the nav bar by onCreate.
     */
    public class RightNavView {
        public View view;
        @BindView(R.id.btn_nav_text)
        TextView txtClose;

        public RightNavView() {
            view = LayoutInflater.from(DownloadedEDMGridViewActivity.this).inflate(R.layout.view_rightnav_text, null);
            ButterKnife.bind(this, view);
            txtClose.setText(getString(R.string.close));
        }

        @OnClick(R.id.btn_nav_text)
        public void close() {
            DownloadedEDMGridViewActivity.this.finish();
        }
    }

    class GridDMAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per featureIndex entry. The item is the path string itself, and the id is
            // the position.
            return featureIndex.size();
        }

        @Override
        public Object getItem(int position) {
            return featureIndex.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RelativeLayout rootView = null;
            ViewHolder holder = null;
            // Cell sizes are set only when a view is inflated; recycled views keep the sizes they
            // already have. At 720 px the inner layout and the image are 308 wide, and the image
            // is (int)(308 × 1.414) = 435 tall.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rootView = (RelativeLayout) inflater.inflate(R.layout.dm_grid_item_nomask, null);
                holder = new ViewHolder(rootView);
                ViewGroup.LayoutParams rlParams = holder.rlLayout.getLayoutParams();
                rlParams.width = (int) (screenWidth * DMGridFragment.PICTURE_RATIO);
                int picturewidth = (int) (screenWidth * DMGridFragment.PICTURE_RATIO);
                int pictureHeight = (int) (rlParams.width * DMGridFragment.PICTURE_WIDTH_HEIGHT_RATIO);
                ViewGroup.LayoutParams llParams = holder.imageViewDm.getLayoutParams();
                llParams.width = picturewidth;
                llParams.height = pictureHeight;
                rootView.setTag(holder);
            } else {
                rootView = (RelativeLayout) convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // Cells are treated as rows of two: pos is the column and position / 2 is the row.
            // With 5 entries the last row is (5 − 1) / 2 = 2, so only position 4 is in it; with 4
            // entries, positions 2 and 3 are.
            int pos = position % 2;
            int isLastLine = (featureIndex.size() - 1) / 2 == position / 2 ? 1 : 0;
            int margin = (int) getResources().getDimension(R.dimen.common_margin);
            if (isLastLine == 1) {
                // The last row gets common_margin on top and bottom; every other row gets it on
                // top.
                rootView.setPadding(0, margin, 0, margin);
            } else {
                rootView.setPadding(0, margin, 0, 0);
            }
            // Odd positions align their content left and even positions align it right, pulling
            // each pair of cells toward each other.
            if (pos == 1) {
                rootView.setGravity(Gravity.LEFT);
            } else {
                rootView.setGravity(Gravity.RIGHT);
            }


            String feature = featureIndex.get(position);
            // Each entry is appended to featureHost as it is, with no separator added.
            String fullPath = featureHost + feature;
            Picasso.with(DownloadedEDMGridViewActivity.this).load(fullPath).into(holder.imageViewDm);
            // Page numbers shown are 1-based.
            holder.tvPage.setText(String.valueOf(position + 1));
            return rootView;
        }

        class ViewHolder {
            @BindView(R.id.img_dm)
            ImageView imageViewDm;
            @BindView(R.id.rl_inner)
            RelativeLayout rlLayout;
            @BindView(R.id.txt_page)
            TextView tvPage;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
