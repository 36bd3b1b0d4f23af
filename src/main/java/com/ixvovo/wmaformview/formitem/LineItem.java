/*
 * A spacer row with an optional divider. After the base class inflates the line layout, the
 * constructors look up a blank view and a divider view. The setters change their height, colors
 * and visibility, or the row padding, and return the item for chaining. It never reports a
 * validation error.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.view.View;

import com.ixvovo.wmaformview.R;

public class LineItem extends FormItemView
{
	private Context context;
	private View emptyView;
	private View dividerView;

	public LineItem(Context context)
	{
		super(context);
		this.context = context;
		emptyView = getView().findViewById(R.id.empty);
		dividerView = getView().findViewById(R.id.divider);
	}

	public LineItem(Context context, String type)
	{
		super(context, type);
		this.context = context;
		emptyView = getView().findViewById(R.id.empty);
		dividerView = getView().findViewById(R.id.divider);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.formview_item_line;
	}

	@Override
	public String getErrorMsg()
	{
		return null;
	}

	public LineItem setItemPadding(int padding)
	{
		getView().setPadding(padding, padding, padding, padding);
		return this;
	}

	public LineItem setItemPadding(int left, int right)
	{
		// Top and bottom padding are reset to 0.
		getView().setPadding(left, 0, right, 0);
		return this;
	}

	public LineItem setItemPadding(int left, int top, int right, int bottom)
	{
		getView().setPadding(left, top, right, bottom);
		return this;
	}
	
	public LineItem setItemHeight(int height)
	{
		// Writes into the blank view's existing LayoutParams; the new height is used at the next
		// layout pass.
		emptyView.getLayoutParams().height = height;
		return this;
	}

	public LineItem setBackgroundColor(int bgColor)
	{
		// Colors the whole row, while setItemBackgroundColor colors only the blank view.
		getView().setBackgroundColor(bgColor);
		return this;
	}

	public LineItem setItemBackgroundColor(int bgColor)
	{
		emptyView.setBackgroundColor(bgColor);
		return this;
	}

	public LineItem setDividerColor(int dividerColor)
	{
		dividerView.setBackgroundColor(dividerColor);
		return this;
	}

	public LineItem setDividerVisibility(boolean isShow)
	{
		// GONE, so a hidden divider takes no space.
		dividerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		return this;
	}
}
