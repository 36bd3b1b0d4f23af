/*
 * Shows a list of search history strings and filters them by a case-insensitive substring match.
 * Two references are kept: mStringFilterList, the full list the filter reads, and mDataList, the
 * list currently shown, which publishResults replaces with each filter result. Both start as the
 * same caller-owned list, and refreshData makes them the same list again. getFilter hands out one
 * lazily built ValueFilter. As with Android's Filter, its performFiltering runs off the main
 * thread and its publishResults runs on it.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;

import java.util.ArrayList;
import java.util.List;

public class BrandSearchHistoryAdapter extends BaseAdapter implements Filterable{
    private Context mContext;
    private List<String> mDataList;
    private List<String> mStringFilterList;
    ValueFilter valueFilter;

    public BrandSearchHistoryAdapter(Context context, List<String> datalist) {
        this.mContext = context;
        this.mDataList = datalist;
        // Same list object as mDataList until a filter result replaces mDataList.
        mStringFilterList = datalist;
    }

    @Override
    public int getCount() {
        if (mDataList == null) return 0;
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // With no data this returns the boxed Integer -1 instead of a string.
        if (mDataList == null) return -1;
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandSearchHistoryItemHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_search , parent, false);
            holder = new BrandSearchHistoryItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BrandSearchHistoryItemHolder)convertView.getTag();
        }

        holder.txtTitle.setText(mDataList.get(position));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty source list leaves results with count 0 and values null, so
            // publishResults sets mDataList to null and getCount then reports 0.
            if (mStringFilterList != null && mStringFilterList.size() != 0){
                if(constraint != null && constraint.length() > 0) {
                    List<String> filterList = new ArrayList<>();
                    for (int i = 0; i < mStringFilterList.size(); i++) {
                        // Both sides are upper-cased, so "ab" matches "XABY" and "xaby".
                        if ((mStringFilterList.get(i).toUpperCase().contains(constraint.toString().toUpperCase()))) {
                            filterList.add(mStringFilterList.get(i));
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    results.count = mStringFilterList.size();
                    results.values = mStringFilterList;
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering stores only a List<String> or null in
            // values.
            mDataList = (List<String>) results.values;
            notifyDataSetChanged();
        }

    }

    static class BrandSearchHistoryItemHolder{

        @BindView(R.id.txt_title)
        TextView txtTitle;

        BrandSearchHistoryItemHolder(View v){
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Replaces the shown list and the list the filter works from.
     */
    public void refreshData(List<String> dataList) {
        mDataList = dataList;
        mStringFilterList = dataList;
        notifyDataSetChanged();
    }
}
