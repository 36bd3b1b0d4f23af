/*
 * Shows one pager page as a two-column vertical grid of DataEDM items. The page type comes from
 * the "dataType" argument set by newInstance and is read on every onCreateView. The list, the grid
 * layout and the adapter are built only the first time, while rootView is null. initData fills
 * workList with two fixed entries at status 0, and tapping them does nothing.
 */
package com.caldavel.unistyleapp.dm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataEDM;
import com.caldavel.unistyleapp.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentEdmList extends BaseFragment {
    @BindView(R.id.rcvMsg)
    RecyclerView rcvMsg;

    private EdmListAdapter workAD;
    private ArrayList<DataEDM> workList;

    /**
     * Stays 0 when no arguments were set.
     */
    int dateType = 0;

    public static FragmentEdmList newInstance(int dateType) {
        FragmentEdmList fragment = new FragmentEdmList();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundleData = getArguments();
        if (bundleData != null) {
            // getInt returns 0 when the key is absent, as it would be for an instance not made
            // through newInstance.
            dateType = bundleData.getInt("dataType");
        }

        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_edm_list, container, false);
            ButterKnife.bind(this, rootView);

            // initData must run before the adapter is created, since the adapter keeps the list
            // reference it is given.
            initData();
            // A span count of 2 lays the items out two per row, so the two entries share a single
            // row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvMsg.setLayoutManager(gridLayoutManager);
            workAD = new EdmListAdapter(workList, new EdmListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DataEDM item) {

                }
            });
            rcvMsg.setAdapter(workAD);
        }
        return rootView;
    }


    private void initData(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        workList = new ArrayList<>();

        DataEDM data = new DataEDM();
        // Status 0 makes the adapter show the download label for each entry.
        data.setStatus(0);
        data.setImgRes(R.drawable.ic_edm);
        data.setName("2024超給利");
        workList.add(data);

        data = new DataEDM();
        data.setStatus(0);
        data.setImgRes(R.drawable.ic_edm);
        data.setName("2024超給利");
        workList.add(data);
    }
}
