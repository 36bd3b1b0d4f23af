package com.caldavel.unistyleapp.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataBank;
import com.caldavel.unistyleapp.data.DataBankGift;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Read-only counterpart of BankExchangeListAdapter. It uses the same bank and gift layout, but
 * gifts are shown in mode 0 and no selection callback is attached.
 */
public class BankGiftListAdapter extends RecyclerView.Adapter<BankGiftListAdapter.ViewHolder> {
	
	private List<DataBank> workList; // item data
	private final OnItemClickListener listener;
	
	private int nowPoint = 0; //目前擁有點數
	private DecimalFormat decimalFormat = new DecimalFormat("#,###");
	
	public interface OnItemClickListener {
		void onItemClick(DataBank item);
	}

	// Provide suitable constructor (depends on the kind of data structure)
	public BankGiftListAdapter(List<DataBank> dataList, OnItemClickListener listener) {
		this.workList = dataList;
		this.listener = listener;
		this.nowPoint = this.nowPoint;
	}
	
	// Provide a reference to the views of each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views of a data item in a view holder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout layMain;
		public ImageView imgIcon;
		public TextView txtBankName;
		public LinearLayout layGiftList;
		
		public ViewHolder(View v) {
			super(v);
			layMain = v.findViewById(R.id.layMain);
			imgIcon = v.findViewById(R.id.imgIcon);
			txtBankName = v.findViewById(R.id.txtBankName);
			layGiftList = v.findViewById(R.id.layGiftList);
		}
		
	}

	
	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_bank_gift, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
	
	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// - get element from your dataset at this position
		// - replace the contents of the view with that element
		Glide.with(holder.imgIcon.getContext()).load(workList.get(position).getImgUrl()).into(holder.imgIcon);
		holder.txtBankName.setText(workList.get(position).getName());
		
		// Recycled rows keep their old child views, so they are cleared before this bank's gifts
		// are added.
		holder.layGiftList.removeAllViews();
		
		for(DataBankGift tmpData : workList.get(position).getGiftList()) {
			ViewBankGift tmpView = null;
			tmpView = new ViewBankGift(holder.layGiftList.getContext());
			// Unlike the exchange list, no value-change callback is set here, so nothing from this
			// list reaches a total.
			tmpView.setData(0, tmpData); ////0:只供查看, 1:可兌換
			holder.layGiftList.addView(tmpView);
		}
		
		
	}

	
	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return workList.size();
	}
	
}
