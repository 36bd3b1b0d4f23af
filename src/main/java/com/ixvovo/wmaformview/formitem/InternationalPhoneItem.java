/*
 * Validates a two-field entry through the DoubleEditTextItem base. It adds one message for each
 * blank field, then runs a regex check on the second field, but only when the first field holds
 * one configured value. All messages are joined into one string. The row then switches to its
 * error look if any message was added, or to its normal look if none was.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.text.TextUtils;

public class InternationalPhoneItem extends DoubleEditTextItem
{
	private StringBuilder errorBuilder;
	private String emptyPrefix;
	private String firstContentValue;
	private String secondContentRegex;
	private String formatErrorMessage;

	public InternationalPhoneItem(Context context, String firstTitle, String secondTitle, String firstHint, String secondHint)
	{
		super(context, firstTitle, secondTitle, firstHint, secondHint);
		errorBuilder = new StringBuilder();
	}

	@Override
	public String getErrorMsg()
	{
		// The builder is reused between calls, so it is cleared first.
		errorBuilder.setLength(0);

		appendEmptyErrors();
		appendFormatErrors();

		if (!TextUtils.isEmpty(errorBuilder.toString()))
		{
			showError();
		}
		else
		{
			clearError();
		}

		return errorBuilder.toString();
	}

	private void appendEmptyErrors()
	{
		if (getFirstContentText().length() == 0)
		{
			errorBuilder.append(String.format(getFormatString(), emptyPrefix, getFirstTitleText()));
		}

		if (getSecondContentText().length() == 0)
		{
			errorBuilder.append(String.format(getFormatString(), emptyPrefix, getSecondTitleText()));
		}
	}

	private void appendFormatErrors()
	{
		if (!TextUtils.isEmpty(firstContentValue) && !TextUtils.isEmpty(secondContentRegex))
		{
			// The check applies to one exact first-field value only. For example, after
			// phoneFormat("+1", "\\d{10}", msg), a first field of "+1" with a second field of
			// "12345" adds msg and a newline, while a first field of "+44" skips the check.
			if(TextUtils.equals(firstContentValue, getFirstContentText()))
			{
				//若第一個欄位內容相同，且第二個欄位不為空，則檢查Regex，回傳格式錯誤訊息
				if (getSecondContentText().length() != 0)
				{
					// String.matches needs the whole second field to match the pattern.
					if (!getSecondContentText().matches(secondContentRegex))
					{
						errorBuilder.append(String.format("%s\n", formatErrorMessage));
					}
				}
			}
		}
	}

	public void setEmptyPrefix(String emptyPrefix)
	{
		this.emptyPrefix = emptyPrefix;
	}

	/**
	 * The first argument is the first-field value that turns the format check on, not a title.
	 * Both it and the regex must be non-empty for the check to run.
	 */
	public void phoneFormat(String firstTitleText, String secondTitleText, String errMsg)
	{
		this.firstContentValue = firstTitleText;
		this.secondContentRegex = secondTitleText;
		this.formatErrorMessage = errMsg;
	}
}
