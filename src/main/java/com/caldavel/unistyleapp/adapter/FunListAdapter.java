/*
 * Binds a list of NewsSlidingArea entries to RecyclerView rows that show a title and an icon
 * loaded with Glide. The list and the click listener come from the constructor. The list is kept
 * by reference, so its size and contents are read at each count and each bind. Each row's layout
 * carries its item in its tag, and a tap passes that tagged item to the listener.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.NewsSlidingArea;

import java.util.List;

public class FunListAdapter extends RecyclerView.Adapter<FunListAdapter.ViewHolder> {

    private List<NewsSlidingArea> workList = null;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(NewsSlidingArea item);
    }

    public FunListAdapter(List<NewsSlidingArea> workList, OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_fun, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.txtName.setText(workList.get(i).getTitle());

        // With an icon, Glide shows the default fun icon while the image loads and again if the
        // load fails.
        if(workList.get(i).getIcon_image() != null ){
            Glide.with(viewHolder.imgIcon.getContext())
                    .load(workList.get(i).getIcon_image().getFeatureImageUrl())
                    .placeholder(R.drawable.ic_fun_1)
                    .error(R.drawable.ic_fun_1)
                    .into(viewHolder.imgIcon);
        } else {
            // Without an icon, any Glide load still pending for this recycled view is cleared and
            // its drawable removed, so the row does not show the icon of its previous item.
            Glide.with(viewHolder.imgIcon.getContext()).clear(viewHolder.imgIcon);
            viewHolder.imgIcon.setImageDrawable(null);
        }

        // The tag is refreshed on each bind and the click handler reads it at tap time, so the
        // handler reports the item the row holds when it is tapped.
        viewHolder.layMain.setTag(workList.get(i));
        viewHolder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsSlidingArea item = (NewsSlidingArea)v.getTag();
                listener.onItemClick(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain;
        public ImageView imgIcon;
        public TextView txtName;

        public ViewHolder(View view) {
            super(view);
            layMain = view.findViewById(R.id.layMain);
            imgIcon = view.findViewById(R.id.imgIcon);
            txtName = view.findViewById(R.id.txtName);
        }
    }
}
