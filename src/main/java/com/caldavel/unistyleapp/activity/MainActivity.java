/*
 * Hosts the app's bottom tab bar and swaps fragments into two containers: tab pages go into
 * layRootContent with the back stack cleared, while pay, bank and news-detail pages are placed on
 * the back stack so Back returns from them. Actions that need a verified member are deferred
 * through login: the action key is saved in GeneralSetting, the login screen is launched, and on
 * the next onResume chkFragment replays the saved action before the key is cleared. The tab
 * buttons' selected state both highlights the current tab and stops the current tab from being
 * reopened. Other classes reach the progress overlay, user info, dialogs and analytics through
 * public methods.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.MrNewsAdapter;
import com.caldavel.unistyleapp.bank.FragmentBank;
import com.caldavel.unistyleapp.dialog.DialogMessage;
import com.caldavel.unistyleapp.edm.FragmentEdm;
import com.caldavel.unistyleapp.fragment.FragmentMain;
import com.caldavel.unistyleapp.fragment.FragmentNewsDetail;
import com.caldavel.unistyleapp.fragment.FragmentWebView;
import com.caldavel.unistyleapp.network.model.NewsCategory;
import com.caldavel.unistyleapp.network.model.NewsItem;
import com.caldavel.unistyleapp.network.model.StoreInfo;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.UnbindMemberTokenRequest;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.pay.FragmentPays;
import com.caldavel.unistyleapp.ui.TabBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    private static final String HOME_AD_IMAGE_RATIO = "960:615";

    /**
     * Public so other classes can set it; goHome reads it so a Home tap still rebuilds the main
     * page while the Home tab is already selected, and goHome resets it to false.
     */
    public boolean inMemberCard = false;

    @BindView(R.id.btnHome)
    Button btnHome;
    @BindView(R.id.btnBank)
    Button btnBank;
    @BindView(R.id.btnEDM)
    Button btnEDM;
    @BindView(R.id.btnBrand)
    Button btnBrand;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;

    /**
     * Returns the bound loading overlay so callers outside the activity can show or hide it.
     */
    public LinearLayout getProgressBar() {
        return progressBar;
    }

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Logs an analytics event with one string parameter whose key is the fa_label_name string
     * resource; firebaseAnalytics is set only after the onboarding check in onCreate, so this
     * fails if onCreate returned early.
     */
    @Override
    public void sendGAEvent(String eventName, String value) {
        Bundle params = new Bundle();
        params.putString(mContext.getString(R.string.fa_label_name), value);
        firebaseAnalytics.logEvent(eventName, params);
    }

    private List<TabBar.TabData> mTabDataList;
    private StoreInfo mStoreInfo;
    private ArrayList<NewsItem> mNewsList;

    private MrNewsAdapter newsAdapter;
    private GeneralSetting mGeneralSetting;
    private FragmentMain fragmentMain;
    private ArrayList<NewsCategory> mCategoryArrayList;

    private int mCurrentNewsCategoryTabId = 0;
    private List<String> workList = new ArrayList<String>();
    /**
     * Shared user record held by the activity; null until setUserInfo is called.
     */
    private UserInfo userInfo = null;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the activity starts. The result is not read here; the follow-up to a login happens in
     * chkFragment, called from onResume.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                }
        });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(mContext);

        // Must exist before the onboarding check, which reads from it; onResume and login also
        // rely on it.
        mGeneralSetting = new GeneralSetting(mContext);
        // First run: the onboarding pager shows first and opens this screen again when it ends.
        if (mGeneralSetting.isNeedShowOnboarding()) {
            startActivity(new Intent(mContext, OnBoardingActivity.class));
            finish();
            return;
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Marks Home as the current tab to match the FragmentMain placed below, so an immediate
        // Home tap returns early.
        btnHome.setSelected(true);

        fragmentMain = FragmentMain.newInstance();
        // Kept in fragmentMain so chkFragment can forward the member actions to it.
        openFragment(fragmentMain, R.id.layRootContent);

        setEvents();
    }

    private void setEvents() {
    }

    /**
     * Plain replace with no tag, transition or back-stack entry; only onCreate uses it, for the
     * first page.
     */
    private void openFragment(Fragment newFragment, int layoutId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layoutId, newFragment);
        transaction.commit();
    }

    /**
     * Despite the name this applies the fade transition, doing the same steps as addFragmentFade.
     * The fragment's class name serves as both its tag and its back-stack entry name, so
     * findFragmentByTag with that name finds it, and Back pops it when addBackStack is true.
     */
    public void addFragmentFromRight(int resId, Fragment fragment, boolean addBackStack) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.replace(resId, fragment, fragment.getClass().getName());
        if (addBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }

    /**
     * Same steps as addFragmentFromRight; the tab methods pass bAddBackStack false, so Back does
     * not undo a tab switch.
     */
    public void addFragmentFade(int resId, Fragment fragment, boolean bAddBackStack) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.replace(resId, fragment, fragment.getClass().getName());
        if (bAddBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Order matters: chkFragment must read the pending action before the next line clears it.
        // Clearing here also drops an action whose login was not completed, so a saved action is
        // tried only on the first resume after login() stores it.
        chkFragment();
        mGeneralSetting.saveLastActivityBeforeLogin("");
    }

    /**
     * 條碼支付選單
     */
    private void goPay() {
        // Returns without acting when UniUtility.isFastDoubleClick reports a rapid repeat tap, so
        // the pay page is not stacked twice.
        if (UniUtility.isFastDoubleClick()) {
            return;
        }

        // Opened in layRootFill and put on the back stack, so Back closes it; the tab selection
        // stays as it was.
        addFragmentFromRight(R.id.layRootFill, FragmentPays.newInstance(), true);
    }

    public void goHome() {
        // Returns early when Home is already current, unless the member card is showing. For
        // example, Home selected with inMemberCard true still rebuilds the main page.
        if (btnHome.isSelected() && !inMemberCard) {
            return;
        }

        if (UniUtility.isFastDoubleClick()) {
            return;
        }
        inMemberCard = false;

        cancelSelect();
        btnHome.setSelected(true);
        // Pops every back-stack entry, removing any pay, bank or news-detail page opened over the
        // tabs before the root content is replaced.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        addFragmentFade(R.id.layRootContent, FragmentMain.newInstance(), false);
    }

    private void goBank() {
        if (UniUtility.isFastDoubleClick()) {
            return;
        }

        addFragmentFromRight(R.id.layRootFill, FragmentBank.newInstance(), true);
    }

    private void goEDM() {
        // Already on the EDM tab, so nothing is rebuilt.
        if (btnEDM.isSelected()) {
            return;
        }

        if (UniUtility.isFastDoubleClick()) {
            return;
        }

        cancelSelect();
        btnEDM.setSelected(true);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        addFragmentFade(R.id.layRootContent, FragmentEdm.newInstance(), false);
    }

    private void goBrand() {
        if (btnBrand.isSelected()) {
            return;
        }

        if (UniUtility.isFastDoubleClick()) {
            return;
        }

        cancelSelect();
        btnBrand.setSelected(true);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Reads brand_website_url through a local GeneralSetting on the application context, then
        // shows that URL in FragmentWebView with the menu_guide string as its title.
        GeneralSetting mGeneralSetting = new GeneralSetting(this.getApplicationContext());
        String url  = mGeneralSetting.getValueByKey("brand_website_url");
        addFragmentFade(R.id.layRootContent, FragmentWebView.newInstance(getString(R.string.menu_guide), url), false);
    }

    /**
     * 顯示最新訊息資訊頁面
     * @param newsId String：最新訊息編號
     */
    public void goNewsDetail(String newsId) {
        if (UniUtility.isFastDoubleClick()) {
            return;
        }

        // Placed in the tab container layRootContent but put on the back stack, so Back brings
        // back the tab page underneath; the first argument is passed as an empty string.
        addFragmentFromRight(R.id.layRootContent,
                FragmentNewsDetail.newInstance("", newsId), true);
    }

    /**
     * Clears the highlight on all four tab buttons before one is reselected; goHome, goEDM and
     * goBrand check this selected state to skip reopening the current tab.
     */
    private void cancelSelect() {
        btnHome.setSelected(false);
        btnBank.setSelected(false);
        btnEDM.setSelected(false);
        btnBrand.setSelected(false);
    }

    private void startNewsDetail(String cuxId) {
        Intent intent = new Intent(MainActivity.this, NewsDetailActivity.class);
        intent.putExtra(NewsDetailActivity.ARG_NEWS_ID, cuxId);
        startActivity(intent);
    }

    public void loadUnbindMemberTokenRequest() {
        // Sends only when online; when offline nothing is sent and nothing is queued for later.
        // enqueue runs the request asynchronously, so this method returns at once.
        if (NetworkManager.isOnline(mContext)) {
            UnbindMemberTokenRequest request = new UnbindMemberTokenRequest(MemberHelper.getUserToken(mContext));
            Call<RcRm> call = request.loadDataFromNetwork();

            call.enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                    ;
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {
                    ;
                }
            });
        }
    }

    @OnClick(R.id.btnHome)
    void btnHome() {
        goHome();
    }
    @OnClick(R.id.btnBank)
    void btnBank() {
        // Bank needs a logged-in, verified member. Otherwise the key goBank is saved and login
        // starts, and chkFragment opens the bank page once the member returns verified.
        if (MemberHelper.isLoginAndVerified(mContext)) {
            goBank();
        } else {
            login("goBank");
        }
    }
    @OnClick(R.id.btnEDM)
    void btnDM() {
        goEDM();
    }
    @OnClick(R.id.btnBrand)
    void btnBrand() {
        goBrand();
    }
    @OnClick(R.id.btnPay)
    void btnPay() {
        // btnPay and imgPay share this flow and defer with the key goPay when the member is not
        // verified.
        if (MemberHelper.isLoginAndVerified(mContext)) {
            goPay();
        } else {
            login("goPay");
        }
    }
    @OnClick(R.id.imgPay)
    void imgPay() {
        if (MemberHelper.isLoginAndVerified(mContext)) {
            goPay();
        } else {
            login("goPay");
        }
    }

    /**
     * goAction should be one of the keys chkFragment tests, such as goPay or goMemberCard. Any
     * other value has no effect and is cleared on the next resume.
     */
    public void login(String goAction) {
        mGeneralSetting.saveLastActivityBeforeLogin(goAction);
        activityResultLauncher.launch(new Intent(mContext, MemberLoginInstructionActivity.class));
    }

    /**
     * Acts only for a logged-in, verified member and replays the saved key. The four pay, bank,
     * EDM and brand keys are handled directly. The member keys are forwarded to fragmentMain's
     * sync methods and skipped while fragmentMain is null. An empty key matches no branch, so
     * nothing opens.
     */
    private void chkFragment() {
        if (MemberHelper.isLoginAndVerified(mContext)) {
            if (mGeneralSetting.getLastActivityBeforeLogin().equals("goPay")) {
                goPay();
            } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goBank")) {
                goBank();
            } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goEDM")) {
                goEDM();
            } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goBrand")) {
                goBrand();
            } else if (fragmentMain == null) {
            } else {
                if (mGeneralSetting.getLastActivityBeforeLogin().equals("goMessage")) {
                    fragmentMain.goMessageSync();
                } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goMemberCard")) {
                    fragmentMain.goMemberCardSync();
                } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goMemberArea")) {
                    fragmentMain.goMemberAreaSync();
                } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goMemberPoint")) {
                    fragmentMain.goMemberPointSync();
                } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goMemberTicket")) {
                    fragmentMain.goMemberTicketSync();
                } else if (mGeneralSetting.getLastActivityBeforeLogin().equals("goMemberCoupon")) {
                    fragmentMain.goMemberCouponSync();
                }
            }
            // Cleared after the replay so the action runs once; onResume clears it again right
            // after.
            mGeneralSetting.saveLastActivityBeforeLogin("");
        }
    }

    /**
     * Builds and shows a new DialogMessage on each call, passing all the arguments through.
     */
    public void showMessage(String title, String message, boolean showCancel, String positiveText, String negativeText, DialogMessage.CallBack callBack) {
        DialogMessage dialogLoading = new DialogMessage(this, title, message, showCancel, positiveText, negativeText, callBack);
        dialogLoading.show();
    }

    /**
     * Delegates to OpenPointActivity.launch with this activity and the given store id.
     */
    public void OpenPointActivityLaunch(String storeId) {
        OpenPointActivity.launch(this, storeId);
    }
}
