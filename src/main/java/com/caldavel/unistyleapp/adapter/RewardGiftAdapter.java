/*
 * Shows a list that mixes section header rows and gift rows, and each row carries its own view
 * type so the list view recycles the two layouts separately. Callers build an ArrayList of
 * GiftsSectionHeadRow and GiftSectionItemRow objects. getItemViewType reads the row's viewType,
 * and getView inflates or reuses the matching layout, keeping a holder in the view's tag. Header
 * rows choose one of two circle drawables from canRedeem. Gift rows load the image with Picasso
 * and wire the redeem button either to the row's listener or to a hint dialog.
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
import com.caldavel.unistyleapp.network.model.RewardEventGiftItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

public class RewardGiftAdapter extends BaseAdapter {
    /**
     * Held by reference and never copied or edited here, so changes the caller makes to the list
     * show up on the next getCount or getView.
     */
    private ArrayList<GiftsRow> mDataList;
    private Context mContext;

    /**
     * These values double as getItemViewType results, so they must stay in the range 0 to
     * LIST_ITEM_TYPE_COUNT - 1 that the list view expects.
     */
    public static final int TYPE_SECTION_HEAD = 0;
    public static final int TYPE_SECTION_ITEM = 1;
    /**
     * Must equal the number of distinct viewType values rows can hold, or the list view could hand
     * a recycled view of one type to the other.
     */
    private static final int LIST_ITEM_TYPE_COUNT = 2;

    public static class GiftsSectionItemHolder {
        @BindView(R.id.img_bonus_item)
        ImageView img;
        @BindView(R.id.txt_bonus_item_title)
        TextView txtTitle;
        @BindView(R.id.txt_bonus_item_date)
        TextView txtStickCount;
        @BindView(R.id.btn_bonus_redeem)
        Button btnRedeem;
        @BindView(R.id.bonus_redeem_light)
        ImageView imgRedeemLight;

        /**
         * Binding runs first so the fields are non-null, then the count text is hidden for every
         * gift row while keeping its space; getView never shows it again.
         */
        public GiftsSectionItemHolder(View view) {
            ButterKnife.bind(this, view);
            txtStickCount.setVisibility(View.INVISIBLE);
        }
    }

    public static class GiftsSectionHeadHolder {
        @BindView(R.id.txt_bonus_section_title)
        TextView title;
        @BindView(R.id.txt_section_subtitle)
        TextView subtitle;
        @BindView(R.id.first_line_eraser)
        View eraser;

        public GiftsSectionHeadHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Subclasses set viewType in their constructor, and getView casts the row according to that
     * value, so a row whose viewType disagrees with its class fails with ClassCastException.
     */
    public abstract static class GiftsRow {
        public int viewType;
    }

    public static class GiftsSectionHeadRow extends GiftsRow {
        public GiftsSectionHeadRow(String giftsSectionTitle, boolean canRedeem) {
            this.giftsSectionTitle = giftsSectionTitle;
            this.canRedeem = canRedeem;
            this.viewType = TYPE_SECTION_HEAD;
        }

        /**
         * Lets a caller switch the header's circle drawable on an existing row; the change appears
         * when the row is next drawn.
         */
        public void setCanRedeem(boolean canRedeem) {
            this.canRedeem = canRedeem;
        }

        public String giftsSectionTitle;
        public boolean canRedeem;
    }

    public static class GiftSectionItemRow extends GiftsRow {
        public GiftSectionItemRow ( RewardEventGiftItem rewardGiftInfo,
                                    GiftsItemOnClickListener listener ) {
            this.mGiftInfoItem = rewardGiftInfo;
            this.mListener = listener;
            this.viewType = TYPE_SECTION_ITEM;
        }

        /**
         * Both are read in getView without null checks: a null gift fails as soon as the row is
         * drawn, and a null listener fails only when an enabled redeem button is pressed.
         */
        public RewardEventGiftItem mGiftInfoItem;
        public GiftsItemOnClickListener mListener;
    }

    public RewardGiftAdapter(Context context, ArrayList<GiftsRow> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getViewTypeCount() {
        return LIST_ITEM_TYPE_COUNT;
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
    public int getItemViewType(int position) {
        return mDataList.get(position).viewType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row is read here and again inside getItemViewType from the same list, so position
        // must lie in 0 to getCount() - 1.
        final GiftsRow dataRow = mDataList.get(position);
        int curType = getItemViewType(position);
        switch (curType) {
            case TYPE_SECTION_HEAD: {
                View view = convertView;
                GiftsSectionHeadHolder mHolder;
                if (view == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_section_header, parent, false);
                    mHolder = new GiftsSectionHeadHolder(view);
                    view.setTag(mHolder);
                } else {
                    mHolder = (GiftsSectionHeadHolder) view.getTag();
                }
                // Only the header at position 0 shows the eraser view. The else branch resets it
                // because a recycled view that was drawn at position 0 would otherwise keep it
                // visible elsewhere.
                if (position == 0) {
                    mHolder.eraser.setVisibility(View.VISIBLE);
                } else {
                    mHolder.eraser.setVisibility(View.GONE);
                }
                mHolder.title.setText(((GiftsSectionHeadRow) dataRow).giftsSectionTitle);
                mHolder.subtitle.setText(mContext.getString(R.string.reward_section_title));

                // canRedeem picks one of two circle drawables placed at the start of the title.
                // Both branches set it because the view may be reused from a header in the other
                // state.
                if (((GiftsSectionHeadRow) dataRow).canRedeem) {
                    mHolder.title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.img_level_bigcircle_h), null, null, null);
                } else {
                    mHolder.title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.img_level_bigcircle_n), null, null, null);
                }
                // The view is assigned back so the single return below hands out whichever view
                // this branch built or reused. A viewType matching neither constant skips both
                // cases and returns the incoming convertView, which may be null.
                convertView = view;
            }
            break;
            case TYPE_SECTION_ITEM: {
                View view = convertView;
                GiftsSectionItemHolder mHolder;
                if (view == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_section, parent, false);
                    mHolder = new GiftsSectionItemHolder(view);
                    view.setTag(mHolder);
                } else {
                    mHolder = (GiftsSectionItemHolder) view.getTag();
                }
                // Kept in finals so the click listener created below sees this row's gift and
                // listener, even after the view is recycled for another row and rebound.
                final RewardEventGiftItem gift = ( (GiftSectionItemRow) dataRow).mGiftInfoItem;
                final GiftsItemOnClickListener listener =  ( (GiftSectionItemRow) dataRow).mListener;

                mHolder.txtTitle.setText( gift.getTitle() );
                // Picasso loads the feature image asynchronously into the reused ImageView and
                // shows img_default if loading fails; getFeatureImage() must not return null here.
                Picasso.with(mContext).load( gift.getFeatureImage().getFeatureImageUrl() )
                        .error(R.drawable.img_default).into(mHolder.img);
                mHolder.btnRedeem.setText( gift.getRedeemButtonTitle() );

                // Both branches set the light and the button background, so a reused view never
                // keeps the previous gift's look.
                if( gift.isRedeemButtonEnable() ){
                    mHolder.imgRedeemLight.setBackgroundResource(R.drawable.img_level_smallcircle_h);
                    mHolder.btnRedeem.setBackground(mContext.getResources().getDrawable(R.drawable.btn_purple_round));
                }else{
                    mHolder.imgRedeemLight.setBackgroundResource(R.drawable.img_level_smallcircle_n);
                    mHolder.btnRedeem.setBackground(mContext.getResources().getDrawable(R.drawable.btn_gray_round));
                }

                // Each bind replaces the previous listener. The enabled state is checked again at
                // click time: a disabled gift's button still receives clicks, but it shows a hint
                // dialog with the text from getUnmatchDiscription() instead of calling
                // onRedeemGift.
                mHolder.btnRedeem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( gift.isRedeemButtonEnable() ){
                            listener.onRedeemGift( gift );
                        }else{
                            UniUtility.showCommonDialog(mContext, mContext.getString(R.string.hint) ,
                                    gift.getUnmatchDiscription());
                        }
                    }
                });

                convertView = view;
            }
            break;
        }
        return convertView;
    }

    /**
     * Supplied per gift row and called only from the redeem button, and only when the gift reports
     * its redeem button as enabled.
     */
    public interface GiftsItemOnClickListener{
        void onRedeemGift( RewardEventGiftItem gift );
    }
}
