/*
 * Feeds a ListView of gift rows grouped into sections, each a header row followed by item rows.
 * The caller builds the flat list of GiftsRow objects. Each row's viewType, set by its
 * constructor, decides in getView which layout is inflated and which holder is cast from a
 * recycled view's tag. Header rows show a title whose leading drawable depends on canRedeem. Item
 * rows show a gift's title, subtitle, image and redeem button, and route button taps either to the
 * row's own listener or to a hint dialog.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.GiftInfoItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

public class GiftsItemAdapter extends BaseAdapter {

    /**
     * Base of the flat row list; viewType must be TYPE_SECTION_HEAD or TYPE_SECTION_ITEM. A
     * subclass that never sets it is drawn as a header, because an int field defaults to 0.
     */
    public abstract static class GiftsRow {
        public int viewType;
    }

    public static class GiftSectionItemRow extends GiftsRow {

        public GiftInfoItem mGiftInfoItem;
        public GiftsItemOnClickListener mListener;

        public GiftSectionItemRow(GiftInfoItem item, GiftsItemOnClickListener listener) {
            mGiftInfoItem = item;
            mListener = listener;
            viewType = TYPE_SECTION_ITEM;
        }
    }

    public static class GiftsSectionHeadRow extends GiftsRow {
        public String giftsSectionTitle;
        public boolean canRedeem;
        public GiftsSectionHeadRow(String sectionTitle, boolean canRedeem) {
            giftsSectionTitle = sectionTitle;
            this.canRedeem = canRedeem;
            viewType = TYPE_SECTION_HEAD;
        }
        /**
         * Only affects the next getView call, so the adapter must be asked to redraw before a
         * visible header shows the change.
         */
        public void setCanRedeem(boolean canRedeem) {
            this.canRedeem = canRedeem;
        }
    }

    private Context mContext;
    /**
     * Holds the caller's list itself, so rows the caller adds or removes appear once the adapter
     * is redrawn; getCount and getView index straight into it.
     */
    private ArrayList<GiftsRow> mDataList;

    public static final int TYPE_SECTION_HEAD = 0;
    public static final int TYPE_SECTION_ITEM = 1;
    /**
     * ListView requires every getItemViewType result to lie between 0 and this count minus one,
     * and the two type constants, 0 and 1, do.
     */
    private static final int LIST_ITEM_TYPE_COUNT = 2;

    public interface GiftsItemOnClickListener {
        void onRedeemGift(GiftInfoItem item);
    }

    public GiftsItemAdapter(Context context, ArrayList<GiftsRow> list) {
        super();
        mContext = context;
        mDataList = list;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return LIST_ITEM_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GiftsRow row = mDataList.get(position);
        // getViewTypeCount reports two types, so ListView only hands back a convertView built for
        // this same type, and the tag casts below match the holder created in that branch.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_SECTION_HEAD:
                GiftsSectionHeadHolder headHolder;

                if (convertView == null) {

                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_section_header, parent, false);
                    headHolder = new GiftsSectionHeadHolder(convertView);
                    convertView.setTag(headHolder);

                } else {
                    headHolder = (GiftsSectionHeadHolder) convertView.getTag();
                }

                // The eraser shows only on the very first row. The else branch hides it again when
                // a recycled header view is reused at a later position.
                if (position == 0) headHolder.eraser.setVisibility(View.VISIBLE);
                else headHolder.eraser.setVisibility(View.GONE);

                headHolder.subtitle.setText(mContext.getString(R.string.gift_section_title));
                headHolder.title.setText(((GiftsSectionHeadRow) row).giftsSectionTitle);

                // Both branches set the drawable, so a recycled header never keeps the previous
                // row's icon.
                if(((GiftsSectionHeadRow) row).canRedeem) headHolder.title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.img_level_bigcircle_h), null, null, null);
                else headHolder.title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.img_level_bigcircle_n), null, null, null);
                break;

            case TYPE_SECTION_ITEM:
                GiftsSectionItemHolder itemHolder;

                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_section, parent, false);
                    itemHolder = new GiftsSectionItemHolder(convertView);
                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (GiftsSectionItemHolder) convertView.getTag();
                }

                final GiftInfoItem gift = ((GiftSectionItemRow)row).mGiftInfoItem;
                final GiftsItemOnClickListener listener = ((GiftSectionItemRow)row).mListener;

                itemHolder.txtTitle.setText(gift.getTitle());
                itemHolder.txtDate.setText(gift.getSubtitle());

                Picasso.with(mContext)
                        .load(gift.getFeatureImage().getFeatureImageUrl())
                        .error(R.drawable.img_default)
                        .into(itemHolder.img);

                itemHolder.btnRedeem.setText(gift.getRedeemButtonTitle());

                if(gift.isRedeemButtonEnable()) {
                    itemHolder.btnRedeem.setBackground(mContext.getResources().getDrawable(R.drawable.btn_purple_round));
                }else {
                    itemHolder.btnRedeem.setBackground(mContext.getResources().getDrawable(R.drawable.btn_gray_round));
                }

                // Each bind replaces the listener left from the view's previous row. The new
                // listener captures this row's gift and listener.
                itemHolder.btnRedeem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enabled flag is read again at tap time; a disabled gift opens a hint
                        // dialog with its unmatch text instead of calling the listener.
                        if(gift.isRedeemButtonEnable()) {
                            listener.onRedeemGift(gift);
                        }else {
                            UniUtility.showCommonDialog(mContext,mContext.getString(R.string.hint),gift.getUnmatchDiscription());
                        }
                    }
                });
                break;

            default:
                break;
        }

        return convertView;
    }

    /**
     * Holds the header layout's views; ButterKnife fills them in the constructor, and the holder
     * is reused through the view's tag.
     */
    public static class GiftsSectionHeadHolder {

        @BindView(R.id.txt_bonus_section_title)
        TextView title;

        @BindView(R.id.txt_section_subtitle)
        TextView subtitle;

        @BindView(R.id.first_line_eraser)
        View eraser;

        public GiftsSectionHeadHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    public static class GiftsSectionItemHolder {

        @BindView(R.id.img_bonus_item)
        ImageView img;

        @BindView(R.id.txt_bonus_item_title)
        TextView txtTitle;

        @BindView(R.id.txt_bonus_item_date)
        TextView txtDate;

        @BindView(R.id.btn_bonus_redeem)
        Button btnRedeem;

        public GiftsSectionItemHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
