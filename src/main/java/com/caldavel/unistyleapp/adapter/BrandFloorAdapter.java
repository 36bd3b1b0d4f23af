/*
 * Feeds a list view with brand rows, each showing a title, a summary and a feature image loaded by
 * Picasso, with a default drawable when the load fails. The adapter keeps its own list, filled
 * from the constructor or resetData, and a flag that picks which of two image views a row uses.
 * getView inflates a row only when no recycled view is offered. It stores a BrandInfoItemHolder in
 * the view's tag so later calls reuse the bound views.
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
import com.caldavel.unistyleapp.network.model.BrandInfo;

import java.util.ArrayList;
import java.util.List;

public class BrandFloorAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Own list: the constructor and resetData copy the caller's elements into it, so later changes
     * to the caller's list do not show here.
     */
    private List<BrandInfo> mDataList = new ArrayList<>();
    /**
     * Read only when a holder is built, so it affects rows inflated after it is set; recycled rows
     * keep the image view chosen when they were created.
     */
    private boolean useLargerImage = false;

    public BrandFloorAdapter(Context context, List<BrandInfo> datalist) {
        this.mContext = context;
        mDataList.addAll(datalist);
    }

    /**
     * Replaces the contents without notifying the view, so the list shows the new data only after
     * the adapter is told its data changed.
     */
    public void resetData(List<BrandInfo> datalist) {
        mDataList.clear();
        mDataList.addAll(datalist);
    }

    public void setUseLargerImage(boolean useLargerImage) {
        this.useLargerImage = useLargerImage;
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
        // Row ids come from the brand's own id, converted with Integer.valueOf, rather than from
        // the position.
        return Integer.valueOf(mDataList.get(position).id);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandInfoItemHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_brand_category , parent, false);
            holder = new BrandInfoItemHolder(convertView, useLargerImage);
            convertView.setTag(holder);
        } else {
            holder = (BrandInfoItemHolder)convertView.getTag();
        }

        BrandInfo brandInfo = mDataList.get(position);
        holder.txtTitle.setText(brandInfo.title);
        holder.txtSubTitle.setText(brandInfo.summary);
        // Loads into whichever image view the holder picked, so the hidden one stays empty.
        Picasso.with(mContext)
                .load(brandInfo.getFeatureImage().getFeatureImageUrl())
                .error(R.drawable.img_default)
                .into(holder.imageView);

        return convertView;
    }


    static class BrandInfoItemHolder{

        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.image_larger)
        ImageView largerImg;
        ImageView imageView;
        @BindView(R.id.text_title)
        TextView txtTitle;
        @BindView(R.id.text_subtitle)
        TextView txtSubTitle;

        BrandInfoItemHolder(View v, boolean useLargerImage){
            ButterKnife.bind(this, v);
            // The larger image is shown and the regular one removed from layout, and imageView
            // then points at the visible one, which getView loads into.
            if( useLargerImage ){
                largerImg.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                imageView = largerImg;
            } else {
                imageView = img;
            }
        }
    }
}
