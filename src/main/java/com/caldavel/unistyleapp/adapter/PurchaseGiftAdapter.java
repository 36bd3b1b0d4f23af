/*
 * Backs a list view of purchase gifts. Each row shows the gift's title, its redeem period
 * formatted by UniUtility, and its feature image loaded with Picasso. Rows are recycled through a
 * PurchaseGiftItemHolder stored in the view's tag, so views are looked up once per inflated row
 * and only rebound afterwards.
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
import com.caldavel.unistyleapp.network.model.PurchaseGiftItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.List;

public class PurchaseGiftAdapter extends BaseAdapter {
    private List<PurchaseGiftItem> mDataList;
    private Context mContext;
    private int HEIGHT = 610;
    private int WIDTH = 420;

    public PurchaseGiftAdapter(Context context, List<PurchaseGiftItem> list) {
        mDataList = list;
        mContext = context;
    }

    /**
     * Only swaps the list reference; the view is not told to refresh, so callers need
     * notifyDataSetChanged afterwards.
     */
    public void resetData(List<PurchaseGiftItem> list) {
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
        PurchaseGiftItemHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder attached as the tag that later calls read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_gift, parent, false);
            holder = new PurchaseGiftItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PurchaseGiftItemHolder) convertView.getTag();
        }

        holder.txtTitle.setText(mDataList.get(position).getTitle());
        holder.txtDate.setText(UniUtility.getDateDurationString(
                UniUtility.getDateString(mDataList.get(position).getRedeem_start_datetime()),
                UniUtility.getDateString(mDataList.get(position).getRedeem_end_datetime())
        ));

        // getFeatureImage is dereferenced directly, so each item needs a non-null feature image
        // object; only the URL inside it may be null.
        String url = mDataList.get(position).getFeatureImage().getFeatureImageUrl();

        if (url != null) {
            holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(mContext).load(url).error(R.drawable.img_default).into(holder.img);
        } else {
            // Cancelling stops a load started for whatever row this recycled view showed before,
            // which would otherwise land over the default image.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageResource(R.drawable.img_default);
            holder.img.setScaleType(ImageView.ScaleType.CENTER);
        }

        return convertView;
    }

    static class PurchaseGiftItemHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_date)
        TextView txtDate;

        PurchaseGiftItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
