/*
 * Renders DataMsg items as rows and handles taps in one of two ways, chosen by an edit-mode flag.
 * In normal mode a tap on the row clears the item's unread flag, hides its unread marker and
 * reports the item to the listener. In edit mode the same tap, or a tap on the radio button,
 * toggles the item's selection. The adapter reads and changes the list it was given rather than a
 * copy, so the owner's changes show after a notify call and the adapter's toggles are visible to
 * the owner.
 */
package com.caldavel.unistyleapp.member.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    private List<DataMsg> workList;
    /**
     * Starts false, so the radio buttons stay hidden until setEditMode(true) is called.
     */
    private boolean editMode = false;
    /**
     * Called without a null check when a row is tapped in normal mode, so it must be non-null.
     */
    private final OnItemClickListener listener;

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rebinds every row so that each radio button's visibility matches the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(DataMsg item);
    }

    public MsgListAdapter(List<DataMsg> workList, OnItemClickListener listener) {
        this.workList = workList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_msg, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.txtTitle.setText(this.workList.get(position).getTitle());
        viewHolder.txtDetail.setText(this.workList.get(position).getDetail());
        viewHolder.txtPostTime.setText(this.workList.get(position).getPostTime());
        viewHolder.rdoSelect.setChecked(this.workList.get(position).isSelectd());


        if(this.workList.get(position).isNotRead()) {
            viewHolder.txtNotRead.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.txtNotRead.setVisibility(View.GONE);
        }

        if(this.editMode) viewHolder.rdoSelect.setVisibility(View.VISIBLE);
        else viewHolder.rdoSelect.setVisibility(View.GONE);

        // The item is stored as the tag and read back in the handler, so a click acts on whatever
        // item this holder was last bound to.
        viewHolder.layMain.setTag(workList.get(position));
        viewHolder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataMsg dataMsg = (DataMsg) v.getTag();
                // editMode is the adapter field read at click time, so a row bound before a mode
                // change still follows the current mode.
                if (editMode) {
                    dataMsg.setSelectd(!dataMsg.isSelectd());
                    // Sets the radio button directly, so the row updates without being rebound.
                    viewHolder.rdoSelect.setChecked(dataMsg.isSelectd());
                } else {
                    dataMsg.setNotRead(false);
                    viewHolder.txtNotRead.setVisibility(View.GONE);
                    listener.onItemClick(dataMsg);
                }
            }
        });

        viewHolder.rdoSelect.setTag(workList.get(position));
        viewHolder.rdoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton cannot uncheck itself on click. Setting it from the toggled flag
                // makes it act as a toggle: a selected item becomes false and unchecked, and an
                // unselected one becomes true and checked.
                if (editMode) {
                    DataMsg dataMsg = (DataMsg) v.getTag();
                    dataMsg.setSelectd(!dataMsg.isSelectd());
                    viewHolder.rdoSelect.setChecked(dataMsg.isSelectd());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.workList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layMain;
        public TextView txtTitle;
        public TextView txtDetail;
        public TextView txtPostTime;
        public RadioButton rdoSelect;
        public TextView txtNotRead;

        public ViewHolder(View itemView) {
            super(itemView);

            this.layMain = itemView.findViewById(R.id.layMain);
            this.txtTitle = itemView.findViewById(R.id.txtTitle);
            this.txtDetail = itemView.findViewById(R.id.txtDetail);
            this.txtPostTime = itemView.findViewById(R.id.txtPostTime);
            this.rdoSelect = itemView.findViewById(R.id.rdoSelect);
            this.txtNotRead = itemView.findViewById(R.id.txtNotRead);
        }
    }
}
