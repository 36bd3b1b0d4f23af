/*
 * Lists reward events using the same row layout and ids as the purchase gift list, showing the
 * title, redeem period and a feature image for each event. Rows are recycled through a
 * RewardEventItemHolder kept in the view's tag. Images load through Picasso, which fetches and
 * crops them off the main thread.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.RewardEventInfoItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.List;

public class RewardEventAdapter extends BaseAdapter {

    private Context mContext;
    private List<RewardEventInfoItem> mDataList;
    /**
     * Passed to Picasso's resize, whose arguments are target width then height, so images are
     * decoded to 610 by 420 pixels.
     */
    private int HEIGHT = 610;
    private int WIDTH = 420;

    public RewardEventAdapter(Context context, List<RewardEventInfoItem> list) {
        mDataList = list;
        mContext = context;
    }

    /**
     * Swaps the list reference only; the caller must call notifyDataSetChanged for rows to
     * refresh.
     */
    public void resetData(List<RewardEventInfoItem> list) {
        mDataList = list;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardEventItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_gift, parent, false);
            holder = new RewardEventItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RewardEventItemHolder) convertView.getTag();
        }

        holder.txtTitle.setText(mDataList.get(position).getTitle());
        holder.txtDate.setText(UniUtility.getDateDurationString(
                UniUtility.getDateString(mDataList.get(position).getRedeemStartDatetime()),
                UniUtility.getDateString(mDataList.get(position).getRedeemEndDatetime())
        ));

        // Each event must have a non-null feature image object; only its URL may be null.
        String url = mDataList.get(position).getFeatureImage().getFeatureImageUrl();

        if (url != null) {
            holder.img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // centerCrop scales the image to cover 610×420 and trims the overflow, and FIT_CENTER
            // then fits that bitmap inside the view.
            Picasso.with(mContext)
                    .load(url)
                    .error(R.drawable.img_default)
                    .resize(HEIGHT, WIDTH)
                    .centerCrop()
                    .into(holder.img);
        } else {
            // Cancelling keeps a load begun for this recycled view's earlier row from replacing
            // the default image.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageResource(R.drawable.img_default);
            holder.img.setScaleType(ImageView.ScaleType.CENTER);
        }

        return convertView;
    }

    static class RewardEventItemHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_date)
        TextView txtDate;

        RewardEventItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
