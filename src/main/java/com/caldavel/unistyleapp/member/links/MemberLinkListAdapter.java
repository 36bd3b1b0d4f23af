/*
 * Adapter that shows each DataLink as a row inflated from list_link, with its icon and name. It
 * passes the tapped item to the OnItemClickListener given to its constructor. It reads the
 * caller's list directly, so both the row count and the row contents follow that list.
 */
package com.caldavel.unistyleapp.member.links;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataLink;

import java.util.List;

public class MemberLinkListAdapter
        extends RecyclerView.Adapter<MemberLinkListAdapter.ViewHolder> {

    /**
     * Holds the caller's list without copying it; changes to that list need a notify call before
     * rows update.
     */
    private List<DataLink> workList;
    /**
     * Must be non-null, since the row click calls it without a check.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(DataLink item);
    }

    public MemberLinkListAdapter(List<DataLink> workList, OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imgIcon.setImageResource(workList.get(position).getImgRes());
        holder.txtName.setText(workList.get(position).getName());

        // Storing the item as the row's tag lets the click read whatever item this holder was last
        // bound to, which stays correct after the holder is recycled for another position.
        holder.layMain.setTag(workList.get(position));
        holder.layMain.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                DataLink item = (DataLink)v.getTag();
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

            // Views are looked up once per holder and reused on every bind.
            layMain = view.findViewById(R.id.layMain);

            imgIcon = view.findViewById(R.id.imgIcon);
            txtName = view.findViewById(R.id.txtName);
        }
    }
}
