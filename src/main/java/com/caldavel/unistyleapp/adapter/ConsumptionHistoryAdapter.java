/*
 * Turns a list of consumption history items into recycled list rows. getView inflates
 * list_record_consume only when no recycled view is offered, caches the four text views in a
 * ViewHolder stored as the row's tag, and refills them from the item at the given position each
 * time.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.ConsumptionHistoryItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

/**
 * Rows of the consumption history: brand, receipt number, time and amount, in the
 * list_record_consume row that the record screens share.
 */
public class ConsumptionHistoryAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Because the caller's list is held by reference, changes to it show after
     * notifyDataSetChanged without a new adapter.
     */
    private ArrayList<ConsumptionHistoryItem> mHistoryList;

    /**
     * The list is kept by reference and must not be null.
     */
    public ConsumptionHistoryAdapter(Context context, ArrayList<ConsumptionHistoryItem> historyList) {
        mContext = context;
        mHistoryList = historyList;
    }

    @Override
    public int getCount() {
        return mHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_record_consume, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was inflated, so the cast holds.
            holder = (ViewHolder) convertView.getTag();
        }

        ConsumptionHistoryItem item = mHistoryList.get(position);
        holder.txtName.setText(item.getBrandName());
        holder.txtInvNo.setText(item.getReceiptNumber());
        holder.txtDT.setText(item.getTransaction_datetime());
        // The amount text is turned into an int by UniUtility.getInt, passed to
        // getDollarStringWithComma, and followed by the yuan sign.
        holder.txtAmount.setText(UniUtility.getDollarStringWithComma(UniUtility.getInt(item.getConsumptionAmount())) + "元");
        return convertView;
    }

    static class ViewHolder {
        TextView txtName, txtInvNo, txtDT, txtAmount;

        ViewHolder(View v) {
            txtName = v.findViewById(R.id.txtName);
            txtInvNo = v.findViewById(R.id.txtInvNo);
            txtDT = v.findViewById(R.id.txtDT);
            txtAmount = v.findViewById(R.id.txtAmount);
        }
    }
}
