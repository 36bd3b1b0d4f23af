/*
 * Lists reward history entries, one row per RewardHistoryInfo, each showing its transaction time,
 * description and reward count. getView inflates the row layout only when no recycled view is
 * offered, and keeps a RewardHistoryItemHolder in the view's tag so later calls only reset the
 * text. resetData swaps the list that getCount, getItem and getView all read.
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
import com.caldavel.unistyleapp.network.model.RewardHistoryInfo;

import java.util.ArrayList;

public class RewardHistoryAdapter extends BaseAdapter {
    /**
     * Held by reference, and position arguments index straight into it, so it must be non-null
     * before the list view asks for a count.
     */
    private ArrayList<RewardHistoryInfo> mRewardHistoryList;
    private Context mContext;

    static class RewardHistoryItemHolder {
        @BindView(R.id.txt_bonus_obtain_time)
        TextView txtObtainTime;
        @BindView(R.id.txt_bonus_description_title)
        TextView txtDescriptionTitle;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_bonus_point)
        TextView txtBonusPoints;
        @BindView(R.id.point)
        TextView txtPoint;

        /**
         * The description title is hidden right after binding and stays hidden, because getView
         * never changes its visibility.
         */
        RewardHistoryItemHolder(View view) {
            ButterKnife.bind(this, view);
            txtDescriptionTitle.setVisibility(View.GONE);
            txtDescriptionTitle.setVisibility(View.GONE);
        }
    }

    public RewardHistoryAdapter(Context context, ArrayList<RewardHistoryInfo> rewardHistoryList) {
        mContext = context;
        mRewardHistoryList = rewardHistoryList;
    }

    /**
     * Only swaps the reference; getCount and getView read the new list the next time they are
     * called.
     */
    public void resetData(ArrayList<RewardHistoryInfo> dataList) {
        mRewardHistoryList = dataList;
    }

    @Override
    public int getCount() {
        return mRewardHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRewardHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RewardHistoryItemHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_history, parent, false);
            mHolder = new RewardHistoryItemHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (RewardHistoryItemHolder) view.getTag();
        }

        mHolder.txtObtainTime.setText(mRewardHistoryList.get(position).getTransactionDatetime());
        mHolder.txtDescription.setText(mRewardHistoryList.get(position).getDescription());
        // The count is turned into a String first, because setText with an int would treat it as a
        // string resource id.
        mHolder.txtBonusPoints.setText(String.valueOf(mRewardHistoryList.get(position).getRewardsCount()));

        return view;
    }
}
