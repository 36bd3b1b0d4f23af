/*
 * Fills a list view with game entries, each row showing a title, a date range and an image fetched
 * by Picasso. The adapter keeps the caller's list by reference and reads it on every call. Rows
 * are inflated only when no recycled view is offered, and an ItemHolder is kept in the view's tag.
 * A null image URL switches the row to a centered default drawable in place of a loaded picture.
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
import com.caldavel.unistyleapp.network.model.NewGameInfo;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.List;

public class GameListAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewGameInfo> mDataList;
    /**
     * Target size for loaded images. getView passes HEIGHT then WIDTH to Picasso's resize, which
     * takes width first, so images are scaled to 610 wide by 420 high before center-cropping.
     */
    private int WIDTH = 420, HEIGHT = 610;

    public GameListAdapter(Context context, List<NewGameInfo> arr) {
        mDataList = arr;
        mContext = context;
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
        ItemHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_gift, parent,false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder)convertView.getTag();
        }
        holder.txtTitle.setText(mDataList.get(position).getTitle());
        // Both ends are formatted with getDateString and then joined by getDateDurationString.
        holder.txtDate.setText(UniUtility.getDateDurationString(UniUtility.getDateString(mDataList.get(position).getBegin_time()),
                                                                UniUtility.getDateString(mDataList.get(position).getEnd_time())));

        String url = mDataList.get(position).getImg();
        if(url != null) {
            // The scale type is set again here because a recycled row may still have CENTER from
            // the null-URL case.
            holder.img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Picasso.with(mContext)
                    .load(url)
                    .error(R.drawable.img_default)
                    .resize(HEIGHT, WIDTH)
                    .centerCrop()
                    .into(holder.img);
        } else {
            // Cancels any load still pending for this recycled view, so a picture for an earlier
            // item cannot replace the default drawable.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageResource(R.drawable.img_default);
            holder.img.setScaleType(ImageView.ScaleType.CENTER);
        }
        return convertView;
    }

    static class ItemHolder{

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_date)
        TextView txtDate;

        ItemHolder(View v){
            ButterKnife.bind(this, v);
        }

    }
}
