/*
 * Shows DataEDM items in a RecyclerView, inflating one list_edm row per item and filling in its
 * name, its icon and a status label. The icon is loaded through Glide from a drawable resource id.
 * Each row's main layout carries its item as a tag, so a tap passes that item to the listener
 * given at construction.
 */
package com.caldavel.unistyleapp.dm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataEDM;

import java.util.List;

public class EdmListAdapter extends RecyclerView.Adapter<EdmListAdapter.ViewHolder> {
    /**
     * May be null, in which case taps are ignored.
     */
    private final OnItemClickListener listener;
    /**
     * The list is held by reference, and getItemCount reads its size, so it must not be null.
     */
    private List<DataEDM> workList;

    public interface OnItemClickListener {
        void onItemClick(DataEDM item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain;
        public ImageView imgIcon;
        public TextView txtName, txtStatus;

        public ViewHolder(View view) {
            super(view);
            layMain = view.findViewById(R.id.layMain);
            imgIcon = view.findViewById(R.id.imgIcon);
            txtName = view.findViewById(R.id.txtName);
            txtStatus = view.findViewById(R.id.txtStatus);
        }
    }

    private int nowPoint;
    public EdmListAdapter(List<DataEDM> workList, OnItemClickListener listener){
        this.workList = workList;
        this.listener = listener;
        this.nowPoint = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_edm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes workList directly, so it must lie between 0 and size minus 1.
        holder.txtName.setText(workList.get(position).getName());
        // Boxing the int resource id to Integer selects Glide's load overload for Android resource
        // ids.
        Glide.with(holder.imgIcon.getContext())
                .load(Integer.valueOf(workList.get(position).getImgRes()))
                .into(holder.imgIcon);
        // Status 0 shows the download label and 1 shows the cancel label. Any other value sets no
        // text, so a recycled row keeps the label of the item it showed before.
        if(workList.get(position).getStatus() == 0){
            holder.txtStatus.setText(R.string.txt_download);
        }else if(workList.get(position).getStatus() == 1){
            holder.txtStatus.setText(R.string.txt_cancel);
        }

        // The click handler reads the item back from this tag, and the tag is reset on every bind,
        // so a recycled row reports the item it currently shows.
        holder.layMain.setTag(workList.get(position));
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    DataEDM item = (DataEDM)v.getTag();
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }
}
