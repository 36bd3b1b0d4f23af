/*
 * Shows one row per bonus summary with its name, expiry date and point count, and passes a tapped
 * row's summary to the listener. The holder is stored as the row layout's tag so the tap handler
 * reads the position the holder has at tap time, not at bind time.
 */
package com.caldavel.unistyleapp.record.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.BonusSummary;

import java.util.List;

public class RecordPointVdateListAdapter extends RecyclerView.Adapter<RecordPointVdateListAdapter.ViewHolder> {

    /**
     * Holds the row views looked up once per inflated row; position is overwritten on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int position;

        public LinearLayout layMain;
        public TextView txtName;
        public TextView txtDT;
        public TextView txtPoint;

        public ViewHolder(View view) {
            super(view);

            layMain = view.findViewById(R.id.layMain);
            txtName = view.findViewById(R.id.txtName);
            txtDT = view.findViewById(R.id.txtDT);
            txtPoint = view.findViewById(R.id.txtPoint);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BonusSummary item);
    }

    private final OnItemClickListener listener;
    private List<BonusSummary> workList;
    private int nowPoint;

    public RecordPointVdateListAdapter(List<BonusSummary> workList, OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;

        nowPoint = 0;
    }

    @Override
    public RecordPointVdateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_record_point_vdate, parent, false);
        return new RecordPointVdateListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordPointVdateListAdapter.ViewHolder holder, int position) {
        // Saved for the click handler, which runs after binding and must use the position this
        // holder shows now.
        holder.position = position;

        holder.txtName.setText(workList.get(position).getBonus_name());
        holder.txtDT.setText("點數到期日：" + workList.get(position).getEnd_date());
        // The point count gets the 點 suffix, so a bonus of 120 shows as 120點.
        holder.txtPoint.setText(workList.get(position).getBonus() + "點");

        // The tag lets the handler reach this holder without capturing the bind-time position.
        holder.layMain.setTag(holder);
        holder.layMain.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // With no listener set, taps do nothing.
                if (listener != null) {
                    RecordPointVdateListAdapter.ViewHolder holder = (RecordPointVdateListAdapter.ViewHolder)view.getTag();
                    listener.onItemClick(workList.get(holder.position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }
}
