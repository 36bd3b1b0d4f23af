/*
 * Draws a grid of reward point cells and pads the cell count up to a full row of three. Cells
 * before the available count show the sticker_h image. Later cells show the present image when
 * their 1-based number is in the gift index list, and otherwise show the sticker_n image labelled
 * with that number. The count is fixed in the constructor, so a new maximum needs a new adapter.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;

import java.util.ArrayList;

public class RewardPointsAdapter extends BaseAdapter {
    /**
     * Set only in the constructor; mGridCount is derived from mMaxReward by calculateCount.
     */
    private int mAvailableReward, mGridCount, mMaxReward;
    private Context mContext;
    private ArrayList<String> mGiftIndexList;

    class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_reward_count)
        TextView tvRewardCount;
        @BindView(R.id.left_blank)
        View leftBlank;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RewardPointsAdapter(Context context, int availableReward, int maxReward, ArrayList<String> giftIndexList) {
        mContext = context;
        mAvailableReward = availableReward;
        mMaxReward = maxReward;
        mGiftIndexList = giftIndexList;
        // Must run after mMaxReward is assigned, since it reads that field.
        calculateCount();
    }

    // Pads the grid to the next multiple of three.
    private void calculateCount() {
        // For example, max 7 gives 9 cells and max 9 gives 9. A negative max matches no branch
        // and leaves the count at 0.
        if (mMaxReward % 3 == 0) {
            mGridCount = mMaxReward;
        } else if (mMaxReward % 3 == 1) {
            mGridCount = mMaxReward + 2;
        } else if (mMaxReward % 3 == 2) {
            mGridCount = mMaxReward + 1;
        }
    }

    @Override
    public int getCount() {
        return mGridCount;
    }

    @Override
    public Object getItem(int position) {
        // Cells have no backing object; getView works from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_point, parent, false);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // Each row of three starts at a position divisible by three, so only positions 0, 3, 6 and
        // so on show the left spacer.
        if (position % 3 == 0) {
            mHolder.leftBlank.setVisibility(View.VISIBLE);
        } else {
            mHolder.leftBlank.setVisibility(View.GONE);
        }

        // Positions are 0-based while rewards count from 1, so with 4 available, positions 0 to 3
        // get the sticker_h image.
        if (position < mAvailableReward) {
            mHolder.img.setImageResource(R.drawable.img_pointcard_sticker_h);
            mHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            mHolder.tvRewardCount.setVisibility(View.GONE);
        } else {
            // The 1-based cell number is matched as a string against the gift indexes; for
            // example, position 4 looks up "5". Padding cells are handled the same way, so with a
            // maximum of 7 the cells numbered 8 and 9 also get labels.
            String temp = String.valueOf(position + 1);
            if (mGiftIndexList.contains(temp)) {
                // Every branch sets the image, the scale type and the label visibility, because
                // the cell may be recycled from one drawn in another state.
                mHolder.img.setImageResource(R.drawable.img_pointcard_present_n);
                 mHolder.img.setScaleType(ImageView.ScaleType.CENTER	);
                mHolder.tvRewardCount.setVisibility(View.GONE);
            } else {
                mHolder.tvRewardCount.setText(temp);
                mHolder.img.setImageResource(R.drawable.img_pointcard_sticker_n);
                mHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
                mHolder.tvRewardCount.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }
}
