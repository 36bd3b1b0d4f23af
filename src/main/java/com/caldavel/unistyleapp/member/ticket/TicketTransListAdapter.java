/*
 * Binds a list of TicketItem to ticket rows. Each row shows the title, the redeem date range, an
 * optional quantity line and an image loaded with Glide. Tapping the detail view passes that row's
 * item to the OnItemClickListener.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.List;

public class TicketTransListAdapter extends RecyclerView.Adapter<TicketTransListAdapter.ViewHolder> {

    private final OnItemClickListener listener;
    /**
     * Kept by reference from the constructor, so getItemCount and binding see later changes to the
     * caller's list, which still needs an adapter notify to redraw.
     */
    private List<TicketItem> workList;
    private int nowPoint;

    public TicketTransListAdapter(List<TicketItem> workList,
                                  OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;
        nowPoint = 0;
    }

    @Override
    public TicketTransListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_trans_ticket, parent, false);

        return new TicketTransListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TicketTransListAdapter.ViewHolder holder,
                                 int position) {

        // Both redeem datetimes are formatted first and then joined into one duration string by
        // UniUtility.
        String sDate =
                UniUtility.getDateDurationString(UniUtility.getDateString(workList.get(position).getRedeemStartDatetime()),
                        UniUtility.getDateString(workList.get(position).getRedeemEndDatetime()));

        holder.txtName.setText(workList.get(position).getTitle());
        holder.txtDate.setText(sDate);
        // Hidden first because holders are recycled; without this reset, a row with no amount
        // would keep the previous row's quantity text.
        holder.txtQty.setVisibility(View.GONE);
        // For an amount such as "3", the HTML puts the bold black 3, padded by non-breaking
        // spaces, between two plain text spans.
        if (!TextUtils.isEmpty(workList.get(position).getTicketAmount())) {
            StringBuilder stringBuilder = new StringBuilder();
            String show1 = "<span>共</span>";
            stringBuilder.append(show1);

            String show2 = "<span style=\"color:black;\"><strong>&nbsp;" + workList.get(position).getTicketAmount() + "&nbsp;</strong></span>";
            stringBuilder.append(show2);

            String show3 = "<span>張</span>";
            stringBuilder.append(show3);
            holder.txtQty.setVisibility(View.VISIBLE);
            // Uses the flagged fromHtml on API 24 and up, and the single-argument form on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.txtQty.setText(Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY));
            else
                holder.txtQty.setText(Html.fromHtml(stringBuilder.toString()));
        }

        // The same default drawable is shown while loading and when loading fails.
        Glide.with(holder.imgIcon.getContext())
                .load(workList.get(position).getFeatureImage().getFeatureImageUrl())
                .placeholder(R.drawable.ic_brand_default)
                .error(R.drawable.ic_brand_default)
                .into(holder.imgIcon);

        // The item is stored as the view's tag, so the click handler reads the item bound at click
        // time instead of relying on a captured position that recycling could make stale.
        holder.txtDetail.setTag(workList.get(position));
        holder.txtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    TicketItem item = (TicketItem) v.getTag();
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(TicketItem item);
    }

    /**
     * Looks up the row's child views once per inflated layout so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layMain;

        public TextView txtName;

        public TextView txtDate;

        public TextView txtQty;

        public ImageView imgIcon;

        public TextView txtDetail;


        public ViewHolder(View view) {
            super(view);

            layMain = view.findViewById(R.id.layMain);

            imgIcon = view.findViewById(R.id.imgIcon);
            txtName = view.findViewById(R.id.txtName);

            txtDate = view.findViewById(R.id.txtDate);

            txtQty = view.findViewById(R.id.txtQty);

            txtDetail = view.findViewById(R.id.txtDetail);
        }
    }
}
