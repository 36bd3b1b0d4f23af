/*
 * Shows a list of DataCouponE entries in a RecyclerView, one row per entry. Each row gets the
 * entry's name, its balance with thousands separators after "NT$", and an icon and text color
 * chosen by kind. The adapter keeps the caller's list object rather than a copy, and the row count
 * follows its size.
 */
package com.caldavel.unistyleapp.member.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataCouponE;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 優惠券交易功能清單列表
 */
public class CouponTransListAdapter extends RecyclerView.Adapter<CouponTransListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DataCouponE item);
    }

    private final CouponTransListAdapter.OnItemClickListener listener;
    private List<DataCouponE> workList;

    private int nowPoint = 0;
    /**
     * The pattern "#,###" groups digits in thousands with no decimal part, so a balance of 12345
     * is shown as "NT$12,345".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#,###");

    public CouponTransListAdapter(List<DataCouponE> workList, CouponTransListAdapter.OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;

        this.nowPoint = this.nowPoint;
    }

    @Override
    public CouponTransListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent is passed so the row root's XML layout params apply, and attachToRoot is
        // false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trans_coupon, parent, false);
        return new CouponTransListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CouponTransListAdapter.ViewHolder holder, int i) {
        holder.txtName.setText(workList.get(i).getName());
        holder.txBalance.setText("NT$" + decimalFormat.format(workList.get(i).getBalance()));
        // Only kind 0 gets the cash icon and its color. Every other kind value, not just 1, gets
        // the product icon and the other color.
        if (workList.get(i).getKind() == 0) {
            holder.imgIcon.setImageResource(R.drawable.ic_coupon_cash);
            holder.txBalance.setTextColor(0xFFCFA25B);
        } else {
            holder.imgIcon.setImageResource(R.drawable.ic_coupon_prd);
            holder.txBalance.setTextColor(0xFFA096D2);
        }
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    /**
     * Holds each row's view lookups, done once per inflated row, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layMain;
        public ImageView imgIcon;
        public TextView txtName;
        public TextView txBalance;

        /**
         * Each id must exist in list_trans_coupon; a missing one leaves the field null and binding
         * then throws NullPointerException.
         */
        public ViewHolder(View v) {
            super(v);
            layMain = v.findViewById(R.id.layMain);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtName = v.findViewById(R.id.txtName);
            txBalance = v.findViewById(R.id.txBalance);
        }
    }

}
