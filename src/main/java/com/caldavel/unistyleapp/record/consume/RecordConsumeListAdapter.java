/*
 * Lists DataComsumeRecord items in a RecyclerView, one row per record with its name, invoice
 * number, date-time and amount, and hands the record of a tapped row to the listener. The adapter
 * holds the caller's list itself, so the row count follows workList.size().
 */
package com.caldavel.unistyleapp.record.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataComsumeRecord;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class RecordConsumeListAdapter extends RecyclerView.Adapter<RecordConsumeListAdapter.ViewHolder> {
    private List<DataComsumeRecord> workList;
    private final OnItemClickListener listener;

    private int nowPoint = 0;

    public RecordConsumeListAdapter(List<DataComsumeRecord> workList, OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(DataComsumeRecord item);
    }

    @Override
    public RecordConsumeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_record_consume, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecordConsumeListAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.txtName.setText(workList.get(position).getName());
        viewHolder.txtInvNo.setText(workList.get(position).getInvNo());
        viewHolder.txtDT.setText(workList.get(position).getDt());
        // Formatted with the default locale's grouping and 元 appended; for example, an amount of
        // 12345 shows as 12,345元 where the locale groups with commas.
        viewHolder.txtAmount.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(workList.get(position).getAmount())+"元");
        // The record is kept as the row's tag, so the click handler reads whichever record this
        // recycled row shows now.
        viewHolder.layMain.setTag(workList.get(position));
        viewHolder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps are ignored.
                if (listener != null) {
                    DataComsumeRecord item = (DataComsumeRecord) v.getTag();
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // workList must not be null, or the count throws.
        return workList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtInvNo, txtDT, txtAmount;
        public LinearLayout layMain;

        /**
         * Views are looked up once per inflated row, then reused on each bind.
         */
        public ViewHolder(View v) {
            super(v);
            layMain = v.findViewById(R.id.layMain);
            txtName = v.findViewById(R.id.txtName);
            txtDT = v.findViewById(R.id.txtDT);
            txtInvNo = v.findViewById(R.id.txtInvNo);
            txtAmount = v.findViewById(R.id.txtAmount);
        }
    }
}
