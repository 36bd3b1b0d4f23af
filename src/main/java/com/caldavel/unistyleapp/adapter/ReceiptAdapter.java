/*
 * Shows a list of invoices as receipt rows and lets the user toggle each one by tapping its row.
 * The chosen flag lives on each Invoice, and the checkbox mirrors it on every bind. receiptSet
 * tracks the positions of chosen invoices. After each toggle, the positions are copied into a
 * fresh list and pushed to the hosting context if it implements ReceiptChooseListener.
 * getSelectedReceiptIndex returns the same kind of copy on demand.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.Invoice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ReceiptAdapter extends BaseAdapter {
    private List<Invoice> list;
    private Context context;
    /**
     * Holds positions in list, not invoice identities; a HashSet keeps each position once and
     * gives no particular order.
     */
    private HashSet<Integer> receiptSet = new HashSet<>();
    private ArrayList<Integer> chosenReceiptList;
    private int maxChoise = 5;
    private ReceiptChooseListener mListener;

    public ReceiptAdapter(Context context, List<Invoice> list) {
        this.context = context;
        this.list = list;
        try {
            // A context that does not implement the listener leaves mListener null; choices are
            // then still tracked in receiptSet but nothing is pushed.
            mListener = (ReceiptChooseListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_receipt, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Invoice invoice = list.get(position);
        holder.textStoreName.setText(invoice.merchant_name);
        holder.textTime.setText(invoice.transaction_datetime);
        holder.textReceiptNumber.setText(invoice.receipt_number);
        holder.textAmount.setText(String.format(context.getString(R.string.receipt_unit), invoice.consumption_amount));
        holder.checkbox.setChecked(invoice.isChosen);

        ViewHolder finalHolder = holder;
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the checkbox rather than the invoice works because the bind above has
                // just set the checkbox from invoice.isChosen.
                boolean nowState = finalHolder.checkbox.isChecked();
                finalHolder.checkbox.setChecked(!nowState);
                invoice.isChosen = !nowState;
                // Example: tapping rows 0 and 2 leaves receiptSet {0, 2}; tapping row 0 again
                // leaves {2}.
                updateChosenReceipt(position);
            }
        });
        return convertView;
    }

    private void updateChosenReceipt(int position) {
        if (list.get(position).isChosen) {
            if (!receiptSet.contains(position))
                receiptSet.add(position);
        } else {
            if (receiptSet.contains(position))
                receiptSet.remove(position);
        }

        if (mListener == null)
            return;
        // Clearing the previous list empties any copy already handed out, here or by
        // getSelectedReceiptIndex, so receivers must copy it if they keep it.
        if (chosenReceiptList != null) {
            chosenReceiptList.clear();
            chosenReceiptList = null;
        }
        chosenReceiptList = new ArrayList<>(receiptSet);
        mListener.onReceiptChoose(chosenReceiptList);
    }

    /**
     * Returns the chosen positions in HashSet iteration order, not sorted; the next toggle or call
     * empties the returned list.
     */
    public ArrayList<Integer> getSelectedReceiptIndex() {
        if (chosenReceiptList != null) {
            chosenReceiptList.clear();
            chosenReceiptList = null;
        }
        chosenReceiptList = new ArrayList<>(receiptSet);
        return chosenReceiptList;
    }

    public static class ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.text_store_name)
        TextView textStoreName;
        @BindView(R.id.text_transaction_time)
        TextView textTime;
        @BindView(R.id.text_receipt_number)
        TextView textReceiptNumber;
        @BindView(R.id.item_layout)
        RelativeLayout layout;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    public interface ReceiptChooseListener {
        void onReceiptChoose(ArrayList<Integer> receiptChosen);
    }
}
