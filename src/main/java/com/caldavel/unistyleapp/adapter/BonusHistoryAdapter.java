/*
 * Lists BonusHistoryInfo entries, one item_bonus_history row each, showing the transaction time,
 * description title, description and bonus count. Rows are reused through a BonusHistoryItemHolder
 * kept in the view's tag, so the lookups by id happen only when a row is first inflated. resetData
 * swaps the list that getCount, getItem and getView read.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.BonusHistoryInfo;

import java.util.ArrayList;

public class BonusHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BonusHistoryInfo> mBonusHistoryList;

    public BonusHistoryAdapter(Context context, ArrayList<BonusHistoryInfo> bonusHistoryList) {
        mContext = context;
        mBonusHistoryList = bonusHistoryList;
    }

    public void resetData(ArrayList<BonusHistoryInfo> bonusHistoryList) {
        // The list is kept by reference, not copied, so the rows shown come from the caller's own
        // list object.
        mBonusHistoryList = bonusHistoryList;
    }

    @Override
    public int getCount() {
        // The list must be non-null. It is read on every call, so a list swapped in by resetData
        // counts from the next call.
        return mBonusHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBonusHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across resetData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BonusHistoryItemHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_history, parent, false);
            holder = new BonusHistoryItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag was set when this adapter inflated the row, so the cast holds for rows made
            // here.
            holder = (BonusHistoryItemHolder) convertView.getTag();
        }

        holder.txtObtainTime.setText(mBonusHistoryList.get(position).getTransactionDatetime());
        holder.txtDescriptionTitle.setText(mBonusHistoryList.get(position).getDescriptionTitle());
        holder.txtExpense.setText(mBonusHistoryList.get(position).getDescription());
        holder.txtBonusPoints.setText(mBonusHistoryList.get(position).getBonusCount());

        return convertView;
    }

    static class BonusHistoryItemHolder {

        @BindView(R.id.txt_bonus_obtain_time)
        TextView txtObtainTime;

        @BindView(R.id.txt_bonus_description_title)
        TextView txtDescriptionTitle;

        @BindView(R.id.txt_description)
        TextView txtExpense;

        @BindView(R.id.txt_bonus_point)
        TextView txtBonusPoints;

        BonusHistoryItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
