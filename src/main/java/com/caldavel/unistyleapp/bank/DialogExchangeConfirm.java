/*
 * Shows a confirmation dialog that lists every selected gift item, grouped under its bank, along
 * with a total string supplied by the caller. newInstance packs the bank list and the total into
 * the fragment arguments, and onCreateView reads them back. It then adds one header view for each
 * bank that has at least one selected item, followed by a numbered row per item, and wires the two
 * buttons. Confirm reports through the callback set with setOnCallBack and then dismisses; cancel
 * only dismisses.
 */
package com.caldavel.unistyleapp.bank;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataBank;
import com.caldavel.unistyleapp.data.DataBankGift;
import com.caldavel.unistyleapp.data.DataBankGiftItem;

import java.util.ArrayList;

public class DialogExchangeConfirm extends DialogFragment {
	
	private LinearLayout layExcItem;
	private TextView txtTotal;
	private TextView txtCancel;
	private TextView txtConfirmEx;
	/**
	 * Filled from the arguments in onCreateView, so it stays null before the view is created.
	 */
	private ArrayList<DataBank> bankList;
	private TextView txtExNote;
	
	public interface Callback {
		void onConfirm();
		void onCancel();
	}
	
	/**
	 * May remain null; the confirm handler checks it before calling.
	 */
	private Callback callback;
	
	public void setOnCallBack(Callback eventListener) {
		this.callback = eventListener;
	}
	
	/**
	 * The framework recreates fragments through a public no-argument constructor, so data must
	 * travel in the arguments bundle set by newInstance rather than in constructor parameters.
	 */
	public DialogExchangeConfirm() {}
	
	/**
	 * selTotal is displayed as given and is never recomputed from the list; the list goes into the
	 * bundle as a Serializable, so its elements must be serializable too.
	 */
	public static DialogExchangeConfirm newInstance(ArrayList<DataBank> bankList, String selTotal) {
		DialogExchangeConfirm frag = new DialogExchangeConfirm();
		Bundle args = new Bundle();
		args.putString("total", selTotal);
		args.putSerializable("bankList", bankList);
		frag.setArguments(args);
		return frag;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The dialog window exists by this point, so it can be styled here: fade animation,
		// transparent background, full width and content height.
		Window window = getDialog().getWindow();
		window.getAttributes().windowAnimations = R.style.DialogAnimationFade;
		window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wlp);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View returnView = null;
		
		// The back key and outside touches will not close the dialog; only the two buttons dismiss
		// it.
		setCancelable(false);
		
		String total = "";
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			total = bundle.getString("total","");
			bankList = (ArrayList<DataBank>) bundle.getSerializable("bankList");
		}
		
		returnView = inflater.inflate(R.layout.dialog_exchange_confirm, container);
		
		layExcItem = returnView.findViewById(R.id.layExcItem);
		txtTotal = returnView.findViewById(R.id.txtTotal);
		txtCancel = returnView.findViewById(R.id.txtCancel);
		txtConfirmEx = returnView.findViewById(R.id.txtConfirmEx);
		
		int intCount = 0;
		ViewExcBank tmpViewExcBank = null;
		// The header view and the counter reset for each bank. The header is created lazily on the
		// first selected item, so banks with no selection get no header, and numbering restarts
		// per bank. Example: bank A with 2 selected items and bank B with 1 gives A, 1, 2, B, 1.
		for(DataBank tmpBankData : bankList) {
			tmpViewExcBank = null;
			intCount = 0;
			for(DataBankGift tmpGiftData : tmpBankData.getGiftList()) {
				for(DataBankGiftItem tmpItemData : tmpGiftData.getGiftItemList()) {
					if (tmpItemData.isSelected()) {
						if (tmpViewExcBank == null) {
							tmpViewExcBank = new ViewExcBank(getContext());
							tmpViewExcBank.setData(tmpBankData.getName(), tmpBankData.getCardNo(), tmpBankData.getBalance());
							layExcItem.addView(tmpViewExcBank);
						}
						
						intCount = intCount + 1;
						ViewExcBankItem tmpViewExcItem = new ViewExcBankItem(getContext());
						// The third argument is empty because confirm rows carry no remark text.
						tmpViewExcItem.setData(intCount, "[" + tmpGiftData.getGiftName() + "]" + tmpItemData.getItemName(),"");
						layExcItem.addView(tmpViewExcItem);
					}
				}
			}
		}
		
		txtTotal.setText(total);
		
		setEvents();
		
		return returnView;
	}
	
	private void setEvents() {
		txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		txtConfirmEx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onConfirm runs before dismiss, so the caller acts while the dialog is still
				// attached.
				if (callback != null) {
					callback.onConfirm();
				}
				dismiss();
			}
		});
	}
	
	/**
	 * Builds text with the bank name on one line, one line per selected item and a blank line
	 * after each bank; bankStr is cleared after every bank, so a bank with no selection adds
	 * nothing.
	 */
	private String getSelGiftStr() {
		String returnStr = "";
		
		String bankStr = "";
		for(DataBank tmpBankData : bankList) {
			for(DataBankGift tmpGiftData : tmpBankData.getGiftList()) {
				for(DataBankGiftItem tmpItemData : tmpGiftData.getGiftItemList()) {
					if (tmpItemData.isSelected()) {
						if (bankStr.length() == 0) {//首行
							bankStr = tmpBankData.getName() + "\n";
						}
						bankStr = bankStr + "[" + tmpGiftData.getGiftName() + "]" + tmpItemData.getItemName() + "\n";
					}
				}
			}
			if (bankStr.length() > 0) {
				returnStr = returnStr + bankStr + "\n";
				bankStr = "";
			}
		}
		
		return returnStr;
	}
}
