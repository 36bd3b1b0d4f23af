/*
 * Shows ticket history entries in a list, with one recycled row per TicketHistoryItem. getView
 * fills seven text fields from the item, four of them through format strings, and then sets their
 * visibility. The obtain time shows whenever it is present. Redeem time, store, merchant and
 * quantity show only for items with status "2" and a non-empty value. getStatusName turns the
 * status code into a label resource, or into an empty string for codes it does not list.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.TicketHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class TicketHistoryAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is a copy of the constructor's list, and nothing in this adapter changes it afterwards.
     */
    private List<TicketHistoryItem> mTicketHistoryList = new ArrayList<>();

    public TicketHistoryAdapter(Context context, List<TicketHistoryItem> ticketHistoryList) {
        mContext = context;
        mTicketHistoryList.addAll(ticketHistoryList);
    }

    @Override
    public int getCount() {
        return mTicketHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTicketHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TicketHistoryItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_history, parent, false);
            holder = new TicketHistoryItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TicketHistoryItemHolder) convertView.getTag();
        }
        TicketHistoryItem item = mTicketHistoryList.get(position);

        // Status "2" is the code that getStatusName labels with tickethistory_used, and the
        // redeem-related rows below appear only for it.
        boolean isUsed = TextUtils.equals(item.getStatus(), "2");

        holder.txtTitle.setText(item.getTitle());
        // Each pattern gets the raw value. A null value would format as "null", but the visibility
        // step below hides that row whenever the value is null or empty.
        holder.txtObtainTime.setText(String.format(mContext.getString(R.string.tickethistory_obtaindatetime), item.getObtainDatetime()));
        holder.txtRedeemTime.setText(String.format(mContext.getString(R.string.tickethistory_redeemdatetime), item.getRedeemDatetime()));
        holder.txtStore.setText(String.format(mContext.getString(R.string.tickethistory_store), item.getStoreName()));
        holder.txtMerchant.setText(String.format(mContext.getString(R.string.tickethistory_merchant), item.getMerchantName()));
        // getString with a format argument does the same job as the String.format calls above.
        holder.txtQty.setText(mContext.getString(R.string.tickethistory_redeemnum, item.getRedeemNum()));

        holder.txtStatus.setText(getStatusName(item.getStatus()));

        // Every row's visibility is set on each bind so that a recycled view does not keep the
        // state of the item it showed before.
        holder.txtObtainTime.setVisibility(TextUtils.isEmpty(item.getObtainDatetime()) ? View.GONE : View.VISIBLE);
        holder.txtRedeemTime.setVisibility(isUsed && !TextUtils.isEmpty(item.getRedeemDatetime()) ? View.VISIBLE : View.GONE);
        holder.txtStore.setVisibility(isUsed && !TextUtils.isEmpty(item.getStoreName()) ? View.VISIBLE : View.GONE);
        holder.txtMerchant.setVisibility(isUsed && !TextUtils.isEmpty(item.getMerchantName()) ? View.VISIBLE : View.GONE);
        holder.txtQty.setVisibility(isUsed && !TextUtils.isEmpty(item.getRedeemNum()) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private String getStatusName(String status) {
        String strName = "";
        // A null status makes this switch throw NullPointerException. "5", "4" and "6" map to the
        // expired, abolished and transferred resources, and any unlisted code falls through to "",
        // so "3", for example, gives an empty status label.
        switch (status) {
            case "2":
                strName = mContext.getString(R.string.tickethistory_used);
                break;

            case "5":
                strName = mContext.getString(R.string.tickethistory_expired);
                break;

            case "4":
                strName = mContext.getString(R.string.tickethistory_abolished);
                break;

            case "6":
                strName = mContext.getString(R.string.tickethsitory_transferred);
                break;

        }

        return strName;
    }


    static class TicketHistoryItemHolder {
        @BindView(R.id.txt_title) TextView txtTitle;
        @BindView(R.id.txt_obtain_time) TextView txtObtainTime;
        @BindView(R.id.txt_redeem_time) TextView txtRedeemTime;
        @BindView(R.id.txt_redeem_store) TextView txtStore;
        @BindView(R.id.txt_merchant_of_use) TextView txtMerchant;
        @BindView(R.id.txt_redeem_qty) TextView txtQty;
        @BindView(R.id.txt_redeem_status) TextView txtStatus;

        TicketHistoryItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
