/*
 * Shows invoice exchange items in a ListView, one ticket layout per item with a title, a summary
 * in the date slot and a feature image. Views are recycled through a TicketItemHolder kept in each
 * view's tag.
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
import com.caldavel.unistyleapp.network.model.InvoiceExchangeItem;

import java.util.List;

public class InvoiceExchangeAdapter extends BaseAdapter {

    private Context mContext;
    private List<InvoiceExchangeItem> mDataList;

    /**
     * Keeps the given list by reference; getCount and getView read it directly, so caller changes
     * show once the adapter is redrawn.
     */
    public InvoiceExchangeAdapter(Context context, List<InvoiceExchangeItem> objects) {
        super();
        mContext = context;
        mDataList = objects;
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

        TicketItemHolder holder;

        // A single layout type is used, so any recycled convertView carries a TicketItemHolder
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ticket, parent, false);
            holder = new TicketItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TicketItemHolder) convertView.getTag();
        }

        holder.txtTitle.setText(mDataList.get(position).getTitle());
        // The summary, not a date, goes into the view named txtDate.
        holder.txtDate.setText(mDataList.get(position).getSummary());

        // If the image fails to load, Picasso shows img_default in its place.
        Picasso.with(mContext)
                .load(mDataList.get(position).getFeatureImage().getFeatureImageUrl())
                .error(R.drawable.img_default)
                .into(holder.img);
        return convertView;
    }

    public static class TicketItemHolder {

        @BindView(R.id.img_ticket_item)
        ImageView img;

        @BindView(R.id.txt_ticket_item_title)
        TextView txtTitle;

        @BindView(R.id.txt_ticket_item_date)
        TextView txtDate;

        @BindView(R.id.img_more_detail)
        ImageView imgMore;

        public TicketItemHolder (View view) {
            ButterKnife.bind(this, view);
            // Every ticket row hides the more-detail arrow as soon as its holder is built, so the
            // arrow never appears in this list.
            imgMore.setVisibility(View.GONE);
        }
    }
}
