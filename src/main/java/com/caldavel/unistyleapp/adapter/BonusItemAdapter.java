/*
 * Shows a sectioned bonus list built from two row kinds, section headers and bonus items, each a
 * BonusRow whose viewType picks the layout. getViewTypeCount returns 2, so the list recycles
 * header rows only into headers and item rows only into items, which keeps the tag casts in
 * getView valid. A header shows a title with a large circle icon that depends on canRedeem. An
 * item shows an image, a title and a redeem button whose look and click action depend on
 * isRedeemButtonEnable. The adapter keeps its own copy of the rows, which resetData refills.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.caldavel.unistyleapp.network.model.BonusInfoItem;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

public class BonusItemAdapter extends BaseAdapter {

    /**
     * Must match the number of distinct viewType values, and each viewType must lie between 0 and
     * this count minus 1, as the list view requires.
     */
    private static final int LIST_ITEM_TYPE_COUNT = 2;

    public static final int TYPE_SECTION_HEAD = 0;
    public static final int TYPE_SECTION_ITEM = 1;

    public abstract static class BonusRow {
        /**
         * Set by each subclass constructor to TYPE_SECTION_HEAD or TYPE_SECTION_ITEM.
         */
        public int viewType;
    }

    public static class BonusSectionHeadRow extends BonusRow {
        public String bonusSectionTitle;
        /**
         * Chooses the filled or the plain circle icon shown next to the title.
         */
        public boolean canRedeem;

        public BonusSectionHeadRow(String bonusSectionTitle, boolean canRedeem) {
            this.bonusSectionTitle = bonusSectionTitle;
            this.canRedeem = canRedeem;
            this.viewType = TYPE_SECTION_HEAD;
        }

        public void setCanRedeem(boolean canRedeem) {
            this.canRedeem = canRedeem;
        }
    }

    public interface BonusItemOnClickListener{
        void onBonusDetailClick(BonusInfoItem bonusInfoItem);
    }

    public static class BonusSectionItemRow extends BonusRow {
        public BonusInfoItem mBonusInfoItem;
        /**
         * Called when the row's redeem button is tapped while redeeming is enabled.
         */
        public BonusItemOnClickListener mListener;

        public BonusSectionItemRow(BonusInfoItem bonusInfoItem, BonusItemOnClickListener listener) {
            mBonusInfoItem = bonusInfoItem;
            mListener = listener;
            viewType = TYPE_SECTION_ITEM;
        }
    }

    private ArrayList<BonusRow> mDataList;
    private Context mContext;

    public BonusItemAdapter(Context context, ArrayList<BonusRow> bonusInfoItemList) {
        // The rows are copied into a list this adapter owns, so later changes to the caller's list
        // do not reach it.
        mDataList = new ArrayList<>();
        mContext = context;
        mDataList.addAll(bonusInfoItemList);
    }

    public void resetData(ArrayList<BonusRow> bonusInfoItemList) {
        // Clears first, then adds: the old rows are dropped and the passed rows are copied in.
        mDataList.clear();
        mDataList.addAll(bonusInfoItemList);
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
    public int getViewTypeCount() {
        return LIST_ITEM_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BonusRow row = mDataList.get(position);
        int type;
        // Both row classes here set 0 or 1, so the check passes for them; any other value falls to
        // default, draws nothing and returns convertView as given.
        if ((type = getItemViewType(position)) != -1) {
            switch (type) {
                case TYPE_SECTION_HEAD:
                    BonusSectionHeadHolder headHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_section_header, parent, false);
                        headHolder = new BonusSectionHeadHolder(convertView);
                        convertView.setTag(headHolder);
                    } else {
                        headHolder = (BonusSectionHeadHolder) convertView.getTag();
                    }

                    // Only the header at the very top shows the eraser. Headers further down hide
                    // it, since a recycled header may still have it visible.
                    if (position == 0) {
                        headHolder.eraser.setVisibility(View.VISIBLE);
                    } else {
                        headHolder.eraser.setVisibility(View.GONE);
                    }

                    BonusSectionHeadRow headRow = (BonusSectionHeadRow) row;
                    // Example: a header with canRedeem true gets img_level_bigcircle_h, and false
                    // gets img_level_bigcircle_n. Either way the icon goes on the title's left
                    // with common_margin padding.
                    if (headRow.canRedeem) {
                        Drawable icon = mContext.getResources().getDrawable(R.drawable.img_level_bigcircle_h);
                        headHolder.title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    } else {
                        Drawable icon = mContext.getResources().getDrawable(R.drawable.img_level_bigcircle_n);
                        headHolder.title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    }
                    headHolder.title.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.common_margin));
                    headHolder.title.setText(headRow.bonusSectionTitle);
                    break;
                case TYPE_SECTION_ITEM:
                    BonusSectionItemHolder itemHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_section, parent, false);
                        itemHolder = new BonusSectionItemHolder(convertView);
                        convertView.setTag(itemHolder);
                    } else {
                        itemHolder = (BonusSectionItemHolder) convertView.getTag();
                    }

                    BonusSectionItemRow itemRow = (BonusSectionItemRow) row;
                    final BonusInfoItem bonusInfoItem = itemRow.mBonusInfoItem;
                    final BonusItemOnClickListener listener = itemRow.mListener;

                    itemHolder.txtTitle.setText(bonusInfoItem.getTitle());
                    // The date view is hidden on every item row.
                    itemHolder.txtDate.setVisibility(View.GONE);

                    // If the image fails to load, img_default is shown instead.
                    Picasso.with(mContext).load(bonusInfoItem.getFeatureImage().getFeatureImageUrl()).error(R.drawable.img_default)
                            .into(itemHolder.img);

                    itemHolder.btnRedeem.setText(bonusInfoItem.redeem_button_title);

                    // Enabled items get the filled small circle and the purple button; others get
                    // the plain circle and the gray button. Both are set on every bind, so
                    // recycled rows don't keep the previous look.
                    if (bonusInfoItem.isRedeemButtonEnable()) {
                        itemHolder.imgRedeemLight.setBackgroundResource(R.drawable.img_level_smallcircle_h);
                        itemHolder.btnRedeem.setBackground(mContext.getResources().getDrawable(R.drawable.btn_purple_round));
                    } else {
                        itemHolder.imgRedeemLight.setBackgroundResource(R.drawable.img_level_smallcircle_n);
                        itemHolder.btnRedeem.setBackground(mContext.getResources().getDrawable(R.drawable.btn_gray_round));
                    }


                    // A new listener is set on each bind, so a reused button acts on this row's
                    // item. isRedeemButtonEnable is checked again at tap time: when true, the
                    // row's listener gets the item; otherwise a hint dialog shows the item's
                    // unmatch description.
                    itemHolder.btnRedeem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (bonusInfoItem.isRedeemButtonEnable()) {
                                listener.onBonusDetailClick(bonusInfoItem);
                            } else {
                                UniUtility.showCommonDialog(mContext, mContext.getString(R.string.hint), bonusInfoItem.getUnmatchDiscription());
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }


    public static class BonusSectionHeadHolder {

        @BindView(R.id.txt_bonus_section_title)
        TextView title;

        @BindView(R.id.first_line_eraser)
        View eraser;

        public BonusSectionHeadHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class BonusSectionItemHolder {

        @BindView(R.id.img_bonus_item)
        ImageView img;

        @BindView(R.id.txt_bonus_item_title)
        TextView txtTitle;

        @BindView(R.id.txt_bonus_item_date)
        TextView txtDate;

        @BindView(R.id.bonus_redeem_light)
        ImageView imgRedeemLight;

        @BindView(R.id.btn_bonus_redeem)
        Button btnRedeem;

        public BonusSectionItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
