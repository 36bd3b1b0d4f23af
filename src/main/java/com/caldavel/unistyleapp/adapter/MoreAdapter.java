/*
 * Lists the More-menu entries: each row pairs a title from the given string array with the icon at
 * the same index in the MoreFeatureIconArray resource. Every row except the last gets an underline
 * background.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.UniUtility;

public class MoreAdapter extends BaseAdapter {

    private String[] titleList;
    private int[] drawableList;
    private Context mContext;

    public MoreAdapter(Context context, String[] moreFoot) {
        super();
        titleList=moreFoot;
        mContext = context;
        // Icon resource ids are read once here, then indexed by row position in getView.
        drawableList= UniUtility.getResourceIdArray(context.getResources(), R.array.MoreFeatureIconArray);
    }

    @Override
    public int getCount() {
        // The row count follows the titles. The icon array must hold at least as many entries, or
        // getView indexes past its end.
        return titleList.length;
    }

    @Override
    public String getItem(int position) {
        return titleList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more, parent, false);
            holder = new DetailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DetailHolder) convertView.getTag();
        }

        // Icons and titles are matched purely by index, so both arrays must list entries in the
        // same order.
        holder.leftIcon.setImageResource(drawableList[position]);
        holder.label.setText(titleList[position]);

        // The last row is detected against the icon array's length. With five icons, position 4
        // gets no background and positions 0 to 3 get the underline; both branches set it, so
        // recycled views are reset.
        if (position == drawableList.length - 1)
            holder.rightContainer.setBackground(null);
        else
            holder.rightContainer.setBackgroundResource(R.drawable.bg_listitem_underline);
        return convertView;
    }

    public static class DetailHolder {

        @BindView(R.id.img_left_icon)
        ImageView leftIcon;

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.right_container)
        LinearLayout rightContainer;

        public DetailHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
