/*
 * Binds news items to card rows in an UltimateRecyclerView list, with header and footer rows left
 * to the library's base adapter. onCreateViewHolder inflates a card and wraps it in a ViewHolder.
 * onBindViewHolder fills only normal rows: it sizes the image from the screen width, loads it with
 * Glide, shows the title and a start-to-end date range, and forwards card taps to the listener set
 * through setOnItemClickListener.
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

import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.MrNewsItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;
import java.util.List;

public class MrNewsAdapter extends UltimateViewAdapter {

    /**
     * The empty list is replaced by the constructor's argument, kept by reference, so the count
     * follows the caller's changes.
     */
    private List<MrNewsItem> mDataList = new ArrayList<>();

    private Context context;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(MrNewsItem item);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MrNewsAdapter(Context context, List<MrNewsItem> list) {
        this.context = context;
        this.mDataList = list;
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {

        @BindView(R.id.cardview)
        CardView cardView;

        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.text_title)
        TextView textTitle;

        @BindView(R.id.text_subtitle)
        TextView textDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only normal item rows (view type 0) are bound here
        if (getItemViewType(position) != 0) return;

        ViewHolder viewHolder = ((ViewHolder) holder);

        final MrNewsItem newsItem = mDataList.get(position);

        // Sized before Glide loads, so the row height comes from the screen rather than from the
        // picture.
        adjustImageViewSize(viewHolder.imageView);

        Glide.with(context)
                .load(newsItem.getImage())
                .into(viewHolder.imageView);

        viewHolder.textTitle.setText(newsItem.getTitle());
        // Each date field is turned into text by UniUtility, and the two are joined as start ~
        // end.
        String date = UniUtility.getDateString(newsItem.getStartdate()) + " ~ " + UniUtility.getDateString(newsItem.getEnddate());
        viewHolder.textDate.setText(date);
        // The listener field is read at tap time, so a listener set after rows are bound still
        // receives their taps.
        viewHolder.cardView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(newsItem);
            }
        });
    }

    private void adjustImageViewSize(ImageView imageView) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Set the height to maintain a 3:2 aspect ratio
        layoutParams.height = screenWidth * 400 / 600;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Header and footer rows get plain library holders; onBindViewHolder returns early for them.
     */
    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    /**
     * Ids are positions, so an item's id changes whenever items before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
