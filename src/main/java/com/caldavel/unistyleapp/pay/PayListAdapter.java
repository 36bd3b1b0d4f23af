/*
 * Feeds a list of ConfigInfoItem into a RecyclerView, one list_pay row per item, loading each
 * item's image with Glide and passing row taps to the OnItemClickListener given to the
 * constructor. The adapter keeps the caller's list reference without copying it, so the owner's
 * changes to that list reach the screen only after it notifies the adapter.
 */
package com.caldavel.unistyleapp.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.ConfigInfoItem;

import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.ViewHolder> {
    private List<ConfigInfoItem> workList;
    /**
     * Must be non-null, because the row click handler calls it without a check.
     */
    private final PayListAdapter.OnItemClickListener listener;

    public PayListAdapter(List<ConfigInfoItem> pWorkList, PayListAdapter.OnItemClickListener pListener) {
        workList = pWorkList;
        listener = pListener;
    }

    @Override
    public PayListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pay, parent, false);
        return new PayListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayListAdapter.ViewHolder holder, int position) {
        // An item with no image skips the load, and imgIcon is cleared.
        if (workList.get(position).getImage() != null) {
            Glide.with(holder.imgIcon.getContext())
                    .load(workList.get(position).getImage().getUrl())
                    .into(holder.imgIcon);
        } else {
            // Clearing cancels any Glide request still pending from the row's previous binding, so
            // a recycled row cannot later get another item's image.
            Glide.with(holder.imgIcon.getContext()).clear(holder.imgIcon);
            holder.imgIcon.setImageDrawable(null);
        }

        // The item travels as the row's tag and is read back in onClick, so a tap reports the item
        // bound at that moment rather than a captured position.
        holder.layMain.setTag(workList.get(position));
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigInfoItem configInfoItem = (ConfigInfoItem)v.getTag();
                listener.onItemClick(configInfoItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // workList must be non-null; its size is the row count.
        return workList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain;
        public ImageView imgIcon;

        public ViewHolder(View view) {
            super(view);

            // Both views are looked up once per ViewHolder, not on every bind.
            layMain = view.findViewById(R.id.layMain);
            imgIcon = view.findViewById(R.id.imgIcon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ConfigInfoItem item);
    }
}
