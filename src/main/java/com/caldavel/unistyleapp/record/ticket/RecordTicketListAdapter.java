/*
 * Fills a RecyclerView with one row per `TicketHistoryItem`. `onCreateViewHolder` inflates a row
 * and caches its views in a `ViewHolder`. `onBindViewHolder` then writes the item's title, times,
 * store, merchant, quantity, status label and order number into it, each through a string-resource
 * pattern. Items with status "5" show only the title, obtain time and status. Every other status
 * shows all rows.
 */
package com.caldavel.unistyleapp.record.ticket;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.TicketHistoryItem;

import java.util.List;

public class RecordTicketListAdapter extends RecyclerView.Adapter<RecordTicketListAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; `getItemCount` reads its current size, so changes made by the
     * caller show only after the adapter is notified.
     */
    private List<TicketHistoryItem> workList;
    private int nowPoint;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TicketHistoryItem ticketHistoryItem);
    }

    public RecordTicketListAdapter(List<TicketHistoryItem> workList, OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;
        nowPoint = 0;
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row needs no further
     * `findViewById` calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain;
        public TextView txtTitle;   // 優惠券-名稱
        public TextView txtObtainTime;   // 優惠券-取得時間
        public TextView txtRedeemTime;  // 優惠券-使用時間
        public TextView txtRedeemStore;  // 優惠券-核銷店點資訊
        public TextView txtMerchantOfUse;   // 優惠券使用店點資訊
        public TextView txtRedeemQty;   // 優惠券-核銷張數量
        public TextView txtStatus;   // 優惠券-狀態
        public TextView txtOpgid;  // 優惠券取得/抵用單號

        public ViewHolder(View itemView) {
            super(itemView);

            layMain = itemView.findViewById(R.id.layMain);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtObtainTime = itemView.findViewById(R.id.txtObtainTime);
            txtRedeemTime = itemView.findViewById(R.id.txtRedeemTime);
            txtRedeemStore = itemView.findViewById(R.id.txtRedeemStore);
            txtMerchantOfUse = itemView.findViewById(R.id.txtMerchantOfUse);
            txtRedeemQty = itemView.findViewById(R.id.txtRedeemQty);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtOpgid = itemView.findViewById(R.id.txtOpgid);
        }
    }

    @Override
    @NonNull
    public RecordTicketListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout
        View view;
        // Passes the parent so the row gets the correct layout params, but with attachToRoot false
        // because RecyclerView attaches rows itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_record_ticket, parent, false);

        // Return a new holder instance
        return new RecordTicketListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TextUtils.equals(workList.get(position).getStatus(), "2");

        holder.txtTitle.setText(workList.get(position).getTitle());
        // The resource string is a format pattern and must contain one placeholder for the date
        // value.
        holder.txtObtainTime.setText(String.format(holder.txtObtainTime.getContext().getString(R.string.tickethistory_obtaindatetime), workList.get(position).getObtainDatetime()));
        holder.txtRedeemTime.setText(String.format(holder.txtRedeemTime.getContext().getString(R.string.tickethistory_redeemdatetime), workList.get(position).getRedeemDatetime()));
        // A null site name is replaced by an empty string because `String.format` would otherwise
        // print the word "null" into the label.
        if (workList.get(position).getSite_name() != null) {
            holder.txtRedeemStore.setText(String.format(holder.txtRedeemStore.getContext().getString(R.string.tickethistory_store), workList.get(position).getSite_name()));
        } else {
            holder.txtRedeemStore.setText(String.format(holder.txtRedeemStore.getContext().getString(R.string.tickethistory_store), ""));
        }

        if (workList.get(position).getStore_name() != null) {
            holder.txtMerchantOfUse.setText(String.format(holder.txtMerchantOfUse.getContext().getString(R.string.tickethistory_merchant), workList.get(position).getStore_name()));
        } else {
            holder.txtMerchantOfUse.setText(String.format(holder.txtMerchantOfUse.getContext().getString(R.string.tickethistory_merchant), ""));
        }
        // `getString` with arguments fills the quantity into the resource pattern; the unit
        // character is then appended outside the resource.
        holder.txtRedeemQty.setText(holder.txtRedeemQty.getContext().getString(R.string.tickethistory_redeemnum, workList.get(position).getRedeemNum()) + "張");
        holder.txtStatus.setText(getStatusName(holder.txtStatus.getContext(), workList.get(position).getStatus()));
        holder.txtOpgid.setText(String.format(holder.txtOpgid.getContext().getString(R.string.tickethistory_opgid), workList.get(position).getOpgid()));

        // Status "5" hides the redemption time, store, merchant, quantity and order number. The
        // else branch must set them visible again: holders are reused, and a row last bound to an
        // expired item would otherwise keep those views hidden.
        if (workList.get(position).getStatus().equalsIgnoreCase("5")) {
            holder.txtRedeemTime.setVisibility(View.GONE);
            holder.txtRedeemStore.setVisibility(View.GONE);
            holder.txtMerchantOfUse.setVisibility(View.GONE);
            holder.txtRedeemQty.setVisibility(View.GONE);
            holder.txtOpgid.setVisibility(View.GONE);
        } else {
            holder.txtRedeemTime.setVisibility(View.VISIBLE);
            holder.txtRedeemStore.setVisibility(View.VISIBLE);
            holder.txtMerchantOfUse.setVisibility(View.VISIBLE);
            holder.txtRedeemQty.setVisibility(View.VISIBLE);
            holder.txtOpgid.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a status code to its label: "2", "4", "5" and "6" each return a resource string. Any
     * other code, for example "3", returns an empty string, so the status view is blank for it.
     */
    private String getStatusName(Context mContext, String status) {
        switch (status) {
            case "2":
                return mContext.getString(R.string.tickethistory_used); // 已使用
            case "4":
                return mContext.getString(R.string.tickethistory_abolished); //已作廢
            case "5":
                return mContext.getString(R.string.tickethistory_expired); //已到期
            case "6":
                return mContext.getString(R.string.tickethsitory_transferred); //已轉贈
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return workList.size();
    }

}
