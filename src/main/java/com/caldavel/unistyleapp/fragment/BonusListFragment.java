/*
 * Shows a paged list of bonus items of one type, grouped under section headers and topped by a
 * line with the current total points. Each page from the search request is kept as the latest
 * response. setupList flattens it into header and item rows appended to one shared row list, and
 * setupViews shows them, reusing the adapter when one exists. The next offset from the server
 * drives paging through the scroll listener. Item taps go to the host activity through
 * OnBonusRedeemListener, after an analytics event, but only when the host implements that
 * interface.
 */
package com.caldavel.unistyleapp.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.BaseActivity;
import com.caldavel.unistyleapp.adapter.BonusItemAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BonusInfoItem;
import com.caldavel.unistyleapp.network.model.BonusSectionItem;
import com.caldavel.unistyleapp.network.request.BonusSearchRequest;
import com.caldavel.unistyleapp.network.response.BonusSearchResponse;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.ixvovo.wmacommonkit.common.WMAUtility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BonusListFragment extends Fragment implements BonusItemAdapter.BonusItemOnClickListener {
    private static String ARG_BONUS_TYPE = "arg_bonus_type";
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.circle_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;
    @BindView(R.id.bonus_redeem_indicator)
    View mLine;

    public static String COUPON = "coupon";
    public static String VOUCHER = "voucher";
    public static String GIFT = "gift";

    private OnBonusRedeemListener mListener;
    /**
     * Title of the last header added. It is kept between pages, so a section split across two
     * pages gets one header.
     */
    private String mCurrentSectionTitle = "";
    private ArrayList<BonusItemAdapter.BonusRow> mBonusRowList;
    private String mType;
    /**
     * Only the latest page is kept here; earlier pages remain only as rows in mBonusRowList.
     */
    private BonusSearchResponse mResponse;
    private BonusItemAdapter mAdapter;
    private int mNextOffset;

    public static Fragment newInstance(String type) {
        BonusListFragment fragment = new BonusListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BONUS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public BonusListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // If the activity does not implement the interface, mListener stays null and item taps
            // are ignored.
            mListener = (OnBonusRedeemListener) getActivity();
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to COUPON, while missing arguments leave mType null.
            mType = getArguments().getString(ARG_BONUS_TYPE, COUPON);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is re-created, the next loaded page starts a new row list and a new
        // adapter instead of appending to the old ones.
        mAdapter = null;
        if (mBonusRowList != null) {
            mBonusRowList.clear();
            mBonusRowList = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bonus_list, container, false);
        ButterKnife.bind(this, view);
        loadBonusSearchRequest(0);

        // Set once per view. It loads the server's next offset while that offset is above zero, so
        // a next offset of 0 stops further loads.
        EndlessScrollListener scrollListener = new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (mNextOffset > 0) {
                    loadBonusSearchRequest(mNextOffset);
                    return true;
                }
                return false;
            }
        };
        mListView.setOnScrollListener(scrollListener);
        return view;
    }

    private void loadBonusSearchRequest(int offset) {
        // When offline, no request is sent and only a notice is shown.
        if (NetworkManager.isOnline(getActivity())) {

            mProgressBar.setVisibility(View.VISIBLE);
            final BonusSearchRequest request = new BonusSearchRequest(MemberHelper.getUserToken(getActivity()),
                    (new GeneralSetting(getActivity())).getStoreId(), mType, offset);

            request.loadDataFromNetwork().enqueue(new Callback<BonusSearchResponse>() {
                @Override
                public void onResponse(Call<BonusSearchResponse> call, final Response<BonusSearchResponse> response) {

                    mProgressBar.setVisibility(View.GONE);

                    // Retrofit gives a null body for non-success HTTP codes, and then nothing
                    // changes apart from the hidden spinner.
                    if (response.body() == null) return;
                    RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            mResponse = response.body();
                            mNextOffset = response.body().getNextOffset();
                            setupList();
                            setupViews();
                        }

                        @Override
                        public void onFail() {
                            // On a failing code, the empty view shows only when the body has no
                            // section list; otherwise the current rows stay visible.
                            if (response.body().getBonusSectionList() == null) {
                                showEmpty();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<BonusSearchResponse> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }


    private void setupList() {

        // The row list exists before any page is read, so the adapter never gets null.
        if (mBonusRowList == null) mBonusRowList = new ArrayList<>();

        if (mResponse == null || mResponse.getBonusSectionList() == null) return;

        for (BonusSectionItem storeItem : mResponse.getBonusSectionList()) {

            // A header is built for every section but added only when its title differs from the
            // previous one. For sections titled A, A, B, headers A and B are shown, and the second
            // A header is never shown even though its redeem flag is still set.
            BonusItemAdapter.BonusSectionHeadRow headerRow = new BonusItemAdapter.BonusSectionHeadRow(storeItem.getSectionTitle(), true);
            if (!mCurrentSectionTitle.equals(storeItem.getSectionTitle())) {
                mBonusRowList.add(headerRow);
                mCurrentSectionTitle = storeItem.getSectionTitle();
            }

            // A header can redeem only if every item in its section can; one disabled item clears
            // the flag, and an empty section keeps true.
            boolean redeemEnable = true;
            for (BonusInfoItem item : storeItem.getBonusInfoList()) {
                BonusItemAdapter.BonusSectionItemRow row = new BonusItemAdapter.BonusSectionItemRow(item, this);
                mBonusRowList.add(row);
                if (!item.isRedeemButtonEnable())
                    redeemEnable = false;
            }
            headerRow.setCanRedeem(redeemEnable);
        }
    }


    private void setupViews() {
        mLine.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        // The total line is added once per ListView, so later pages keep the total from the first
        // page.
        if (mListView.getHeaderViewsCount() == 0) {
            Spannable wordtoSpanned = new SpannableString(String.format(getActivity().getString(R.string.bonus_current_total), mResponse.getTotalPoints()));
            // Colour and 1.2x size cover the characters from index 6 to 6 plus the length of the
            // total, so the formatted text must put the total at index 6. For a total of "350",
            // that is indices 6 to 9.
            wordtoSpanned.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 6, 6 + mResponse.getTotalPoints().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpanned.setSpan(new RelativeSizeSpan(1.2f), 6, 6 + mResponse.getTotalPoints().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView text = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_bonus_total, mListView, false);
            text.setText(wordtoSpanned);
            // Added as a non-selectable header with no data object.
            mListView.addHeaderView(text, null, false);
        }

        // The first page creates the adapter; later pages hand it the same grown row list and
        // refresh it.
        if (mAdapter == null) {
            mAdapter = new BonusItemAdapter(getActivity(), mBonusRowList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.resetData(mBonusRowList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showEmpty() {
        // Hides the indicator line whenever the empty text is shown.
        mLine.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBonusDetailClick(BonusInfoItem item) {
        if (mListener != null) {
            // The event is sent only for a valid BaseActivity context. The voucher type uses its
            // own event name, every other type uses the coupon or activity name, and the item
            // title is the value. Navigation happens either way.
            if (!WMAUtility.isInvalidContext(getContext())
                    && getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).sendGAEvent(
                        TextUtils.equals(mType, BonusListFragment.VOUCHER)
                                ? getString(R.string.fa_event_voucher_exchange)
                                : getString(R.string.fa_event_coupon_or_activity_exchange),
                        item.getTitle());
            }
            mListener.onBonusDetail(item.getId(), mType);
        }
    }

    /**
     * Implemented by the host activity to open the detail for an item id together with this
     * fragment's bonus type.
     */
    public interface OnBonusRedeemListener {
        void onBonusDetail(String bonusItemId, String bonusType);
    }
}
