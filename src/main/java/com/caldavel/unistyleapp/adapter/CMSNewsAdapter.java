/*
 * Drives an UltimateRecyclerView list of news items, each drawn as a card with an image sized to
 * the screen width, a title and a begin-to-end date range. Data lives in an adapter-owned list
 * filled by the constructor or resetData, and clear empties it and refreshes the view.
 * onBindViewHolder fills only rows of the NORMAL view type and wires each card to an optional
 * OnItemClickListener. Header and footer holders are plain UltimateRecyclerviewViewHolder
 * wrappers, and no header content is bound.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.network.model.NewsItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;
import java.util.List;

public class CMSNewsAdapter extends UltimateViewAdapter {

    private Context context;
    private List<NewsItem> mDataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    /**
     * Sets the image height to two thirds of the screen width. The multiplication runs first: on a
     * 1080-pixel-wide screen, 1080 * 400 = 432000, and / 600 gives 720. Dividing 400 by 600 first
     * would give 0 in integer math.
     */
    private void adjustImageViewSize(ImageView imageView) {
        // Adjust image height
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = metrics.widthPixels * 400/600;
        // height:width ratio is 400/600
        imageView.setLayoutParams(layoutParams);
    }

	public interface OnItemClickListener {
		/**
		 * Receives the NewsItem of the tapped card.
		 */
		void onItemClick(NewsItem newsItem);
	}

	/** 
	 * item interaction listener
	 */
	public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

    public CMSNewsAdapter(Context context, List<NewsItem> datalist){
		this.context = context;
		mDataList.addAll(datalist);
	}

	/**
	 * Copies the given items into the adapter's list without notifying the view, so the change
	 * shows only after the adapter is told of it; clear, by contrast, notifies on its own.
	 */
	public void resetData(List<NewsItem> datalist) {
		mDataList.clear();
		mDataList.addAll(datalist);
	}

	public void clear() {
		mDataList.clear();
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
		ViewHolder vh = new ViewHolder(v1);
		return vh;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		// Other view types, such as header or footer rows added by the library, are left unbound.
		if(getItemViewType(position) == VIEW_TYPES.NORMAL) {
			ViewHolder holder = (ViewHolder)holder1;
			NewsItem newsItem = mDataList.get(position);
			// Runs on every bind because holders are recycled, and the screen width is read again
			// each time.
			adjustImageViewSize(holder.imageView);
			ImageHelper.loadImage(context, holder.imageView, newsItem.getFeatureImage().getFeatureImageUrl());

			holder.textTitle.setText(newsItem.getTitle());
			// Builds the text as the begin date, then " ~ ", then the end date, each formatted by
			// UniUtility.getDateString.
			StringBuilder dateDuration = new StringBuilder(UniUtility.getDateString(newsItem.getEvent_begin()));
			dateDuration.append(" ~ ");
			dateDuration.append(UniUtility.getDateString(newsItem.getEvent_end()));
			holder.textDate.setText(dateDuration.toString());
			// The listener is checked when the card is tapped, not when it is bound, so a listener
			// set later still receives clicks. The lambda keeps the item from this bind.
			holder.cardView.setOnClickListener(v -> {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(newsItem);
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder newFooterHolder(View footerView) {
		return new UltimateRecyclerviewViewHolder(footerView);
	}

	@Override
	public RecyclerView.ViewHolder newHeaderHolder(View HeaderView) {
		return new UltimateRecyclerviewViewHolder(HeaderView);
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
	}

	@Override
	public int getAdapterItemCount() {
		return mDataList.size();
	}

	@Override
	public long generateHeaderId(int i) {
		return 0;
	}


    public class ViewHolder extends UltimateRecyclerviewViewHolder {

		@BindView(R.id.image)
		ImageView imageView;
		@BindView(R.id.text_title)
		TextView textTitle;
		@BindView(R.id.text_subtitle)
		TextView textDate;
		@BindView(R.id.cardview)
		CardView cardView;

        public ViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
        }
    }
}
