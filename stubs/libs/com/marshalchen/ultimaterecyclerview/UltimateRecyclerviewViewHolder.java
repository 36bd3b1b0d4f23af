package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for UltimateRecyclerView's holder: the served builds sit on the old support library, and the app's
 * adapters need an androidx RecyclerView.ViewHolder.
 */
public class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {

    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
