/*
 * Shows coupons that can be bought with points, grouped by point cost, with one header at the
 * start of each run of rows that share a cost. The header's icon and dot are gray when the cost is
 * above the member's current points and purple otherwise. Each row's redeem button is disabled for
 * ended items. When clicked, it passes its item to the click listener.
 */
package com.caldavel.unistyleapp.member.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataPointCoupon;

import java.util.List;

public class PointTransListAdapter extends RecyclerView.Adapter<PointTransListAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(DataPointCoupon item);
    }

    private List<DataPointCoupon> workList;
    private final OnItemClickListener listener;
    /**
     * The points the member holds. This is fixed at construction and compared with the cost shown
     * in each header.
     */
    private int nowPoint;

    public PointTransListAdapter(List<DataPointCoupon> dataList, int point, OnItemClickListener listener) {
        workList = dataList;
        this.listener = listener;
        nowPoint = point;
    }

    @NonNull
    @Override
    public PointTransListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trans_point, parent, false);
        return new ViewHolder(v);
    }

    // Use to implement viewHolder
    @Override
    public void onBindViewHolder(final PointTransListAdapter.ViewHolder holder, int position) {
        holder.txtPoint.setText(workList.get(position).getPoint() + "");
        holder.txtName.setText(workList.get(position).getName());

        // The first row gets no top line. Rows are recycled, so the other branch must make the
        // line visible again.
        if (position == 0) {
            holder.viewTopLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewTopLine.setVisibility(View.VISIBLE);
        }

        // A header appears only where the cost differs from the row above, so rows are grouped
        // only when equal costs sit next to each other. For example, costs 100, 100, 200 give
        // headers on rows 0 and 2 only; with nowPoint 150 the first is purple and the second gray.
        // The position test runs first, so row 0 never reads index -1.
        if (position <= 0 || workList.get(position - 1).getPoint() != workList.get(position).getPoint()) {
            holder.layHader.setVisibility(View.VISIBLE);
            if (workList.get(position).getPoint() > nowPoint) {
                holder.imgRdo.setImageResource(R.drawable.ic_rdo_coupon_d);
                holder.viewRdo.setBackgroundResource(R.drawable.ic_dot_gray);
            } else {
                holder.imgRdo.setImageResource(R.drawable.ic_rdo_coupon);
                holder.viewRdo.setBackgroundResource(R.drawable.ic_dot_purple);
            }
        } else {
            holder.layHader.setVisibility(View.GONE);
        }

        // Ended items keep their row, but a disabled button does not fire its click listener.
        holder.txtTrans.setEnabled(!workList.get(position).isEnd());

        holder.layMain.setTag(workList.get(position));
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The item travels in the tag and is read back on click. The listener therefore gets the
        // item this recycled view was last bound to, not one captured from an old position.
        holder.txtTrans.setTag(workList.get(position));
        holder.txtTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    DataPointCoupon mDataPointCoupon = (DataPointCoupon) v.getTag();
                    listener.onItemClick(mDataPointCoupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain, layHader;
        public ImageView imgRdo, imgIcon;
        public View viewRdo, viewTopLine;
        public TextView txtPoint, txtName, txtTrans;

        /**
         * Looks up every child once per inflated row, so binding needs no id searches.
         */
        public ViewHolder(View v) {
            super(v);
            layMain = v.findViewById(R.id.layMain);
            layHader = v.findViewById(R.id.layHader);
            imgRdo = v.findViewById(R.id.imgRdo);
            viewTopLine = v.findViewById(R.id.viewTopLine);
            txtPoint = v.findViewById(R.id.txtPoint);
            viewRdo = v.findViewById(R.id.viewRdo);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtName = v.findViewById(R.id.txtName);
            txtTrans = v.findViewById(R.id.txtTrans);
        }
    }
}
