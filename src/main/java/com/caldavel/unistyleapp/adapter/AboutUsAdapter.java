/*
 * Shows an array of strings as a list, one item_more row per entry. Rows are reused: a new row
 * gets a DetailHolder stored as its tag, and a reused row gets its holder back from that tag
 * before the label is set.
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

import com.caldavel.unistyleapp.R;

public class AboutUsAdapter extends BaseAdapter {

    private String[] serviceList;
    private Context mContext;

    public AboutUsAdapter(Context context, String[] serviceList) {
        this.serviceList = serviceList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The array must not be null; its length is the row count.
        return serviceList.length;
    }

    @Override
    public String getItem(int position) {
        return serviceList[position];
    }

    @Override
    public long getItemId(int position) {
        // There are no stable ids; the id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DetailHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_more, parent, false);
            holder = new DetailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DetailHolder) convertView.getTag();
        }

        // The left icon is hidden on every row, so only the label shows.
        holder.leftIcon.setVisibility(View.GONE);
        holder.label.setText(serviceList[position]);

        return convertView;
    }

    public static class DetailHolder {

        @BindView(R.id.img_left_icon)
        ImageView leftIcon;

        @BindView(R.id.label)
        TextView label;

        public DetailHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
