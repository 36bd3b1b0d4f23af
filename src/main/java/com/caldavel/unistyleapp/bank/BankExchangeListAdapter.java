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
import com.caldavel.unistyleapp.data.DataBankGiftItem;
import com.caldavel.unistyleapp.data.DataBankGiftSelect;

import java.util.List;

/**
 * Lists each bank with its gifts in exchangeable mode. Any selection change in any row re-totals
 * every bank, not just the row that changed.
 */
public class BankExchangeListAdapter extends RecyclerView.Adapter<BankExchangeListAdapter.ViewHolder> {
	
	private List<DataBank> workList; // item data
	
	Callback listener;

	public interface Callback {
		void onTotalChange(DataBankGiftSelect data);
	}
	
	// Provide suitable constructor (depends on the kind of data structure)
	public BankExchangeListAdapter(List<DataBank> dataList, Callback listener) {
		this.workList = dataList;
		this.listener = listener;
	}
	
	// Provide a reference to the views of each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views of a data item in a view holder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout layMain;
		public ImageView imgIcon;
		public TextView txtBankName;
		public TextView txtCardNo;
		public TextView txtBalance;
		public LinearLayout layGiftList;
		public ViewBankGift tmpViewBankGift;
		
		public ViewHolder(View v) {
			super(v);
			layMain = v.findViewById(R.id.layMain);
			imgIcon = v.findViewById(R.id.imgIcon);
			txtBankName = v.findViewById(R.id.txtBankName);
			txtCardNo = v.findViewById(R.id.txtCardNo);
			txtBalance = v.findViewById(R.id.txtBalance);
			layGiftList = v.findViewById(R.id.layGiftList);
		}
	}

	
	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_bank_exchange, parent, false);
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
		holder.txtCardNo.setText("卡號末四碼 | " + workList.get(position).getCardNo());
		holder.txtBalance.setText("累計金額：" + workList.get(position).getBalance());
		
		// Rows are recycled, so the previous bank's gift views must be cleared first. Otherwise a
		// reused row would keep them and append this bank's gifts after them.
		holder.layGiftList.removeAllViews();
		
		for(DataBankGift tmpData : workList.get(position).getGiftList()) {
			ViewBankGift tmpView = null;
			tmpView = new ViewBankGift(holder.layGiftList.getContext());
			tmpView.setData(1, tmpData); ////0:只供查看, 1:可兌換
			holder.layGiftList.addView(tmpView);
			// The total is rebuilt from the isSelected flags in workList, not from the views, so
			// rows scrolled off screen still count.
			tmpView.setCallBack(new ViewBankGift.CallBack() {
				@Override
				public void onValChange() {
					if (listener != null) {
						listener.onTotalChange(getTotalGift());
					}
				}
			});
		}
		
		
	}

	/**
	 * Counts and sums the points of every selected item across all banks. Example: selected items
	 * worth 300 and 500 give count 2 and total 800. With nothing selected, the new object is
	 * returned untouched.
	 */
	public DataBankGiftSelect getTotalGift() {
		DataBankGiftSelect returnData = new DataBankGiftSelect();

		for(DataBank tmpData : workList) {
			for(DataBankGift tmpGiftData : tmpData.getGiftList()) {
				for(DataBankGiftItem tmpItemData : tmpGiftData.getGiftItemList()) {
					if (tmpItemData.isSelected()) {
						returnData.setCount(returnData.getCount() + 1);
						returnData.setTotal(returnData.getTotal() + tmpItemData.getPoint());
					}
				}
			}
		}

		return returnData;
	}
	
	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return workList.size();
	}
	
}
