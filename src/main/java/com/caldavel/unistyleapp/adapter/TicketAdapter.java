/*
 * Supplies ticket rows to a list view from a private copy of TicketItem data. getView inflates
 * item_ticket only when no recycled row is given, binds a holder with ButterKnife and keeps it in
 * the row's tag. It then fills in the title, a redeem date range, an optional quantity badge and
 * an image loaded through Picasso. resetData replaces the whole copy.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

public class TicketAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The adapter owns this copy, so later changes to the caller's own list do not reach it.
     */
    private ArrayList<TicketItem> mTicketItemList = new ArrayList<>();


    public TicketAdapter(Context context, ArrayList<TicketItem> list) {
        mContext = context;
        mTicketItemList.addAll(list);
    }

    /**
     * Swaps the contents in place but does not notify observers itself, so the caller must call
     * notifyDataSetChanged for the rows to refresh.
     */
    public void resetData(ArrayList<TicketItem> list) {
        mTicketItemList.clear();
        mTicketItemList.addAll(list);
    }


    @Override
    public int getCount() {
        return mTicketItemList.size();
    }

    @Override
    public TicketItem getItem(int position) {
        return mTicketItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to the same ticket across resetData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TicketItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ticket, parent, false);
            holder = new TicketItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was inflated by this method, which stored its holder as the tag, so
            // the cast finds that holder.
            holder = (TicketItemHolder) convertView.getTag();
        }
        String dateStartString = UniUtility.getDateString(mTicketItemList.get(position).getRedeemStartDatetime());
        String dateEndString = UniUtility.getDateString(mTicketItemList.get(position).getRedeemEndDatetime());
        String dateDuration = UniUtility.getDateDurationString(dateStartString, dateEndString);
        holder.txtTitle.setText(mTicketItemList.get(position).getTitle());
        holder.txtDate.setText(dateDuration);
        // Hidden first because a recycled row may still show the badge from an earlier item; the
        // badge becomes visible only when the ticket amount is non-null and non-empty.
        holder.viewQty.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTicketItemList.get(position).getTicketAmount())) {
            holder.viewQty.setVisibility(View.VISIBLE);
            holder.txtQty.setText(mTicketItemList.get(position).getTicketAmount());
        }

        // If the image fails to load, the img_default drawable is shown instead.
        Picasso.with(mContext)
                .load(mTicketItemList.get(position).getFeatureImage().getFeatureImageUrl())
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
        @BindView(R.id.txt_ticket_item_qty)
        TextView txtQty;
        @BindView(R.id.view_ticket_item_qty)
        View viewQty;

        public TicketItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
