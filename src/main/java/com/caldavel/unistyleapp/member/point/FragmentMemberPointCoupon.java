/*
 * Loads a paged list of bonuses of one type from the bonus search service and shows it in a
 * ListView with section heads and a total-points header. Each successful page sets mNextOffset;
 * the endless scroll listener asks for another page only while that offset is above zero, and
 * setupList appends that page's rows to the same row list. Tapping an item opens the bonus detail
 * screen; an OK result from it opens the success screen, and an OK result from that tells the
 * owner through CallBack either to go back or to open the member ticket screen. mBonusRowList,
 * mNextOffset and mCurrentSectionTitle carry state from one page to the next.
 */
package com.caldavel.unistyleapp.member.point;

import android.app.Activity;
import android.content.Intent;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.BaseActivity;
import com.caldavel.unistyleapp.activity.BonusDetailActivity;
import com.caldavel.unistyleapp.activity.BonusExchangeSuccessActivity;
import com.caldavel.unistyleapp.adapter.BonusItemAdapter;
import com.caldavel.unistyleapp.data.DataPointCoupon;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.fragment.BonusListFragment;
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

public class FragmentMemberPointCoupon extends BaseFragment implements BonusItemAdapter.BonusItemOnClickListener {

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.circle_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_no_data)
    TextView mEmptyView;

    @BindView(R.id.bonus_redeem_indicator)
    View mLine;

    /**
     * May be null; the end of the redeem flow then tells no one.
     */
    private CallBack callback;

    /**
     * Key under which the detail screen's result bundle is read and the success screen's extra is
     * filled.
     */
    public static String ARG_EXCHANGE_DETAIL = "arg_exchange_detail";
    /**
     * Key for the bonus type, used both in this fragment's arguments and in the detail screen's
     * intent.
     */
    private static String ARG_BONUS_TYPE = "arg_bonus_type";

    private String mType;
    private ArrayList<BonusItemAdapter.BonusRow> mBonusRowList;
    private BonusItemAdapter mAdapter;
    private BonusSearchResponse mResponse;
    /**
     * Offset the server gave for the next page; it starts at 0, and a value of 0 or less stops
     * onLoadMore from asking for more.
     */
    private int mNextOffset;
    private BonusListFragment.OnBonusRedeemListener mListener;
    /**
     * Title of the last head row added; it is kept across pages, so a section that goes on into
     * the next page gets no second head.
     */
    private String mCurrentSectionTitle = "";
    public static String COUPON = "coupon";
    public static String VOUCHER = "voucher";

    /**
     * Both launchers are registered as fields, so registration happens while the fragment is being
     * built, before it starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> bonusDetailActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        Bundle bundle = intent.getBundleExtra(ARG_EXCHANGE_DETAIL);

                        Intent mIntent = new Intent(getActivity(), BonusExchangeSuccessActivity.class);
                        mIntent.putExtra(BonusExchangeSuccessActivity.ARG_EXCHANGE_DETAIL, bundle);
                        // successActivityLauncher is declared below, but this callback runs only
                        // after a result comes in, when both fields are already set.
                        successActivityLauncher.launch(mIntent);
                    }
                }
            });
    ActivityResultLauncher<Intent> successActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The stored back-list flag chooses the end of the flow: when it is true
                        // the owner goes back, otherwise it opens the member ticket screen.
                        if (MemberHelper.getBackList(getContext())) {
                            if (callback != null) {
                                callback.onBack();
                            }
                        } else {
                            if (callback != null) {
                                callback.onMemberTicket();
                            }
                        }
                    }
                }
            });

    public interface CallBack {
        void onMemberTicket();

        void onBack();
    }

    public void setOnCallBack(CallBack callback) {
        this.callback = callback;
    }

    public interface OnBonusRedeemListener {
        void onBonusDetail(String bonusId, String bonusType);
    }

    /**
     * The type is kept in the arguments bundle, so it is still there when the system creates the
     * fragment again.
     */
    public static FragmentMemberPointCoupon newInstance(String bonusType) {
        FragmentMemberPointCoupon fragment = new FragmentMemberPointCoupon();
        Bundle args = new Bundle();
        args.putString(ARG_BONUS_TYPE, bonusType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing type key falls back to COUPON.
            mType = getArguments().getString(ARG_BONUS_TYPE, COUPON);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_point_coupon, container, false);
            ButterKnife.bind(this, rootView);

            // Coupons and vouchers share the ticket-empty text, gifts use the activity-empty text,
            // and any other type keeps the text from the layout.
            if (mType.equalsIgnoreCase(BonusListFragment.COUPON)) {
                mEmptyView.setText(getString(R.string.ticket_empty));
            } else if (mType.equalsIgnoreCase(BonusListFragment.VOUCHER)) {
                mEmptyView.setText(getString(R.string.ticket_empty));
            } else if (mType.equalsIgnoreCase(BonusListFragment.GIFT)) {
                mEmptyView.setText(getString(R.string.activity_empty));
            }

            // The first page is requested with offset 0, and only when the view is first built.
            loadBonusSearchRequest(0);

            EndlessScrollListener scrollListener = new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    // For example, if the last response gave a next offset of 20, the next request
                    // asks from offset 20; a next offset of 0 returns false and loading stops.
                    if (mNextOffset > 0) {
                        loadBonusSearchRequest(mNextOffset);
                        return true; // ONLY if more data is actually being loaded; false otherwise.
                    } else {
                        return false;
                    }
                }
            };
            // Adds the scroll listener to the ListView
            mListView.setOnScrollListener(scrollListener);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
        // The cached rootView keeps its rows until the fragment goes, so the adapter and rows are
        // dropped only here; a pause no longer makes the next page replace the earlier ones.
        mAdapter = null;
        // The list is cleared as well as dropped, so the rows no longer point at this fragment as
        // their click listener.
        if (mBonusRowList != null) {
            mBonusRowList.clear();
            mBonusRowList = null;
        }
    }

    private void loadBonusSearchRequest(int offset) {
        // When offline, only the network notice is shown: no request is sent, the progress bar
        // stays as it was, and mNextOffset is unchanged.
        if (NetworkManager.isOnline(getActivity())) {
            // start animation.
            mProgressBar.setVisibility(View.VISIBLE);

            String token = MemberHelper.getUserToken(getActivity());
            // Each request carries the user token, the stored store id, the bonus type and the
            // page offset.
            BonusSearchRequest request = new BonusSearchRequest(
                    token,
                    new GeneralSetting(getActivity()).getStoreId(),
                    mType,
                    offset);
            request.loadDataFromNetwork().enqueue(new Callback<BonusSearchResponse>() {
                @Override
                public void onResponse(Call<BonusSearchResponse> call, Response<BonusSearchResponse> response) {
                    // The progress bar is hidden on every reply, whether it holds data or not.
                    mProgressBar.setVisibility(View.GONE);

                    // Retrofit gives a null body for unsuccessful HTTP replies; the empty view
                    // then hides the whole list, even rows already loaded from earlier pages.
                    if (response.body() == null) {
                        showEmpty();
                    } else {

                        // The reply's result code and message go to RC.handleCommonRC together
                        // with a success and a failure callback.
                        RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true,
                                new RC.CallBack() {
                                    @Override
                                    public void onSuccess() {

                                        // load page data
                                        mResponse = response.body();
                                        mNextOffset = response.body().getNextOffset();
                                        setupList();
                                        setupViews();
                                    }

                                    @Override
                                    public void onFail() {

                                        // On a failed result code with a section list present,
                                        // nothing on screen changes; only a missing section list
                                        // shows the empty view.
                                        if (response.body().getBonusSectionList() == null) {
                                            showEmpty();
                                            return;
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onFailure(Call<BonusSearchResponse> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                    // A failed call, such as a network error, shows the empty view in place of the
                    // list.
                    showEmpty();
                }
            });

        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    private void setupList() {
        // The row list exists before any page is read, so a first page without sections leaves
        // it empty for setupViews to show the empty view.
        if (mBonusRowList == null) {
            mBonusRowList = new ArrayList<>();
        }

        // A page with no response or no sections adds no rows, but the list still exists, so
        // setupViews can show the empty view.
        if (mResponse == null || mResponse.getBonusSectionList() == null) {
            return;
        }

        // For example, page one with sections A and B and page two with sections B and C gives
        // rows: head A, A items, head B, B items from both pages, head C, C items. The skipped
        // second head for B is never added, so its redeem value is lost and the shown head B keeps
        // the value from page one.
        for (BonusSectionItem section : mResponse.getBonusSectionList()) {
            // Starts true and becomes false as soon as any item in this section has its redeem
            // button turned off.
            boolean canReddem = true;
            BonusItemAdapter.BonusSectionHeadRow sectionRow = new BonusItemAdapter.BonusSectionHeadRow(section.getSectionTitle(), canReddem);
            // A section head is added only when the title changes.
            if (!mCurrentSectionTitle.equals(section.getSectionTitle())) {
                mBonusRowList.add(sectionRow);
                mCurrentSectionTitle = section.getSectionTitle();
            }

            for (BonusInfoItem item : section.getBonusInfoList()) {
                // Each item row gets this fragment as its listener, so taps come back to
                // onBonusDetailClick.
                BonusItemAdapter.BonusSectionItemRow infoRow = new BonusItemAdapter.BonusSectionItemRow(item, this);
                mBonusRowList.add(infoRow);

                if (!item.isRedeemButtonEnable()) {
                    canReddem = false;
                }
            }

            // The head row can redeem only if every item in the section can.
            sectionRow.setCanRedeem(canReddem);
        }
    }

    private void setupViews() {
        // The line and the list are shown together here; showEmpty hides them.
        mLine.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        // Total points header.
        if (mListView.getHeaderViewsCount() == 0) {
            Spannable spannable = new SpannableString(String.format(getActivity().getString(R.string.bonus_current_total), mResponse.getTotalPoints()));
            // The span starts at character 6 and covers as many characters as the points text, so
            // the formatted string must put the points at index 6. With points "120" the colour
            // and size cover characters 6 to 8.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 6, 6 + mResponse.getTotalPoints().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1.2f), 6, 6 + mResponse.getTotalPoints().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tvTotalPoints = (TextView) getActivity().getLayoutInflater()
                    .inflate(R.layout.view_bonus_total, mListView, false);
            tvTotalPoints.setText(spannable);

            // Passing false for isSelectable keeps the header from being tapped or focused as a
            // list item.
            mListView.addHeaderView(tvTotalPoints, null, false);
        }

        // The first page creates the adapter over mBonusRowList; later pages pass the same, now
        // longer, list to resetData and redraw.
        if (mAdapter == null) {
            mAdapter = new BonusItemAdapter(getActivity(), mBonusRowList);
            mListView.setAdapter(mAdapter);

        } else {
            mAdapter.resetData(mBonusRowList);
            mAdapter.notifyDataSetChanged();
        }

        // With no rows at all, the empty view replaces the list and the line.
        if (mBonusRowList.size() == 0)
            showEmpty();
    }

    private void showEmpty() {
        mListView.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBonusDetailClick(BonusInfoItem item) {

        // The analytics event is sent only when a listener is set and the context is a valid
        // BaseActivity; vouchers get the voucher event name, every other type gets the
        // coupon-or-activity name.
        if (mListener != null &&
                !WMAUtility.isInvalidContext(getContext()) && getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).sendGAEvent(TextUtils.equals(mType, VOUCHER) ? getString(R.string.fa_event_voucher_exchange) : getString(R.string.fa_event_coupon_or_activity_exchange), item.getTitle());
        }

        // The detail screen opens even when no analytics event is sent.
        startRedeemActivity(item.getId(), mType);
    }

    private void startRedeemActivity(String bonusId, String bonusType) {
        Intent mIntent = new Intent(getActivity(), BonusDetailActivity.class);
        mIntent.putExtra(BonusDetailActivity.ARG_BONUS_ID, bonusId);
        // The type goes under this fragment's own type key, next to the detail screen's bonus id
        // key.
        mIntent.putExtra(ARG_BONUS_TYPE, bonusType);
        bonusDetailActivityLauncher.launch(mIntent);

    }

    private void goDetail(DataPointCoupon dataPointCoupon) {

        // Adds the coupon detail screen into layRootFill through the BaseFragment helper for the
        // parent, sliding in from the right.
        BaseFragment fragment = FragmentMemberPointCouponDetail.newInstance(dataPointCoupon);
        addFragmentFromRightParent(R.id.layRootFill, fragment);
    }
}
