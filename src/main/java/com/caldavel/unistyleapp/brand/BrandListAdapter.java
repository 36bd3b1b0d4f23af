/*
 * Shows a list of BrandInfo items in a RecyclerView, one row per entry of the list passed in, each
 * with a Glide-loaded feature image, a title and a summary. onCreateViewHolder inflates
 * list_brand, and ViewHolder looks up the row's views once. onBindViewHolder fills them for a
 * position and stores the item as the row's tag, so the click handler hands that exact item to the
 * OnItemClickListener. The adapter keeps the caller's list reference rather than a copy, so
 * changes made to that list show after a notify call.
 */
package com.caldavel.unistyleapp.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.BrandInfo;

import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> {
    /**
     * Shared with the caller. getItemCount and every bind read it live, so it must not be null.
     */
    private List<BrandInfo> workList;
    private int nowPoint = 0;
    /**
     * May be null, in which case row taps do nothing.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BrandInfo item);
    }

    public BrandListAdapter(List<BrandInfo> data, OnItemClickListener listener) {
        this.workList = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View rootView = inflater.inflate(R.layout.list_brand, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Loads the item's feature image URL into the icon, showing ic_brand_default while loading
        // and when the load fails.
        Glide.with(holder.imgIcon.getContext())
                .load(workList.get( position ).getFeatureImage().getFeatureImageUrl())
                .placeholder(R.drawable.ic_brand_default)
                .error(R.drawable.ic_brand_default)
                .into(holder.imgIcon);

        holder.txtName.setText( workList.get( position ).title );
        holder.txtDesc.setText( workList.get( position ).summary );

        // The item rides on the view as its tag instead of being captured by position, so a
        // recycled row always reports the item it was last bound to.
        holder.layMain.setTag(workList.get(position));
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( listener != null ) {
                    BrandInfo data = (BrandInfo) view.getTag();
                    listener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    /**
     * Finds the four row views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain;
        public ImageView imgIcon;
        public TextView txtName;
        public TextView txtDesc;

        public ViewHolder(View rootView) {
            super(rootView);

            layMain = rootView.findViewById( R.id.layMain );
            imgIcon = rootView.findViewById( R.id.imgIcon );
            txtName = rootView.findViewById( R.id.txtName );
            txtDesc = rootView.findViewById( R.id.txtDesc );
        }
    }
}
