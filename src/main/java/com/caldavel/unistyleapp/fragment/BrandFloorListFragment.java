/*
 * Lists brand entries supplied from outside and reports taps back to the host activity. The host
 * passes the data through setDataList, which builds a new adapter each time. The type string from
 * the arguments, brand or floor, is returned with each tapped item. The listener is taken only
 * from a BrandActivity host and dropped in onDestroy.
 */
package com.caldavel.unistyleapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.BrandActivity;
import com.caldavel.unistyleapp.adapter.BrandFloorAdapter;
import com.caldavel.unistyleapp.network.model.BrandInfo;

import java.util.List;

public class BrandFloorListFragment extends Fragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.circle_progress_bar)
    ProgressBar mProgressBar;

    public static String BRAND = "brand";
    public static String FLOOR = "floor";
    public static String ARG_TYPE = "type";

    private String mType;
    private List<BrandInfo> mDataList;
    private BrandFloorAdapter mAdapter;
    private OnBrandFloorItemClickListener mListener;

    public static Fragment newInstance(String type) {
        BrandFloorListFragment fragment = new BrandFloorListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called after onCreateView has bound mListView, because setupView uses it for any
     * non-null list.
     */
    public void setDataList(List<BrandInfo> brandInfoList) {
        mDataList = brandInfoList;
        setupView();
    }

    public BrandFloorListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Other host types get no listener, so taps do nothing.
        if (getActivity() instanceof BrandActivity) {
            try {
                mListener = (OnBrandFloorItemClickListener) getActivity();
            } catch (ClassCastException e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, so the fragment must be made through newInstance; a missing type
        // falls back to BRAND.
        mType = getArguments().getString(ARG_TYPE, BRAND);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupView() {

        // A null list leaves the current adapter in place.
        if (mDataList == null) return;

        // Setup Brand List View
        if (mAdapter != null) mAdapter = null;

        mAdapter = new BrandFloorAdapter(getActivity(), mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mDataList directly, which works because this list adds no header
        // views.
        if (mListener != null)
            mListener.onBrandFloorItemClick(mDataList.get(position), mType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    public interface OnBrandFloorItemClickListener {
        void onBrandFloorItemClick(BrandInfo info, String type);
    }

}
