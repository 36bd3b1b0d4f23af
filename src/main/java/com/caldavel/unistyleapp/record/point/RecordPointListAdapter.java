/*
 * Fills point-history rows from a list of records, and the constructor's type decides how each row
 * reads. Type 0 shows the bonus name, the expiry line and a plus sign for non-negative amounts,
 * while any other type hides both and shows a minus sign instead. Each row can be expanded to show
 * an extra section, and that open state is kept on the record itself so it survives row recycling.
 * The arrow's click handler finds its row through a tag on the arrow view, not through a captured
 * position.
 */
package com.caldavel.unistyleapp.record.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataPointRecord;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.network.model.OpbonusHistoryHistory;

import java.util.List;

public class RecordPointListAdapter extends RecyclerView.Adapter<RecordPointListAdapter.ViewHolder> {

    /**
     * Caches the row's views so binding does not look them up again; position is rewritten on
     * every bind and read by the arrow's click handler.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int position;

        public LinearLayout layMain;
        public TextView txtName;
        public TextView txtDT;
        public TextView txtPlus;
        public TextView txtPoint;

        public LinearLayout layEndDate;
        public TextView txtEndDate;
        public TextView txtBounsName;
        public TextView txtOpgid;
        public ImageView imgArrow;

        public ViewHolder(View view) {
            super(view);

            layMain = view.findViewById(R.id.layMain);
            txtName = view.findViewById(R.id.txtName);
            txtDT = view.findViewById(R.id.txtDT);
            txtPlus = view.findViewById(R.id.txtPlus);
            txtPoint = view.findViewById(R.id.txtPoint);
            layEndDate = view.findViewById(R.id.layEndDate);
            txtEndDate = view.findViewById(R.id.txtEndDate);
            txtBounsName = view.findViewById(R.id.txtBounsName);
            txtOpgid = view.findViewById(R.id.txtOpgid);
            imgArrow = view.findViewById(R.id.imgArrow);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DataPointRecord item);
    }

    private final OnItemClickListener listener;
    private List<OpbonusHistoryHistory> workList;

    private int nowPoint;

    /**
     * Selects the row style in onBindViewHolder: 0 gives the bonus-name, expiry and plus-sign
     * form, and every other value gives the minus-sign form with both hidden.
     */
    private int type;

    public RecordPointListAdapter(int type, List<OpbonusHistoryHistory> workList, OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;
        this.type = type;

        nowPoint = 0;
    }

    @Override
    public RecordPointListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_record_point, parent, false);
        return new RecordPointListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordPointListAdapter.ViewHolder holder, int position) {
        // Recorded so the arrow click, which can run long after this bind, toggles the record the
        // holder shows now rather than the one it showed when the listener was made.
        holder.position = position;

        holder.txtName.setText(workList.get(position).getBu_name() + " | " + workList.get(position).getStore_name());
        holder.txtDT.setText(workList.get(position).getTransaction_datetime());
        // A null expiry date becomes an empty string; whether the line is shown at all is decided
        // further down by type and emptiness.
        holder.txtEndDate.setText("點數到期: " + (workList.get(position).getEnd_date() == null ? "" : workList.get(position).getEnd_date()));
        holder.txtOpgid.setText("會員條碼: " + workList.get(position).getOpgid());

        if (type == 0) {
            holder.txtBounsName.setText("" + workList.get(position).getBonus_name());
            holder.txtBounsName.setVisibility(View.VISIBLE);
        } else {
            holder.txtBounsName.setText("");
            holder.txtBounsName.setVisibility(View.GONE);
        }
        // Restores the expanded state from the record, since a recycled holder may still show the
        // previous row's arrow and section.
        if (workList.get(position).isOpen()) {
            holder.layEndDate.setVisibility(View.VISIBLE);
            holder.imgArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            holder.layEndDate.setVisibility(View.GONE);
            holder.imgArrow.setImageResource(R.drawable.ic_arrow_down);
        }

        // The sign of this value picks the layout below; plus signs and thousands separators are
        // stripped first, so "+1,200" is parsed as 1200 and "-30" as -30.
        double bonus_count = Utility.getDouble(workList.get(position).bonus_count.replace("+", "").replace(",", ""));
        if (type == 0)
        {
            // Non-negative amounts lose any sign and get a separate "+" in one color, so "+50"
            // shows as "+" and "50點"; negative amounts keep their own minus, e.g. "-30點", with an
            // empty sign slot and the other color.
            if (bonus_count >= 0)
            {
                holder.txtPoint.setText(workList.get(position).getBonus_count().replace("+", "").replace("-", "") + "點");
                holder.txtPlus.setText("+");
                holder.txtPlus.setTextColor(0xffA096D2);
                holder.txtPoint.setTextColor(0xffA096D2);
            }
            else
            {
                holder.txtPoint.setText(workList.get(position).getBonus_count() + "點");
                holder.txtPlus.setText("");
                holder.txtPlus.setTextColor(0xffEC3859);
                holder.txtPoint.setTextColor(0xffEC3859);
            }

            // The expiry line appears only when a date is present; an empty or null date hides it
            // even while the row is expanded.
            if ((workList.get(position).getEnd_date() == null) || (workList.get(position).getEnd_date().length() == 0))
            {
                holder.txtEndDate.setVisibility(View.GONE);
            }
            else
            {
                holder.txtEndDate.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // Here the colors swap and a non-negative amount gets a "-" prefix, so "50" shows as
            // "-" and "50點"; a negative amount keeps its own minus with no extra sign.
            if (bonus_count >= 0)
            {
                holder.txtPoint.setText(workList.get(position).getBonus_count().replace("+", "").replace("-", "") + "點");
                holder.txtPlus.setText("-");
                holder.txtPlus.setTextColor(0xffEC3859);
                holder.txtPoint.setTextColor(0xffEC3859);
            }
            else
            {
                holder.txtPoint.setText(workList.get(position).getBonus_count() + "點");
                holder.txtPlus.setText("");
                holder.txtPlus.setTextColor(0xffA096D2);
                holder.txtPoint.setTextColor(0xffA096D2);
            }
            // Rows of this type never show the expiry line.
            holder.txtEndDate.setVisibility(View.GONE);
        }

        // The holder is attached to the arrow so the handler can reach the row's views and its
        // current position.
        holder.imgArrow.setTag(holder);
        holder.imgArrow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                RecordPointListAdapter.ViewHolder holder = (RecordPointListAdapter.ViewHolder)view.getTag();

                // Flips the record's open flag as well as the views, so a later rebind of this
                // position shows the same state.
                if (workList.get(holder.position).isOpen())
                {
                    workList.get(holder.position).setOpen(false);
                    ((ImageView) view).setImageResource(R.drawable.ic_arrow_down);
                    holder.layEndDate.setVisibility(View.GONE);
                }
                else
                {
                    workList.get(holder.position).setOpen(true);
                    ((ImageView) view).setImageResource(R.drawable.ic_arrow_up);
                    holder.layEndDate.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }
}
