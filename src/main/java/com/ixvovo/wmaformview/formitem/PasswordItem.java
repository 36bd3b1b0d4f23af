/*
 * Validates a password and its confirmation through the DoubleEditTextItem base. getErrorMsg runs
 * three checks in order: blank fields, a minimum length on the first field, and a mismatch between
 * the two fields. It appends each failing message to one string, then shows the error look if that
 * string is non-empty or clears it if it is empty.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.text.TextUtils;

public class PasswordItem extends DoubleEditTextItem
{
	private StringBuilder errorBuilder;
	private String emptyPrefix;
	private int minLength;
	private String shortErrorMessage;
	private String sameErrorMessage;

	public PasswordItem(Context context, String firstTitle, String secondTitle, String firstHint, String secondHint)
	{
		super(context, firstTitle , secondTitle, firstHint, secondHint);
		errorBuilder = new StringBuilder();
		// With minLength at 0 the length check can never fail, since no length is both positive
		// and below 0.
		minLength = 0;
	}

	@Override
	public String getErrorMsg()
	{
		errorBuilder.setLength(0);

		appendEmptyErrors();
		appendShortErrors();
		appendMismatchErrors();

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
	
	private void appendShortErrors()
	{
		// Only the first field is checked, and a blank field is left to the empty-field message.
		if (getFirstContentText().length() > 0 && getFirstContentText().length() < minLength)
		{
            errorBuilder.append(String.format("%s\n", shortErrorMessage));
        }
	}
	
	private void appendMismatchErrors()
	{
		// The fields are compared only when both are filled. For example, "abc" and "abd" with
		// minLength 6 give the short message and then the mismatch message, each ending in a
		// newline.
		if(getFirstContentText().length() > 0 && getSecondContentText().length() > 0)
		{
			if (!getFirstContentText().equals(getSecondContentText()))
			{
	            errorBuilder.append(String.format("%s\n", sameErrorMessage));
	        }
		}
	}

	public void setEmptyPrefix(String emptyPrefix)
	{
		this.emptyPrefix = emptyPrefix;
	}

	/**
	 * Turns on the length check for the first field and sets the message it reports.
	 */
	public void minLength(int length, String errMsg)
	{
		this.minLength = length;
		this.shortErrorMessage = errMsg;
	}

	public void setPwdSameErrMsg(String title)
	{
		this.sameErrorMessage = title;
	}
}
