/*
 * Each time the screen resumes, it first shows the member's saved card name, points, level gap,
 * progress and unread count. It then refreshes the points and unread count from the network. New
 * values are saved back through MemberHelper so the next resume starts from them. Buttons open
 * member screens directly. The points exchange and consumption history instead return to
 * MainActivity with a saved action.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.helper.UnreadMessageCountHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BonusSummary;
import com.caldavel.unistyleapp.network.model.Card;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.ui.StarCircleProgressBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member centre that sign-in, register and bind end in: star level, points and their expiry,
 * unread messages, and one button per member screen.
 */
public class MemberActivity extends BaseActivity {

    NavBar navBar;
    Button btnMemberCard;
    Button btnWallet;
    Button btnBonus;
    Button btnBonusExchange;
    Button btnPurchaseGift;
    Button btnAccount;
    Button btnPurchaseHistory;
    LinearLayout progressBar;
    TextView mTxtBonusComingExpireDate;
    TextView mTxtBonusComingExpire;
    TextView mTxtBonusExpireDate;
    TextView mTxtBonusExpire;
    TextView mTxtCurrentBonus;
    TextView mTxtStarLevel;
    TextView mTxtNextLevelGap;
    TextView mTxtMemberPointRule;
    TextView mTxtUnreadMessageCount;
    StarCircleProgressBar mStarCircleProgressBar;
    View mFirstDivider;
    View mSecondDivider;
    TextView mStartLevelRemindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        navBar.setTitle(R.string.title_member);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last saved values show at once; the requests below refresh them.
        setupSavedViews();
        loadBonusSummary();
        loadUnreadMessageCount();
    }

    private void setupSavedViews() {
        Card card = MemberHelper.getMemberCard(this);
        // Full-width brackets are stripped from the card name. For example, "［Gold］" becomes
        // "Gold" before it goes into the star-level string.
        if (card != null && card.card_name != null) {
            mTxtStarLevel.setText(String.format(getString(R.string.member_star_level),
                    card.card_name.replace("［", "").replace("］", "")));
        }
        mTxtCurrentBonus.setText(getString(R.string.member_current_bonus, MemberHelper.getCurrentBonus(this)));
        mTxtNextLevelGap.setText(getString(R.string.member_next_level_gap, MemberHelper.getNextLevelGap(this)));
        mStarCircleProgressBar.setProgress(MemberHelper.getLevelProgress(this));
        showUnreadCount(MemberHelper.getMessage(this));
    }

    private void loadBonusSummary() {
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        // The summary load uses the inline progress bar rather than the shared dialog. Every
        // callback hides it again.
        progressBar.setVisibility(View.VISIBLE);
        new BonusSummaryRequest(MemberHelper.getUserToken(this)).loadDataFromNetwork().enqueue(new Callback<BonusSummaryResponse>() {
            @Override
            public void onResponse(Call<BonusSummaryResponse> call, final Response<BonusSummaryResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() == null) return;
                RC.handleCommonRC(MemberActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                        // A success without results leaves the saved values on screen.
                        if (response.body().results != null) {
                            setupBonusViews(response.body());
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setupBonusViews(BonusSummaryResponse response) {
        // Null points are shown and saved as "0".
        String totalPoints = response.getTotalPoints() == null ? "0" : response.getTotalPoints();
        int nextLevelGap = response.getNextLevelGap();
        int nextLevelAmount = response.getNextLevelAmount();
        // Progress is the share of the next level already reached, as a percentage. For example,
        // amount 10000 and gap 2500 give (7500 × 100 / 10000) = 75. An amount of zero or less
        // gives 0, which also avoids dividing by zero.
        int levelProgress = nextLevelAmount > 0
                ? Math.round((nextLevelAmount - nextLevelGap) * 100f / nextLevelAmount) : 0;
        // The gap is formatted by getDollarStringWithComma before saving, so the saved value is
        // the display string that setupSavedViews shows later.
        String gap = UniUtility.getDollarStringWithComma(nextLevelGap);

        // These three saved values are the ones setupSavedViews reads on the next resume.
        MemberHelper.saveCurrentBonus(this, totalPoints);
        MemberHelper.saveNextLevelGap(this, gap);
        MemberHelper.saveLevelProgress(this, levelProgress);

        mTxtCurrentBonus.setText(getString(R.string.member_current_bonus, totalPoints));
        mTxtNextLevelGap.setText(getString(R.string.member_next_level_gap, gap));
        mStarCircleProgressBar.setStar(response.getCurrentMemberLevel());
        // Without a saved card (no profile loaded yet) the level shows as its star count.
        Card card = MemberHelper.getMemberCard(this);
        // The star-count text appears only when no card name is saved. Otherwise the card name set
        // in setupSavedViews stays.
        if (card == null || card.card_name == null) {
            mTxtStarLevel.setText(getString(R.string.member_level_stars, response.getCurrentMemberLevel()));
        }
        mStarCircleProgressBar.setProgress(levelProgress);
        // At the top level there is nothing left to reach, so the reminder hides.
        mStartLevelRemindView.setVisibility(nextLevelGap > 0 ? View.VISIBLE : View.GONE);
        // A gap of zero or less hides both the reminder and the gap text. A positive gap shows
        // them again.
        mTxtNextLevelGap.setVisibility(nextLevelGap > 0 ? View.VISIBLE : View.GONE);

        // Null point is shown as "0" in the points rule text.
        String point = response.getPoint() == null ? "0" : response.getPoint();
        mTxtMemberPointRule.setText(getString(R.string.member_points_rule, point));

        // The first entry expires soonest, the second one next; a missing entry hides its row.
        List<BonusSummary> list = response.getBonusSummaryList();
        // A null list counts as empty, so both expiry rows hide.
        int count = list == null ? 0 : list.size();
        setExpireRow(count > 0 ? list.get(0) : null, mTxtBonusComingExpire, mTxtBonusComingExpireDate, mFirstDivider);
        setExpireRow(count > 1 ? list.get(1) : null, mTxtBonusExpire, mTxtBonusExpireDate, mSecondDivider);
    }

    private void setExpireRow(BonusSummary summary, TextView txtBonus, TextView txtDate, View divider) {
        // The amount, date and divider of a row are shown or hidden together.
        int visibility = summary == null ? View.GONE : View.VISIBLE;
        txtBonus.setVisibility(visibility);
        txtDate.setVisibility(visibility);
        divider.setVisibility(visibility);
        if (summary != null) {
            txtBonus.setText(getString(R.string.member_expire_bonus, summary.getBonus()));
            // The end date is reformatted by getDateString before it is put into the string.
            txtDate.setText(getString(R.string.member_expire_date, UniUtility.getDateString(summary.getEnd_date())));
        }
    }

    private void loadUnreadMessageCount() {
        UnreadMessageCountHelper.getInstance().getUnreadMessageCount(this, new UnreadMessageCountHelper.OnCalledCallback() {
            @Override
            public void onSuccess(int unreadCount) {
                // The saved count is clamped at zero. The badge gets the raw count, but
                // showUnreadCount hides it for anything not above zero.
                MemberHelper.saveMessage(MemberActivity.this, Math.max(unreadCount, 0));
                showUnreadCount(unreadCount);
            }
        });
    }

    private void showUnreadCount(int unreadCount) {
        // The badge is hidden for zero or a negative count. Its text is still set either way.
        mTxtUnreadMessageCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        mTxtUnreadMessageCount.setText(String.valueOf(unreadCount));
    }

    /**
     * Opens a screen that lives in MainActivity: the action is saved as after a login, and
     * MainActivity opens it when it resumes.
     */
    private void startMainAction(String goAction) {
        // MainActivity reads this saved action when it resumes, so the string must match an action
        // it handles.
        new GeneralSetting(this).saveLastActivityBeforeLogin(goAction);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes activities
        // above it, instead of creating a second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    void startMemberCard() {
        startActivity(new Intent(this, MemberCardActivity.class));
    }

    void startTicketActivity() {
        startActivity(new Intent(this, MyTicketsActivity.class));
    }

    void startBonusHistory() {
        startActivity(new Intent(this, BonusHistoryActivity.class));
    }

    void startBonusExchange() {
        // "goMemberPoint" is the action key for the points exchange screen in MainActivity.
        startMainAction("goMemberPoint");
    }

    void startBonusExchangeActivity() {
        // Another entry point that leads to the same exchange path.
        startBonusExchange();
    }

    void startPurchaseGift() {
        startActivity(new Intent(this, PurchaseGiftListActivity.class));
    }

    void startUserInfoPage() {
        startActivity(new Intent(this, UpdateUserInfoActivity.class));
    }

    /**
     * The consumption history is a page of the member area.
     */
    void startPurchaseHistory() {
        startMainAction("goMemberArea");
    }

    void startMessageInbox() {
        MessageInboxActivity.launch(this);
    }

    void startCarrier() {
        MemberCarrierActivity.launch(this);
    }

    void startTermsOfServiceActivity() {
        // WebViewActivity takes its title and URL from DataHolder, so the parameters must be set
        // before the activity starts.
        DataHolder.getInstance().setWebViewParameters(getString(R.string.terms_of_service),
                new GeneralSetting(this).getServiceTerm(), "");
        startActivity(new Intent(this, WebViewActivity.class));
    }
}
