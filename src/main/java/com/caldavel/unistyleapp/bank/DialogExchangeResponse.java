/*
 * Shows the outcome of an exchange by splitting every selected item into a success section and a
 * failure section according to its send-success flag. Each bank adds at most one header to each
 * section, rows are numbered within their section, and failure rows also show the item's RM text.
 * The displayed total adds up the points of successful items only. A section with no items is
 * hidden, and the single button reports onConfirm through the optional callback, then dismisses.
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
import com.caldavel.unistyleapp.data.PublicData;

import java.util.ArrayList;

public class DialogExchangeResponse extends DialogFragment {
	
	private LinearLayout laySuccess;
	private LinearLayout layFail;
	private LinearLayout laySuccessItem;
	private LinearLayout layFailItem;
	private TextView txtTotal;
	private TextView txtExTitle;
	private TextView txtConfirm;
	private ArrayList<DataBank> bankList;
	
	public interface Callback {
		void onConfirm();
		void onCancel();
	}
	
	private Callback callback;
	
	public void setOnCallBack(Callback eventListener) {
		this.callback = eventListener;
	}
	
	public DialogExchangeResponse() {}
	
	/**
	 * Only the list is passed; unlike the confirm dialog, the total is derived from the list in
	 * onCreateView.
	 */
	public static DialogExchangeResponse newInstance(ArrayList<DataBank> bankList) {
		DialogExchangeResponse frag = new DialogExchangeResponse();
		Bundle args = new Bundle();
		
		args.putSerializable("bankList", bankList);
		
		frag.setArguments(args);
		return frag;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The same window styling as the confirm dialog: fade animation, transparent background,
		// full width and content height.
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

		// Non-cancelable, so the confirm button is the only way to close it.
		setCancelable(false);

		Bundle bundle = getArguments();
		if (bundle != null) {
			bankList = (ArrayList<DataBank>) bundle.getSerializable("bankList");
		}
		
		returnView = inflater.inflate(R.layout.dialog_exchange_response, container);
		
		layFail = returnView.findViewById(R.id.layFail);
		laySuccess = returnView.findViewById(R.id.laySuccess);
		laySuccessItem = returnView.findViewById(R.id.laySuccessItem);
		layFailItem = returnView.findViewById(R.id.layFailItem);
		txtTotal = returnView.findViewById(R.id.txtTotal);
		txtConfirm = returnView.findViewById(R.id.txtConfirm);
		
		int intscCount = 0;
		int intFailCount = 0;
		// Accumulates points from successful items only; failed items never add to it.
		int intTotal = 0;
		boolean bscAddItemHead;
		boolean blFailAddItemHead;
		// Replaced by a new header for each bank that has items in that section; the variables
		// only hold the view just added.
		ViewExcBank tmpViewExcBankSc = null;
		ViewExcBank tmpViewExcBankFail = null;
		// Header flags reset per bank, so each bank gets one header in each section. The counters
		// never reset, so numbering runs on across banks within each section. Example: 2
		// successes in bank A and 1 in bank B are numbered 1, 2, 3.
		for(DataBank tmpBankData : bankList) {
			bscAddItemHead = false;
			blFailAddItemHead = false;
			for(DataBankGift tmpGiftData : tmpBankData.getGiftList()) {
				for(DataBankGiftItem tmpITemData : tmpGiftData.getGiftItemList()) {
					// Unselected items are skipped entirely and appear in neither section.
					if (tmpITemData.isSelected()) {
						if (tmpITemData.isSendSuccess()) { //兌換成功
							if (!bscAddItemHead) {
								bscAddItemHead = true;
								tmpViewExcBankSc = new ViewExcBank(getContext());
								tmpViewExcBankSc.setData(tmpBankData.getName(), tmpBankData.getCardNo(), tmpBankData.getBalance());
								laySuccessItem.addView(tmpViewExcBankSc);
							}
							
							intscCount = intscCount + 1;
							ViewExcBankItem tmpViewExcItem = new ViewExcBankItem(getContext());
							tmpViewExcItem.setData(intscCount, "[" + tmpGiftData.getGiftName() + "]" + tmpITemData.getItemName(),"");
							laySuccessItem.addView(tmpViewExcItem);
							// Example: successes worth 100 and 250 and a failure worth 300 give a
							// total of 350.
							intTotal += tmpITemData.getPoint();
						} else { //兌換失敗
							if (!blFailAddItemHead) {
								blFailAddItemHead = true;
								tmpViewExcBankFail = new ViewExcBank(getContext());
								tmpViewExcBankFail.setData(tmpBankData.getName(), tmpBankData.getCardNo(), tmpBankData.getBalance());
								layFailItem.addView(tmpViewExcBankFail);
							}
							
							intFailCount = intFailCount + 1;
							ViewExcBankItem tmpViewExcItem = new ViewExcBankItem(getContext());
							// Failure rows pass the item's RM value as the third argument, where
							// success rows pass an empty string.
							tmpViewExcItem.setData(intFailCount, "[" + tmpGiftData.getGiftName() + "]" + tmpITemData.getItemName(),tmpITemData.getRM());
							layFailItem.addView(tmpViewExcItem);
						}
						
					}
				}
			}
		}
		
		
		// Hides the whole section container, header included, when it has no rows; if both counts
		// are zero, both sections are hidden and only the formatted zero total shows.
		if (intscCount == 0) {
			laySuccess.setVisibility(View.GONE);
		}
		if (intFailCount == 0) {
			layFail.setVisibility(View.GONE);
		}
		txtTotal.setText(PublicData.decimalFormat.format(intTotal));

		setEvents();

		return returnView;
	}

	private void setEvents() {
		txtConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onConfirm runs before dismiss; when no callback is set, the button only closes
				// the dialog.
				if (callback != null) {
					callback.onConfirm();
				}
				dismiss();
			}
		});
	}
	
	/**
	 * Builds the same per-bank text as in the confirm dialog: the bank name, one line per selected
	 * item regardless of success, and a blank line between banks.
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
