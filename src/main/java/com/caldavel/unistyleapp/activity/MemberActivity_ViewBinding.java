/*
 * Wires MemberActivity's view fields and click handlers to the views of its layout, and later
 * detaches them. The constructor looks up each id in a source view and casts it to the field's
 * declared type. It stores each result on the activity and, for clickable views, attaches a
 * debounced listener that calls the matching activity method. Each clickable view is also kept in
 * a private field so unbind can remove its listener. unbind may run only once and leaves every
 * bound activity field null.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.ui.StarCircleProgressBar;

public class MemberActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private MemberActivity target;

    /**
     * Views that received click listeners, kept only so unbind can clear those listeners. The
     * message, carrier and rule entries have no matching activity field; each of the others also
     * backs one.
     */
    private View boundMemberCard;
    private View boundWallet;
    private View boundBonus;
    private View boundBonusExchange;
    private View boundPurchaseGift;
    private View boundAccount;
    private View boundPurchaseHistory;
    private View boundBonusComingExpire;
    private View boundBonusExpire;
    private View boundCurrentBonus;
    private View boundMessage;
    private View boundCarrier;
    private View boundRule;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * content. Call this only after setContentView, or the required lookups throw.
     */
    public MemberActivity_ViewBinding(MemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and each one throws as soon as an id is missing or has the
     * wrong type. A failure therefore leaves the earlier fields assigned and the later ones unset.
     */
    public MemberActivity_ViewBinding(final MemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one step. The quoted string names
        // the field only for the exception message.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
        // The local view variable is reused for every clickable entry. Each view is found once,
        // cast into its field, remembered in a bound field and given a listener before the next id
        // reuses the variable.
        view = Utils.findRequiredView(source, R.id.btn_user_membercard, "field 'btnMemberCard' and method 'startMemberCard'");
        target.btnMemberCard = Utils.castView(view, R.id.btn_user_membercard, "field 'btnMemberCard'", Button.class);
        boundMemberCard = view;
        // The debounced listener ignores extra taps that arrive before the first one is handled,
        // so a quick double tap calls startMemberCard once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startMemberCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_wallet, "field 'btnWallet' and method 'startTicketActivity'");
        target.btnWallet = Utils.castView(view, R.id.btn_user_wallet, "field 'btnWallet'", Button.class);
        boundWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTicketActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_bonus, "field 'btnBonus' and method 'startBonusHistory'");
        target.btnBonus = Utils.castView(view, R.id.btn_user_bonus, "field 'btnBonus'", Button.class);
        boundBonus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startBonusHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_bonus_exchange, "field 'btnBonusExchange' and method 'startBonusExchange'");
        target.btnBonusExchange = Utils.castView(view, R.id.btn_user_bonus_exchange, "field 'btnBonusExchange'", Button.class);
        boundBonusExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startBonusExchange();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_purchase_gift, "field 'btnPurchaseGift' and method 'startPurchaseGift'");
        target.btnPurchaseGift = Utils.castView(view, R.id.btn_user_purchase_gift, "field 'btnPurchaseGift'", Button.class);
        boundPurchaseGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPurchaseGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_info, "field 'btnAccount' and method 'startUserInfoPage'");
        target.btnAccount = Utils.castView(view, R.id.btn_user_info, "field 'btnAccount'", Button.class);
        boundAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startUserInfoPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_consumption_history, "field 'btnPurchaseHistory' and method 'startPurchaseHistory'");
        target.btnPurchaseHistory = Utils.castView(view, R.id.btn_user_consumption_history, "field 'btnPurchaseHistory'", Button.class);
        boundPurchaseHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPurchaseHistory();
            }
        });
        // progressBar is typed as LinearLayout here, so the layout's big_progress_bar view must be
        // a LinearLayout or the cast throws.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", LinearLayout.class);
        target.mTxtBonusComingExpireDate = Utils.findRequiredViewAsType(source, R.id.txt_userbonus_coming_expired_date, "field 'mTxtBonusComingExpireDate'", TextView.class);
        // This text view, the expired-bonus text and the current-bonus text all call
        // startBonusExchangeActivity, so tapping any of the three bonus figures reaches the same
        // handler.
        view = Utils.findRequiredView(source, R.id.txt_userbonus_coming_expired, "field 'mTxtBonusComingExpire' and method 'startBonusExchangeActivity'");
        target.mTxtBonusComingExpire = Utils.castView(view, R.id.txt_userbonus_coming_expired, "field 'mTxtBonusComingExpire'", TextView.class);
        boundBonusComingExpire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startBonusExchangeActivity();
            }
        });
        target.mTxtBonusExpireDate = Utils.findRequiredViewAsType(source, R.id.txt_userbonus_expired_date, "field 'mTxtBonusExpireDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_userbonus_expired, "field 'mTxtBonusExpire' and method 'startBonusExchangeActivity'");
        target.mTxtBonusExpire = Utils.castView(view, R.id.txt_userbonus_expired, "field 'mTxtBonusExpire'", TextView.class);
        boundBonusExpire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startBonusExchangeActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_userbonus_current, "field 'mTxtCurrentBonus' and method 'startBonusExchangeActivity'");
        target.mTxtCurrentBonus = Utils.castView(view, R.id.txt_userbonus_current, "field 'mTxtCurrentBonus'", TextView.class);
        boundCurrentBonus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startBonusExchangeActivity();
            }
        });
        // From here through mStartLevelRemindView the views are field-only. They get no listener
        // and no bound field, so unbind only nulls them.
        target.mTxtStarLevel = Utils.findRequiredViewAsType(source, R.id.txt_member_star_level, "field 'mTxtStarLevel'", TextView.class);
        target.mTxtNextLevelGap = Utils.findRequiredViewAsType(source, R.id.txt_next_level_gap, "field 'mTxtNextLevelGap'", TextView.class);
        target.mTxtMemberPointRule = Utils.findRequiredViewAsType(source, R.id.member_points_rule, "field 'mTxtMemberPointRule'", TextView.class);
        target.mTxtUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_message_unread, "field 'mTxtUnreadMessageCount'", TextView.class);
        target.mStarCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_pg, "field 'mStarCircleProgressBar'", StarCircleProgressBar.class);
        // The two dividers are bound as plain View with no cast, so any view type with these ids
        // is accepted.
        target.mFirstDivider = Utils.findRequiredView(source, R.id.first_divider, "field 'mFirstDivider'");
        target.mSecondDivider = Utils.findRequiredView(source, R.id.second_divider, "field 'mSecondDivider'");
        target.mStartLevelRemindView = Utils.findRequiredViewAsType(source, R.id.start_level_remind, "field 'mStartLevelRemindView'", TextView.class);
        // The message, carrier and rule views are listener-only. The activity holds no field for
        // them, so the bound field is the only reference used to detach them.
        view = Utils.findRequiredView(source, R.id.btn_user_message, "method 'startMessageInbox'");
        boundMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startMessageInbox();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_carrier, "method 'startCarrier'");
        boundCarrier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startCarrier();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_member_rule, "method 'startTermsOfServiceActivity'");
        boundRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTermsOfServiceActivity();
            }
        });
    }

    /**
     * Clears the binding in two phases: first the activity's fields, then the listeners on the
     * remembered views.
     */
    @Override
    public void unbind() {
        MemberActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field work, so even if a later step throws, the binding
        // counts as released.
        this.target = null;

        target.navBar = null;
        target.btnMemberCard = null;
        target.btnWallet = null;
        target.btnBonus = null;
        target.btnBonusExchange = null;
        target.btnPurchaseGift = null;
        target.btnAccount = null;
        target.btnPurchaseHistory = null;
        target.progressBar = null;
        target.mTxtBonusComingExpireDate = null;
        target.mTxtBonusComingExpire = null;
        target.mTxtBonusExpireDate = null;
        target.mTxtBonusExpire = null;
        target.mTxtCurrentBonus = null;
        target.mTxtStarLevel = null;
        target.mTxtNextLevelGap = null;
        target.mTxtMemberPointRule = null;
        target.mTxtUnreadMessageCount = null;
        target.mStarCircleProgressBar = null;
        target.mFirstDivider = null;
        target.mSecondDivider = null;
        target.mStartLevelRemindView = null;

        // Setting the listener to null drops the anonymous listener that holds the final target
        // reference, so this view no longer keeps the activity reachable. The bound field is then
        // nulled as well.
        boundMemberCard.setOnClickListener(null);
        boundMemberCard = null;
        boundWallet.setOnClickListener(null);
        boundWallet = null;
        boundBonus.setOnClickListener(null);
        boundBonus = null;
        boundBonusExchange.setOnClickListener(null);
        boundBonusExchange = null;
        boundPurchaseGift.setOnClickListener(null);
        boundPurchaseGift = null;
        boundAccount.setOnClickListener(null);
        boundAccount = null;
        boundPurchaseHistory.setOnClickListener(null);
        boundPurchaseHistory = null;
        boundBonusComingExpire.setOnClickListener(null);
        boundBonusComingExpire = null;
        boundBonusExpire.setOnClickListener(null);
        boundBonusExpire = null;
        boundCurrentBonus.setOnClickListener(null);
        boundCurrentBonus = null;
        boundMessage.setOnClickListener(null);
        boundMessage = null;
        boundCarrier.setOnClickListener(null);
        boundCarrier = null;
        boundRule.setOnClickListener(null);
        boundRule = null;
    }
}
