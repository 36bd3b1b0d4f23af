/*
 * Renders each DataCouponRecord as a row showing "name | subName", the date and a signed amount
 * with the "元" suffix. Negative amounts appear gray and as given. Others appear purple and gain a
 * leading "+" unless they already start with one. The adapter reads the list object it was given,
 * so rows the page appends show up after notifyDataSetChanged.
 */
package com.caldavel.unistyleapp.record.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataCouponRecord;

import java.util.List;

public class RecordCouponListAdapter extends RecyclerView.Adapter<RecordCouponListAdapter.ViewHolder> {

    private int nowPoint = 0;
    /**
     * This is the same list object the page fragment appends to. The constructor assigns it
     * without copying.
     */
    private List<DataCouponRecord> workList;
    private final OnItemClickListener listener;

    public RecordCouponListAdapter(List<DataCouponRecord> items, OnItemClickListener listener) {
        this.workList = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_record_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder h, final int position) {
        h.txtName.setText(workList.get(position).getName() + " | " + workList.get(position).getSubName());
        h.txtDT.setText(workList.get(position).getDt());
        // The sign is read from the text: "-50" shows as "-50元" in gray, "+30" stays "+30元" and
        // "30" becomes "+30元", both in purple.
        if(workList.get(position).getAmount().startsWith("-")) {
            h.txtAmount.setText(workList.get(position).getAmount() + "元");
            // Colors are ARGB with full alpha; both the plus label and the amount are recolored on
            // every bind, because holders are reused across rows.
            h.txtPlus.setTextColor(0xFF838384);
            h.txtAmount.setTextColor(0xFF838384);
        } else {
            if(workList.get(position).getAmount().startsWith("+"))
                h.txtAmount.setText(workList.get(position).getAmount()  + "元");
            else
                h.txtAmount.setText("+" + workList.get(position).getAmount() + "元");
            h.txtPlus.setTextColor(0xFFA096D2);
            h.txtAmount.setTextColor(0xFFA096D2);
        }
    }

    @Override
    public int getItemCount() {
        // Shows every row that has been loaded, including appended pages.
        return workList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain;
        public TextView txtName;
        public TextView txtDT;
        public TextView txtPlus;
        public TextView txtAmount;

        /**
         * Looks up the row views once per holder, so binding only sets text and colors.
         */
        public ViewHolder(View v) {
            super(v);
            layMain = v.findViewById(R.id.layMain);
            txtName = v.findViewById(R.id.txtName);
            txtDT = v.findViewById(R.id.txtDT);
            txtPlus = v.findViewById(R.id.txtPlus);
            txtAmount = v.findViewById(R.id.txtAmount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DataCouponRecord item);
    }
}
