/*
 * Drives the push-message inbox list, showing the title, body, send time and an unread marker for
 * each message. A mode string switches rows between two states. In browsing, a detail arrow marks
 * messages that carry a URI. In editing, a radio button on each row lets the user mark messages.
 * The mark is written straight into each PushMessageItem's checked flag, so the caller reads
 * selections from the items themselves.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.MessageInboxActivity;
import com.caldavel.unistyleapp.network.model.PushMessageItem;
import com.caldavel.unistyleapp.utilities.UncheckableRadioButton;

import java.util.ArrayList;
import java.util.List;

public class PushMessageAdapter extends BaseAdapter {
    /**
     * The adapter keeps its own list and copies items into it, so later changes to the list a
     * caller passed in do not alter what is shown.
     */
    private List<PushMessageItem> mPushMessageItemList = new ArrayList<>();
    private Context mContext;
    private String mMode;

    public PushMessageAdapter(Context context, List<PushMessageItem> messaageList) {
        mContext = context;
        mPushMessageItemList.addAll(messaageList);
    }

    /**
     * Replaces the contents without calling notifyDataSetChanged, so a refresh must come from the
     * caller or from a later setMode.
     */
    public void resetData(List<PushMessageItem> messaageList) {
        mPushMessageItemList.clear();
        mPushMessageItemList.addAll(messaageList);
    }

    public void setMode(String mode) {
        mMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPushMessageItemList.size();
    }

    @Override
    public PushMessageItem getItem(int position) {
        return mPushMessageItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessageItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder = new MessageItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageItemHolder) convertView.getTag();
        }

        holder.txtTitle.setText(mPushMessageItemList.get(position).getTitle());
        holder.txtContent.setText(mPushMessageItemList.get(position).getBody());
        holder.txtDate.setText(mPushMessageItemList.get(position).getPushDatetime());
        if (mPushMessageItemList.get(position).isRead())
            holder.txtUnread.setVisibility(View.GONE);
        else
            holder.txtUnread.setVisibility(View.VISIBLE);

        // TextUtils.equals tolerates a null mode, which is the state before setMode is first
        // called and counts as browsing.
        if (TextUtils.equals(mMode, MessageInboxActivity.MODE_EDIT)) {
            holder.imgMoreDetail.setVisibility(View.GONE);
            holder.mRadio.setVisibility(View.VISIBLE);
        } else {
            holder.mRadio.setVisibility(View.GONE);
            if (mPushMessageItemList.get(position).getUri() == null)
                holder.imgMoreDetail.setVisibility(View.GONE);
            else
                holder.imgMoreDetail.setVisibility(View.VISIBLE);
        }

        // The checked state is restored from the item on every bind, because a recycled row still
        // shows the previous row's radio state.
        holder.mRadio.setChecked(mPushMessageItemList.get(position).isChecked());
        // The listener is replaced on each bind, so a click always writes to the item at the
        // position this row now shows.
        holder.mRadio.setOnClickListener(v -> mPushMessageItemList.get(position).setChecked(holder.mRadio.isChecked()));
        return convertView;
    }

    public static class MessageItemHolder {
        @BindView(R.id.radio)
        UncheckableRadioButton mRadio;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.img_more_detail)
        ImageView imgMoreDetail;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_unread)
        TextView txtUnread;

        public MessageItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
