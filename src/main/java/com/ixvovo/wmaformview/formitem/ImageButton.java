/*
 * A clickable row showing an icon and a title on a rounded background. The constructor finds the
 * child views and installs a GradientDrawable as the background of the inner layout.
 * setBackgroundColor and setBackgroundCornerRadius later change that same drawable, so color and
 * corners can be set in any order. The padding setters act on the inner layout, while the margin
 * setters pad the outer container, which spaces the rounded background away from the row's edges.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

public class ImageButton extends FormItemView
{
	private TextView titleTextView;
	private ImageView iconImageView;
	private Context context;
	/**
	 * Kept so that later color and radius changes reach the drawable already set as the
	 * background.
	 */
	private GradientDrawable backgroundDrawable;
	private FrameLayout containerLayout;
	private RelativeLayout wholeLayout;

	public ImageButton(Context context)
	{
		super(context);
		this.context = context;
		containerLayout = getView().findViewById(R.id.container);
		wholeLayout = getView().findViewById(R.id.whole_layout);
		iconImageView = getView().findViewById(R.id.icon);
		titleTextView = getView().findViewById(R.id.title);
		applyCornerRadius();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.formview_item_image_button;
	}

	public ImageView getIconImageView()
	{
		return iconImageView;
	}

	public TextView getTitleTextView()
	{
		return titleTextView;
	}

	@Override
	public String getErrorMsg()
	{
		// No validation for this row; null means there is no message.
		return null;
	}

	private void applyCornerRadius()
	{
		backgroundDrawable = new GradientDrawable();
		// The radius comes from a dimension resource, as whole pixels.
		backgroundDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.common_corner_radius));
		wholeLayout.setBackground(backgroundDrawable);
	}

	public ImageButton setItemOnClickListener(View.OnClickListener onClickListener)
	{
		// The listener is attached to the inner layout, so only taps inside it reach the listener,
		// not taps on the container's padding.
		wholeLayout.setOnClickListener(onClickListener);
		return this;
	}

	public ImageButton setPadding(int padding)
	{
		wholeLayout.setPadding(padding, padding, padding, padding);
		return this;
	}

	public ImageButton setPadding(int left, int top, int right, int bottom)
	{
		wholeLayout.setPadding(left, top, right, bottom);
		return this;
	}

	public ImageButton setMargin(int margin)
	{
		// Padding on the outer container acts as a margin around the inner layout and its rounded
		// background.
		containerLayout.setPadding(margin, margin, margin, margin);
		return this;
	}

	public ImageButton setMargin(int left, int top, int right, int bottom)
	{
		containerLayout.setPadding(left, top, right, bottom);
		return this;
	}

	public ImageButton setTitleText(String titleText)
	{
		titleTextView.setText(titleText);
		return this;
	}

	public ImageButton setTitleText(int resourceId)
	{
		titleTextView.setText(resourceId);
		return this;
	}

	public ImageButton setTitleTextColor(int textColor)
	{
		titleTextView.setTextColor(textColor);
		return this;
	}

	public ImageButton setTitleTextSize(int dimenId)
	{
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
		return this;
	}

	public ImageButton setIconImage(int resourceId)
	{
		iconImageView.setImageResource(resourceId);
		return this;
	}

	public ImageButton setBackgroundColor(int colorValue)
	{
		backgroundDrawable.setColor(colorValue);
		return this;
	}

	public ImageButton setBackgroundCornerRadius(int radius)
	{
		// Radius is in pixels and replaces the value taken from the resource in the constructor.
		backgroundDrawable.setCornerRadius(radius);
		return this;
	}

}
