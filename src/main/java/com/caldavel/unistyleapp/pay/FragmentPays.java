/*
 * Shows a vertical list of payment entries read from GeneralSetting and opens the tapped entry's
 * value as a URI through an ACTION_VIEW intent. onCreateView inflates and binds only while the
 * inherited rootView is null, so initData and setEvents run once per fragment instance, and later
 * calls hand back the cached view. PayListAdapter draws the rows and calls back into the listener
 * built in initData; the back arrow pops the parent manager's back stack.
 */
package com.caldavel.unistyleapp.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.model.ConfigInfoItem;
import com.caldavel.unistyleapp.utilities.GeneralSetting;

import java.util.ArrayList;

public class FragmentPays extends BaseFragment {

    private ArrayList<ConfigInfoItem> payList;
    private PayListAdapter payAD;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rcvList)
    RecyclerView rcvList;

    public FragmentPays() {
        // Required empty public constructor
    }

    public static FragmentPays newInstance() {
        return new FragmentPays();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pays, container, false);
            ButterKnife.bind(this, rootView);

            initData();
            setEvents();
        }
        return rootView;
    }

    private void setEvents() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    private void initData() {
        GeneralSetting generalSetting = new GeneralSetting(getContext());
        // The unchecked cast needs getPaymentList to return an ArrayList instance at runtime; any
        // other List type makes this line throw ClassCastException.
        payList = (ArrayList)generalSetting.getPaymentList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The layout manager is set before the adapter so the RecyclerView can measure and lay out
        // rows as soon as it has data.
        rcvList.setLayoutManager(layoutManager);

        payAD = new PayListAdapter(payList, new PayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ConfigInfoItem item) {

                // The item's value is used as the full URI, so it must be a string Uri.parse can
                // turn into something an installed app handles, or startActivity throws
                // ActivityNotFoundException.
                String url = item.getValue();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

        rcvList.setAdapter(payAD);
    }
}
