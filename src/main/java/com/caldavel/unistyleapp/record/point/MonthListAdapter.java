/*
 * Renders DataMonth items as month labels with single selection. The selection is stored in the
 * DataMonth objects themselves: a tap clears the flag on every item, sets it on the tapped one,
 * redraws the whole list and then reports that item to the listener. The adapter keeps the list it
 * was given rather than a copy, so the caller sees the flag changes.
 */
package com.caldavel.unistyleapp.record.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMonth;

import java.util.List;

public class MonthListAdapter extends RecyclerView.Adapter<MonthListAdapter.ViewHolder> {

    private List<DataMonth> workList;

    private final OnItemClickListener listener;
    private int nowPoint;

    public interface OnItemClickListener {
        void onItemClick(DataMonth item);
    }

    public MonthListAdapter(List<DataMonth> list, OnItemClickListener listener) {
        this.workList = list;
        this.listener = listener;
        this.nowPoint = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_month, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final int pos = position;
        // The holder records the row it was bound to, and the click handler reads it later through
        // the tag.
        holder.position=position;
        // Appends 月 to the month value, so month 3 shows as 3月.
        holder.txtMonth.setText(workList.get(pos).getMonth()+"月");
        holder.txtMonth.setSelected(workList.get(pos).isSelected());
        // The tag lets the shared click logic find the holder, and so its current row, from the
        // clicked view.
        holder.txtMonth.setTag(holder);
        holder.txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder holder = (ViewHolder) v.getTag();
                // All flags are cleared before one is set, so exactly one month is selected after
                // any tap.
                for (DataMonth data:workList) {
                    data.setSelected(false);
                }
                workList.get(holder.position).setSelected(true);
                // The whole list is redrawn so the previously selected label loses its highlight.
                notifyDataSetChanged();

                if (listener!=null) {
                    // The listener is told only after the flags change and the redraw is
                    // requested, so it sees the new selection.
                    listener.onItemClick(workList.get(holder.position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Rewritten on every bind, so a recycled holder always points at its current row.
         */
        public int position;
        public LinearLayout layMain;
        public TextView txtMonth;

        public ViewHolder(View itemView) {
            super(itemView);

            layMain = itemView.findViewById(R.id.layMain);
            txtMonth = itemView.findViewById(R.id.txtMonth);
        }
    }
}
