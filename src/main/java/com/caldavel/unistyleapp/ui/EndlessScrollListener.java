package com.caldavel.unistyleapp.ui;

import android.widget.AbsListView;

/**
 * Pages a ListView: when its last row comes into view, onLoadMore asks for the next page. While a
 * page is on its way (onLoadMore returned true) no further page is asked for; the wait ends when
 * the list grows.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = false;

    /**
     * page counts the pages this listener has asked for, from 1. Return true only if a page is
     * really being loaded, false when there is nothing more.
     */
    public abstract boolean onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loading) {
            if (totalItemCount <= previousTotalItemCount) {
                return;
            }
            loading = false;
            currentPage++;
        }
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            previousTotalItemCount = totalItemCount;
            loading = onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
