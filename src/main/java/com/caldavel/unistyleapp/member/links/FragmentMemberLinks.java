/*
 * Builds a fixed list of four link entries, each with an icon drawable, a label and a url, and
 * shows them in a vertical RecyclerView through MemberLinkListAdapter. Inflating, binding, list
 * building and listener setup all run inside onCreateView, guarded by BaseFragment's rootView, so
 * they happen once per instance. A back image pops the parent fragment manager's back stack. Row
 * taps reach the anonymous listener handed to the adapter.
 */
package com.caldavel.unistyleapp.member.links;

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
import com.caldavel.unistyleapp.data.DataLink;
import com.caldavel.unistyleapp.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentMemberLinks extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rcvList)
    RecyclerView rcvList;

    private ArrayList<DataLink> dataList;
    private MemberLinkListAdapter dataAD;

    /**
     * Takes no arguments and sets no Bundle, so the fragment needs no input to build its list.
     */
    public static FragmentMemberLinks newInstance() {
        FragmentMemberLinks f = new FragmentMemberLinks();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Reached only while rootView is null, so later onCreateView calls return the cached
            // view with its list and listeners already in place.
            rootView = inflater.inflate(R.layout.fragment_member_links, container, false);
            // Binding must come before initData and setEvents, because imgBack and rcvList stay
            // null until ButterKnife fills them.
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
                // Removes the top entry of the back stack of the manager holding this fragment.
                getParentFragmentManager().popBackStack();
            }
        });
    }

    private void initData() {
        // A fresh list is built on each call, and the order of the adds below is the display order
        // from top to bottom.
        dataList = new ArrayList<>();

        DataLink item = new DataLink();
        item.setImgRes(R.drawable.ic_link_main);
        item.setName("官方網站");
        item.setUrl("");
        dataList.add(item);

        item = new DataLink();
        item.setImgRes(R.drawable.ic_link_line);
        item.setName("示範商場-LINE");
        item.setUrl("");
        dataList.add(item);

        item = new DataLink();
        item.setImgRes(R.drawable.ic_link_fb);
        item.setName("示範商場-Facebook 粉絲團");
        item.setUrl("");
        dataList.add(item);

        item = new DataLink();
        item.setImgRes(R.drawable.ic_link_ig);
        item.setName("示範商場-Instagram");
        item.setUrl("");
        dataList.add(item);

        // RecyclerView lays out nothing without a layout manager, so one is set before the
        // adapter.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcvList.setLayoutManager(llm);

        // The adapter keeps this same list object, so later edits to dataList show only after a
        // notify call on dataAD.
        dataAD = new MemberLinkListAdapter(dataList, new MemberLinkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DataLink item) {
            }
        });
        rcvList.setAdapter(dataAD);

    }

}
