package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for UltimateRecyclerView's adapter on androidx (the served builds sit on the old support library).
 * The app sets no header or load-more view, so every row is one of the subclass's items.
 */
public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class VIEW_TYPES {
        public static final int NORMAL = 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder newFooterHolder(View view);

    public abstract RecyclerView.ViewHolder newHeaderHolder(View view);

    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPES.NORMAL;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }
}
