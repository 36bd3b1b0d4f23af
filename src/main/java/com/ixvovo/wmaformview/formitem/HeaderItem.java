/*
 * A text-only header row. It looks up its single TextView after the base class inflates the header
 * layout. Its setters change the row's text, size, color and padding, and return the item for
 * chaining. It never reports a validation error.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

public class HeaderItem extends FormItemView
{
	private Context context;
	private TextView headerTextView;

	public HeaderItem(Context context)
	{
		super(context);
		this.context = context;
		headerTextView = getView().findViewById(R.id.header_text);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.formview_item_header;
	}
	
	public String getHeaderText()
	{
		return headerTextView.getText().toString();
	}
	
	public TextView getHeaderTextView()
	{
		return headerTextView;
	}

	@Override
	public String getErrorMsg()
	{
		// Returns null rather than "", so this row never has a message to show.
		return null;
	}

	public HeaderItem setHeaderText(String headerText)
	{
		headerTextView.setText(headerText);
		return this;
	}
	
	public HeaderItem setHeaderText(int resourceId)
	{
		headerTextView.setText(resourceId);
		return this;
	}
	
	public HeaderItem setHeaderTextSize(int dimenId)
	{
		// getDimension returns pixels, so the size is set in PX units to avoid scaling it a second
		// time.
		headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
		return this;
	}
	
	public HeaderItem setHeaderTextColor(int textColor)
	{
		headerTextView.setTextColor(textColor);
		return this;
	}
	
	public HeaderItem setItemPadding(int padding)
	{
		getView().setPadding(padding, padding, padding, padding);
		return this;
	}
	
	public HeaderItem setItemPadding(int top, int bottom)
	{
		// Only top and bottom change; left and right keep the row's current padding.
		getView().setPadding(getView().getPaddingLeft(), top, getView().getPaddingRight(), bottom);
		return this;
	}
	
	public HeaderItem setItemPadding(int left, int top, int right, int bottom)
	{
		getView().setPadding(left, top, right, bottom);
		return this;
	}
}
