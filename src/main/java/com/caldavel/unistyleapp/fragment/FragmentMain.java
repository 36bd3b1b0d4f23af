/*
 * Drives the home screen. The first inflation requests config, the shortcut list, banners, a modal
 * ad and the push token. A successful config chains into store info, then the news category tabs,
 * then the news list of the selected tab. On each resume the name, points, amounts and unread
 * count of a logged-in, verified member are refreshed; otherwise dashes are shown. Requests that
 * open the activity's progress dialog record their class name in loadingList and drop it in each
 * of their callbacks, so updateWorkStatus dismisses the dialog after the last one. Between
 * onResume and onPause a handler pages the banners every ADTime milliseconds.
 */
package com.caldavel.unistyleapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.activity.MessageInboxActivity;
import com.caldavel.unistyleapp.activity.NewGameActivity;
import com.caldavel.unistyleapp.adapter.ADPagerAdapter;
import com.caldavel.unistyleapp.adapter.CMSNewsAdapter;
import com.caldavel.unistyleapp.adapter.FunListAdapter;
import com.caldavel.unistyleapp.helper.OpenPointHelper;
import com.caldavel.unistyleapp.helper.UnreadMessageCountHelper;
import com.caldavel.unistyleapp.member.area.FragmentMemberArea;
import com.caldavel.unistyleapp.member.card.FragmentMemberCard;
import com.caldavel.unistyleapp.member.coupon.FragmentMemberCoupon;
import com.caldavel.unistyleapp.member.point.FragmentMemberPoint;
import com.caldavel.unistyleapp.member.ticket.FragmentMemberTicket;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BannerItem;
import com.caldavel.unistyleapp.network.model.ConfigInfoItem;
import com.caldavel.unistyleapp.network.model.HomeAdWholeInfo;
import com.caldavel.unistyleapp.network.model.NewsCategory;
import com.caldavel.unistyleapp.network.model.NewsDetailItem;
import com.caldavel.unistyleapp.network.model.NewsItem;
import com.caldavel.unistyleapp.network.model.NewsSlidingArea;
import com.caldavel.unistyleapp.network.model.StoreInfo;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.AddMemberTokenForPushRequest;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.GetBannerCMSRequest;
import com.caldavel.unistyleapp.network.request.GetConfigCMSRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.request.GetModalCMSRequest;
import com.caldavel.unistyleapp.network.request.GetNewsCMSRequest;
import com.caldavel.unistyleapp.network.request.GetNewsDetailCMSRequest;
import com.caldavel.unistyleapp.network.request.GetStoreRequest;
import com.caldavel.unistyleapp.network.request.NewsSlidingAreaListRequest;
import com.caldavel.unistyleapp.network.request.UnbindMemberTokenRequest;
import com.caldavel.unistyleapp.network.response.BannerResponse;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.network.response.ConfigResponse;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;
import com.caldavel.unistyleapp.network.response.ModalResponse;
import com.caldavel.unistyleapp.network.response.NewsDetailResponse;
import com.caldavel.unistyleapp.network.response.NewsResponse;
import com.caldavel.unistyleapp.network.response.NewsSlidingAreaListResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.network.response.StoreResponse;
import com.caldavel.unistyleapp.ui.ModalAd;
import com.caldavel.unistyleapp.ui.TabBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.NetworkUtility;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMain extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView, and only on the first inflation. Every method
     * below, including the posted navigation runnables, assumes that bind has already happened.
     */
    @BindView(R.id.layMemberArea)
    LinearLayout layMemberArea;
    @BindView(R.id.layMemberPoint)
    LinearLayout layMemberPoint;
    @BindView(R.id.layMemberTicket)
    LinearLayout layMemberTicket;
    @BindView(R.id.layMemberCoupon)
    LinearLayout layMemberCoupon;
    /**
     * Shows the total points from the bonus summary response. It shows "---" while logged out or
     * after a logout from the member area.
     */
    @BindView(R.id.txtBounsSummary)
    TextView txtBounsSummary;
    /**
     * Filled with the combined coupon and voucher amounts from the member info, not the voucher
     * amount alone.
     */
    @BindView(R.id.txtVoucherAmount)
    TextView txtVoucherAmount;
    /**
     * Filled with the remaining card amount from the member info.
     */
    @BindView(R.id.txtCouponAmount)
    TextView txtCouponAmount;
    /**
     * Unread message badge. It is hidden at creation, when the count is zero or less, and while
     * the member is logged out.
     */
    @BindView(R.id.txtNotifyCount)
    TextView txtNotifyCount;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    /**
     * Banner pager. Its height is replaced by the loaded image height that ADPagerAdapter reports,
     * and adHandler advances it automatically.
     */
    @BindView(R.id.vpAD)
    ViewPager vpAD;
    /**
     * Holds one dot ImageView per banner. setHomeAdContent rebuilds it and setDot highlights one
     * of them.
     */
    @BindView(R.id.layADDot)
    LinearLayout layADDot;
    /**
     * News category tabs. They become visible once the config loads and are filled from the
     * store's categories.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Vertical news list for the selected category. Nested scrolling is turned off when the
     * adapter is first attached.
     */
    @BindView(R.id.listview)
    RecyclerView mListView;
    /**
     * Horizontal shortcut strip. It is filled from the sliding-area list once that request
     * returns.
     */
    @BindView(R.id.rcvFun)
    RecyclerView rcvFun;

    private List<TabBar.TabData> mTabDataList;
    private GeneralSetting mGeneralSetting;
    /**
     * Set by loadStoreInfoRequest. setupCMSTabViews and the APP消息 handling in the news loaders
     * read it and skip their work while it is null.
     */
    private StoreInfo mStoreInfo;
    /**
     * Categories shown as tabs. They are narrowed by keepCMSTabCategories before initCMSTabBar
     * turns each one into a tab.
     */
    private ArrayList<NewsCategory> mCategoryArrayList;
    private CMSNewsAdapter newsAdapter;
    /**
     * Backing list of the news adapter. The first response's list is adopted by reference and
     * later ones are appended. Selecting a tab clears it first, so after a tab change it holds
     * only the new category.
     */
    private ArrayList<NewsItem> mNewsList;
    /**
     * Id and title of the selected tab, read from the tab view's tag and text. loadCMSNewsList
     * requests this id and compares this title with "APP消息".
     */
    private int mCurrentNewsCategoryTabId = 0;
    private String mCurrentNewsCategoryTabName = "";
    /**
     * Simple class names of dialog-showing requests that have not finished. updateWorkStatus
     * dismisses the dialog only when the list is empty. A name added twice, for example by two
     * member info loads on quick resumes, needs two removals, because remove drops one occurrence
     * at a time.
     */
    private List<String> loadingList = new ArrayList<>();

    @BindView(R.id.imgMessage)
    ImageView imgMessage;
    @BindView(R.id.imgMemberCard)
    ImageView imgMemberCard;
    private int mUnreadMessageCount = 0;
    private ADPagerAdapter adPagerAdapter;
    /**
     * Banner items. loadBannerImages replaces the whole list with the saved banners instead of
     * changing it in place.
     */
    private List<BannerItem> adDataList = new ArrayList<>();
    /**
     * Auto-scroll delay in milliseconds: 6000 gives six seconds per banner.
     */
    private int ADTime = 6000;
    /**
     * Page the auto-scroll last moved to. The value -1 means no banners have been shown yet, which
     * stops adHandler from paging. setHomeAdContent sets it to 0 once banners exist.
     */
    private int adPosition = -1;
    /**
     * Created on the first shortcut list. Later lists are copied into funList, so the adapter
     * keeps working on one list object.
     */
    private FunListAdapter funAD;
    private List<NewsSlidingArea> funList;

    public FragmentMain() {
    }


    public static FragmentMain newInstance() {
        return new FragmentMain();
    }

    /**
     * Reuses the inherited rootView when it already exists. On later calls nothing is rebound and
     * no request is repeated; only the first call builds the screen and starts the loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
            ButterKnife.bind(this, rootView);
            // Stays hidden until loadUnreadMessageCount reports a positive count.
            txtNotifyCount.setVisibility(View.GONE);
            // The config load starts the chain config, store info, tabs, news list. The shortcut,
            // banner and modal loads below run independently of it and of each other.
            loadConfig();
            loadNewsSlidingAreaList();
            loadBannerImages();
            loadModalImages();

            // The background store request runs only when no store id has been saved. This way a
            // store id gets stored even if the config chain fails or has not finished.
            String sid = new GeneralSetting(getContext()).getStoreId();
            if (sid == null || sid.equals("")) {
                loadStoreRequestInBackground();
            }
            // Does nothing unless the member is logged in, verified, and has system notifications
            // enabled.
            sendPushTokenToServer();

            // The layout manager is set here, but the adapter is attached only when the
            // sliding-area list arrives in initRcvFun.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rcvFun.setLayoutManager(linearLayoutManager);

            setEvents();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (MemberHelper.isLoginAndVerified(getContext())) {

            // When system notifications are off, the server-side push binding is removed.
            // sendPushTokenToServer binds again only while notifications are on.
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                loadUnbindMemberTokenRequest(); //系統通知已關閉時，解除推播token綁定
            }

            // Three independent refreshes. The member info and bonus summary requests each
            // register in loadingList and show the progress dialog.
            loadGetMemberInfoRequest();
            loadMemberBonusSummary();
            loadUnreadMessageCount();
        } else {
            // Logged-out state. These are the same placeholders the logout callback in
            // goMemberArea sets.
            txtNotifyCount.setVisibility(View.GONE);
            txtUserName.setText("---");
            txtBounsSummary.setText("---");
            txtVoucherAmount.setText("---");
            txtCouponAmount.setText("---");
        }

        // Starts the banner loop. onPause removes the pending runnable, so the loop runs only
        // while the fragment is resumed.
        adHandler.postDelayed(adRunnable, ADTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        adHandler.removeCallbacks(adRunnable);
    }

    /**
     * Only sends an empty message to adHandler. The paging and the rescheduling happen in
     * handleMessage.
     */
    private Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = adHandler.obtainMessage();
            adHandler.sendMessage(msg);
        }
    };

    /**
     * The Handler is bound to the looper of the thread that constructs the fragment, and
     * setCurrentItem runs on that thread.
     */
    private Handler adHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // With 3 banners, position 2 becomes 3, which is not below the size, so it wraps to 0.
            // While adPosition is -1 no page changes, but the loop still keeps itself alive.
            if (adPosition >= 0 && adDataList != null) {
                adPosition++;
                if (adPosition >= adDataList.size()) {
                    adPosition = 0;
                }
                vpAD.setCurrentItem(adPosition);
            }
            // Reschedules on every tick, whether or not it paged, so the loop continues until
            // onPause removes the callback.
            adHandler.postDelayed(adRunnable, ADTime);
            return true;
        }
    });

    /**
     * Each member entry opens its screen only for a logged-in, verified member. Otherwise it calls
     * MainActivity.login with a string naming the target method.
     */
    private void setEvents() {
        imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberHelper.isLoginAndVerified(getContext())) {
                    goMessage();
                } else {
                    getActivityMain().login("goMessage");
                }
            }
        });
        imgMemberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberHelper.isLoginAndVerified(getContext())) {
                    goMemberCard();
                } else {
                    getActivityMain().login("goMemberCard");
                }
            }
        });
        layMemberArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberHelper.isLoginAndVerified(getContext())) {
                    goMemberArea();
                } else {
                    getActivityMain().login("goMemberArea");
                }
            }
        });
        layMemberPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberHelper.isLoginAndVerified(getContext())) {
                    goMemberPoint();
                } else {
                    getActivityMain().login("goMemberPoint");
                }
            }
        });
        layMemberTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberHelper.isLoginAndVerified(getContext())) {
                    goMemberTicket();
                } else {
                    getActivityMain().login("goMemberTicket");
                }
            }
        });
        layMemberCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberHelper.isLoginAndVerified(getContext())) {
                    goMemberCoupon();
                } else {
                    getActivityMain().login("goMemberCoupon");
                }
            }
        });
        // Both swipes and adHandler's setCurrentItem fire onPageSelected, so the highlighted dot
        // follows either kind of page change.
        vpAD.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setDot(layADDot, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * First removes, in place, the items whose titles are the three used as news tabs, then shows
     * the remaining items in the strip.
     */
    private void initRcvFun(List<NewsSlidingArea> funList) {

        // The index advances only when nothing was removed, because a removal shifts the next item
        // into slot i. Example: [A, "熱門消息", B] removes index 1, B moves to index 1 and is checked
        // on the next pass, leaving [A, B].
        int i = 0;
        while (i < funList.size()) {
            NewsSlidingArea funBean = funList.get(i);
            if (funBean.getTitle().equalsIgnoreCase("熱門消息")
                    || funBean.getTitle().equalsIgnoreCase("APP活動")
                    || funBean.getTitle().equalsIgnoreCase("線上商城")) {
                funList.remove(i);
            } else {
                i++;
            }
        }

        // The first call keeps the passed list as the adapter's data. Later calls copy the new
        // items into that same list and notify, so the adapter never points at a replaced list.
        if (funAD == null) {
            this.funList = funList;
            funAD = new FunListAdapter(this.funList, new FunListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(NewsSlidingArea bean) {
                    // The title "娛樂體驗" opens NewGameActivity. Any other item opens its icon_url
                    // with an ACTION_VIEW intent.
                    if (bean.getTitle().equalsIgnoreCase("娛樂體驗")) {
                        NewGameActivity.launch(getActivity());
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getIcon_url()));
                        getContext().startActivity(intent);
                    }
                }
            });

            rcvFun.setAdapter(funAD);

        } else {
            this.funList.clear();
            this.funList.addAll(funList);
            funAD.notifyDataSetChanged();
        }
    }

    /**
     * Builds the pager adapter only once, around the adDataList object current at that moment. It
     * then re-attaches the adapter, resets adPosition to enable auto-scroll and rebuilds one dot
     * per banner. An empty list returns early and leaves adPosition unchanged.
     */
    private void setHomeAdContent() {
        if (adDataList.isEmpty()) {
            return;
        }

        if (adPagerAdapter == null) {
            adPagerAdapter = new ADPagerAdapter(getChildFragmentManager(), adDataList);
            adPagerAdapter.setOnCallBack(new ADPagerAdapter.Callback() {

                @Override
                public void onImgLoad(double imgHeight) {
                    ViewGroup.LayoutParams layoutParams = vpAD.getLayoutParams();
                    if (layoutParams != null) {
                        // Replaces the pager's height with the reported image height, truncated to
                        // whole pixels, for example 412.8 becomes 412.
                        layoutParams.height = (int) imgHeight;
                        vpAD.requestLayout();
                    }
                }

                @Override
                public void onClick(BannerItem bannerItem) {
                    // Opens the redirect URL only when the banner enables redirect and the URL is
                    // non-empty. Otherwise the tap does nothing.
                    if (bannerItem.isRedirectEnable()) {
                        if (!TextUtils.isEmpty(bannerItem.getRedirectURL())) {
                            Uri uri = Uri.parse(bannerItem.getRedirectURL());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
        // Reset before setAdapter so the next tick moves from page 0 to page 1.
        adPosition = 0;
        vpAD.setAdapter(adPagerAdapter);
        layADDot.removeAllViews();
        // Dots are added in banner order, so child i of layADDot matches page i in setDot.
        for (int i = 0; i < adDataList.size(); i++) {
            addDot(layADDot);
        }
    }

    /**
     * Adds an unselected dot. setPadding takes raw pixels, so the spacing is 16 by 8 pixels
     * whatever the screen density.
     */
    private void addDot(LinearLayout layout) {
        ImageView imgView = new ImageView(getContext());
        imgView.setImageResource(R.drawable.dot_pager);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgView.setPadding(16, 8, 16, 8);
        layout.addView(imgView);
    }

    /**
     * Gives the selected image to the child at position and the plain image to every other child.
     * A position past the last child leaves every dot plain.
     */
    private void setDot(LinearLayout layout, int position) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (position == i) {
                ((ImageView) layout.getChildAt(i)).setImageResource(R.drawable.dot_pager_s);
            } else {
                ((ImageView) layout.getChildAt(i)).setImageResource(R.drawable.dot_pager);
            }
        }
    }

    /**
     * 取得Config
     */
    private void loadConfig() {
        // When offline it shows the network notice and stops. The config, store, tab and news
        // chain starts only here, and this runs only on the first onCreateView.
        try {
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }
            new GetConfigCMSRequest().loadDataFromNetwork().enqueue(new Callback<ConfigResponse>() {
                @Override
                public void onResponse(Call<ConfigResponse> call, final Response<ConfigResponse> response) {
                    // A null body ends silently. This request neither shows the dialog nor uses
                    // loadingList.
                    if (response.body() == null) return;
                    // handleCommonRC judges the RC and RM pair, and only its onSuccess continues
                    // the chain.
                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            ArrayList<ConfigInfoItem> configs = response.body().getConfigInfoList();
                            // The config is stored before the store request, and the tabs appear
                            // only after a successful config load.
                            new GeneralSetting(getContext()).updateConfig(configs);

                            mTabLayout.setVisibility(View.VISIBLE);
                            loadStoreInfoRequest();
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }

                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * 取得StoreInfo
     */
    private void loadStoreInfoRequest() {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }
            final GetStoreRequest request = new GetStoreRequest();
            // Shows the dialog and registers the request name. The null-body, success, fail and
            // network-failure paths below each remove it and call updateWorkStatus.
            getActivityMain().showProgressDialog();
            loadingList.add(request.getClass().getSimpleName());
            request.loadDataFromNetwork().enqueue(new Callback<StoreResponse>() {
                @Override
                public void onResponse(Call<StoreResponse> call, final Response<StoreResponse> response) {
                    if (response.body() == null) {
                        loadingList.remove(request.getClass().getSimpleName());
                        updateWorkStatus();
                        return;
                    }
                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            mStoreInfo = response.body().getStoreInfo();
                            GeneralSetting generalSetting = new GeneralSetting(getContext());
                            // The numeric id is saved as its string form.
                            // loadStoreRequestInBackground writes the same setting.
                            if (mStoreInfo != null) {
                                generalSetting.saveStoreID(String.valueOf(mStoreInfo.id));
                            }
                            //確認「APP消息」id, 取CMS content內容
                            if (mStoreInfo != null && mStoreInfo.getNewsCategory() != null) {
                                // Only the first category titled "APP消息", ignoring case, is saved
                                // and followed up; break stops the scan there.
                                for (NewsCategory newsCategory : mStoreInfo.getNewsCategory()) {
                                    if (newsCategory.title.equalsIgnoreCase("APP消息")) {
                                        generalSetting.saveAppNewsId(newsCategory.id);
                                        //儲存好「APP消息」的 id , 再去取 CMS相關接口(卡友權益, 館別資訊, 轉贈公告)
                                        loadCMSAppNewsList(newsCategory.id);
                                        break;
                                    }
                                }
                            }
                            // Runs whether or not an "APP消息" category was found. It returns early
                            // only when mStoreInfo is null.
                            setupCMSTabViews();
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                        }

                        @Override
                        public void onFail() {
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                        }
                    });
                }

                @Override
                public void onFailure(Call<StoreResponse> call, Throwable t) {
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * 取得News List
     */
    private void loadCMSNewsList() {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }

            // Requests the category stored in mCurrentNewsCategoryTabId, using the same true and 0
            // arguments as loadCMSAppNewsList.
            final GetNewsCMSRequest request = new GetNewsCMSRequest(String.valueOf(mCurrentNewsCategoryTabId), true, 0);
            loadingList.add(request.getClass().getSimpleName());
            request.loadDataFromNetwork().enqueue(new Callback<NewsResponse>() {
                @Override
                public void onResponse(Call<NewsResponse> call, final Response<NewsResponse> response) {
                    if (response.body() == null) {
                        loadingList.remove(request.getClass().getSimpleName());
                        updateWorkStatus();
                        return;
                    }

                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            ArrayList<NewsItem> newsList = (ArrayList) response.body().getNewsList();
                            // For a tab titled "APP消息", the ids of the three named items are
                            // saved. loadCMSNewsDetail writes detail content through these same
                            // setters.
                            if (mCurrentNewsCategoryTabName.equalsIgnoreCase("APP消息")) {
                                GeneralSetting generalSetting = new GeneralSetting(getContext());
                                if (mStoreInfo != null && mStoreInfo.getNewsCategory() != null) {
                                    for (NewsItem item : newsList) {
                                        if (item.getTitle().equalsIgnoreCase("卡友權益")) {
                                            generalSetting.saveCardPrivacyId(item.getId());
                                        } else if (item.getTitle().equalsIgnoreCase("館別資訊")) {
                                            generalSetting.saveStoreInfoId(item.getId());
                                        } else if (item.getTitle().equalsIgnoreCase("轉贈公告")) {
                                            generalSetting.saveTransNotifyId(item.getId());
                                        }

                                    }
                                }
                            }
                            // Merges into mNewsList, which the tab listener cleared beforehand, so
                            // the list shows only this category before the view is refreshed.
                            setupCMSList(newsList);
                            setupCMSListView();
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                        }

                        @Override
                        public void onFail() {
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                        }
                    });
                }

                @Override
                public void onFailure(Call<NewsResponse> call, Throwable t) {
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * 「APP消息」取得serial id list
     *
     * @param id App消息的parent tab id
     */
    private void loadCMSAppNewsList(String id) {
        // Runs quietly next to the store request: no network notice, no dialog and no loadingList
        // entry.
        try {
            if (!NetworkManager.isOnline(getContext())) {

                return;
            }

            final GetNewsCMSRequest request = new GetNewsCMSRequest(String.valueOf(id), true, 0);
            request.loadDataFromNetwork().enqueue(new Callback<NewsResponse>() {
                @Override
                public void onResponse(Call<NewsResponse> call, final Response<NewsResponse> response) {
                    if (response.body() == null) {
                        return;
                    }

                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            ArrayList<NewsItem> newsList = (ArrayList) response.body().getNewsList();
                            GeneralSetting generalSetting = new GeneralSetting(getContext());
                            if (mStoreInfo != null && mStoreInfo.getNewsCategory() != null) {
                                // Each item with one of the three titles starts one detail
                                // request, and other items are ignored. A title that appears twice
                                // starts two requests, and the later response wins.
                                for (NewsItem item : newsList) {
                                    if (item.getTitle().equalsIgnoreCase("卡友權益")) {
                                        loadCMSNewsDetail("卡友權益", item.getId());
                                    } else if (item.getTitle().equalsIgnoreCase("館別資訊")) {
                                        loadCMSNewsDetail("館別資訊", item.getId());
                                    } else if (item.getTitle().equalsIgnoreCase("轉贈公告")) {
                                        loadCMSNewsDetail("轉贈公告", item.getId());
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void onFailure(Call<NewsResponse> call, Throwable t) {

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * 「APP消息」取得Detail
     *
     * @param newsId
     */
    private void loadCMSNewsDetail(String title, String newsId) {
        // Quiet like loadCMSAppNewsList: offline or failed requests leave the stored values
        // unchanged.
        try {
            if (!NetworkManager.isOnline(getContext())) {

                return;
            }
            new GetNewsDetailCMSRequest(newsId).loadDataFromNetwork().enqueue(new Callback<NewsDetailResponse>() {
                @Override
                public void onResponse(Call<NewsDetailResponse> call, final Response<NewsDetailResponse> response) {

                    if (response.body() == null) {

                        return;
                    }

                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // A null result leaves the stored values untouched.
                            NewsDetailItem info = response.body().getResults();
                            if (info != null) {
                                //儲存APP消息內容
                                GeneralSetting generalSetting = new GeneralSetting(getContext());
                                // The title passed in, not the detail's own data, decides which
                                // setting receives the content.
                                if (title.equalsIgnoreCase("卡友權益")) {
                                    generalSetting.saveCardPrivacyId(info.getContent());
                                } else if (title.equalsIgnoreCase("館別資訊")) {
                                    generalSetting.saveStoreInfoId(info.getContent());
                                } else if (title.equalsIgnoreCase("轉贈公告")) {
                                    generalSetting.saveTransNotifyId(info.getContent());
                                }
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void onFailure(Call<NewsDetailResponse> call, Throwable t) {

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * 合併News list
     *
     * @param newsList
     */
    private void setupCMSList(ArrayList<NewsItem> newsList) {
        // Adopting the first list by reference means setupCMSListView hands the adapter the same
        // object that tab changes later clear and refill.
        if (mNewsList == null) {
            mNewsList = newsList;
        } else {
            mNewsList.addAll(newsList);
        }
    }

    /**
     * 更新ListView
     */
    private void setupCMSListView() {
        // An empty result returns here. After a tab change the adapter was already cleared, so an
        // empty category leaves the list empty.
        if (mNewsList == null || mNewsList.size() == 0) {
            return;
        }
        // The adapter, click handler and layout manager are set up once. Later calls pass the
        // current list to the adapter and redraw it.
        if (newsAdapter == null) {
            newsAdapter = new CMSNewsAdapter(getContext(), mNewsList);
            newsAdapter.setOnItemClickListener(new CMSNewsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(NewsItem nc) {
                    // Logs the item title as an analytics event before MainActivity opens the
                    // detail by id.
                    getActivityMain().sendGAEvent(getString(R.string.fa_event_news_detail), nc.getTitle());
                    getActivityMain().goNewsDetail(nc.getId());
                }
            });

            mListView.setNestedScrollingEnabled(false);
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));
            mListView.setAdapter(newsAdapter);
        } else {
            newsAdapter.resetData(mNewsList);
            newsAdapter.notifyDataSetChanged();
        }
    }

    private void setupCMSTabViews() {
        if (mStoreInfo == null) {
            return;
        }
        // The listener is registered before initCMSTabBar adds the tabs, so selecting the first
        // tab reaches it and loads that category's news.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing first makes the next setupCMSList replace the list instead of extending
                // it.
                if (mNewsList != null) {
                    mNewsList.clear();
                }
                if (newsAdapter != null) {
                    newsAdapter.clear();
                }
                TextView mTextView = null;
                if (tab.getCustomView() != null) {
                    mTextView = tab.getCustomView().findViewById(R.id.news_category_tab_text);
                }
                if (mTextView != null) {
                    String label = mTextView.getText().toString();
                    getActivityMain().sendGAEvent(getString(R.string.fa_event_news_category), label);
                    try {
                        // The tag holds the category id set in initCMSTabBar. An id that is not
                        // numeric throws inside the try, is swallowed, keeps the previous id and
                        // sends no request.
                        mCurrentNewsCategoryTabId = Integer.parseInt(mTextView.getTag().toString());
                        mCurrentNewsCategoryTabName = mTextView.getText().toString();
                        loadCMSNewsList();
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (mCategoryArrayList != null) {
            mCategoryArrayList.clear();
            mCategoryArrayList = null;
        }
        // Categories come from the store info and are narrowed to the tab titles before the tabs
        // are built.
        mCategoryArrayList = mStoreInfo.getNewsCategory();
        keepCMSTabCategories();
        initCMSTabBar();
    }

    /**
     * Keeps only the categories titled "熱門消息", "APP活動" or "線上商城", ignoring case and in the order
     * they arrive. These are the titles initRcvFun removes from the shortcut strip, so each
     * section appears in only one place.
     */
    private void keepCMSTabCategories() {
        ArrayList<NewsCategory> tabCategoryArrayList = new ArrayList<>();
        for (NewsCategory nc : mCategoryArrayList) {
            if (nc.title.equalsIgnoreCase("熱門消息") || nc.title.equalsIgnoreCase("APP活動") || nc.title.equalsIgnoreCase("線上商城")) {
                tabCategoryArrayList.add(nc);
            }
        }
        mCategoryArrayList.clear();
        mCategoryArrayList = tabCategoryArrayList;
    }

    /**
     * 初始化 TabLayoutbar
     */
    private void initCMSTabBar() {

        if (mCategoryArrayList == null) {
            return;
        }

        if (mTabDataList != null) {
            mTabDataList.clear();
        }

        mTabDataList = new ArrayList<>();
        for (NewsCategory nc : mCategoryArrayList) {
            TabLayout.Tab tab = mTabLayout.newTab();

            // Each tab's custom view is the inflated TextView, with the category title as text and
            // the category id as tag. The selection listener reads both back.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_news_category_tab, null, false);

            TextView textView = view.findViewById(R.id.news_category_tab_text);
            textView.setText(nc.title);
            textView.setTag(nc.id);
            tab.setCustomView(textView);
            mTabLayout.addTab(tab);
        }
        // Selects the first tab. With no categories, getTabAt(0) finds no tab.
        mTabLayout.selectTab(mTabLayout.getTabAt(0));
    }

    /**
     * 解除token API
     */
    private void loadUnbindMemberTokenRequest() {
        // Fire and forget: when offline it returns without a notice, and both outcomes are
        // ignored.
        try {
            if (!NetworkManager.isOnline(getContext())) {
                return;
            }

            UnbindMemberTokenRequest request = new UnbindMemberTokenRequest(MemberHelper.getUserToken(getContext()));
            request.loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, final Response<RcRm> response) {
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {

                }
            });

        } catch (Exception ex) {

        }
    }
    
    /**
     * 綁定token API
     *
     * @param deviceToken
     */
    private void loadAddMemberTokenRequest(String deviceToken) {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                return;
            }

            // An empty user token is treated as a lost session. The member is logged out and
            // MainActivity is brought to the top, with the activities above it cleared, instead of
            // sending a bind request.
            if (TextUtils.isEmpty(MemberHelper.getUserToken(getContext()))) {
                //登出
                MemberHelper.setLogout(getContext());
                //回到首頁
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return;
            }
            // Binds the device token to the member token. The response is ignored either way.
            AddMemberTokenForPushRequest request = new AddMemberTokenForPushRequest(MemberHelper.getUserToken(getContext()), deviceToken);
            request.loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, final Response<RcRm> response) {
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {

                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Registers in loadingList like the member loads, so the dialog stays up until the banners
     * return.
     */
    private void loadBannerImages() {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }

            final GetBannerCMSRequest request = new GetBannerCMSRequest();
            getActivityMain().showProgressDialog();
            loadingList.add(request.getClass().getSimpleName());
            request.loadDataFromNetwork().enqueue(new Callback<BannerResponse>() {
                @Override
                public void onResponse(Call<BannerResponse> call, final Response<BannerResponse> response) {
                    // A home the member has left takes no banners (its activity is gone).
                    if (getContext() == null) return;
                    if (response.body() == null) {
                        loadingList.remove(request.getClass().getSimpleName());
                        updateWorkStatus();
                        return;
                    }
                    // The banner list is saved first and read back through MemberHelper.
                    // adDataList therefore holds what getBannerImages derives from the saved data,
                    // not the raw response list.
                    MemberHelper.saveBannerJson(getContext(), response.body().getBannerList());
                    adDataList = MemberHelper.getBannerImages(getContext());
                    // With no saved banners, setHomeAdContent returns before setting adPosition,
                    // so auto-scroll stays off.
                    setHomeAdContent();
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }

                @Override
                public void onFailure(Call<BannerResponse> call, Throwable t) {
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }
            });

        } catch (Exception ex) {

        }
    }

    private void loadModalImages() {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }

            final GetModalCMSRequest request = new GetModalCMSRequest();
            getActivityMain().showProgressDialog();
            loadingList.add(request.getClass().getSimpleName());
            request.loadDataFromNetwork().enqueue(new Callback<ModalResponse>() {
                @Override
                public void onResponse(Call<ModalResponse> call, final Response<ModalResponse> response) {
                    if (response.body() != null) {

                        // Considers only the first whole-page ad, and only when the results and
                        // their list are both non-empty.
                        if (response.body().getResults() != null && !CollectionUtils.isEmpty(response.body().getResults().getHome_ad_whole_info())) {

                            HomeAdWholeInfo homeAdWholeInfo = response.body().getResults().getHome_ad_whole_info().get(0);
                            // The offline time and the current time are both parsed with
                            // "yyyy/MM/dd HH:mm:ss". A value in any other form throws; the
                            // exception is printed and no modal is shown.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            try {
                                Date date = df.parse(homeAdWholeInfo.getOfflineDatetime());
                                Date current = df.parse(NetworkUtility.getCurrentTime());
                                // Shown only strictly before the offline time. An offline time of
                                // 12:00:00 on the same day as a current 11:59:59 shows the ad;
                                // equal times do not.
                                if (current.before(date)) {
                                    ModalAd.newInstance(getContext(), homeAdWholeInfo).setOnAdClickListener(new ModalAd.OnModalAdClickListener() {
                                        @Override
                                        public void onClick(HomeAdWholeInfo info) {
                                            if (!TextUtils.isEmpty(info.getRedirectURL())) {
                                                Uri uri = Uri.parse(info.getRedirectURL());
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(intent);
                                            }
                                        }
                                    }).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs for every body, including a null one, so this request's loadingList
                    // entry is always released on a response.
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }

                @Override
                public void onFailure(Call<ModalResponse> call, Throwable t) {
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * 取得messageInbox未讀訊息數量
     */
    private void loadUnreadMessageCount() {
        UnreadMessageCountHelper.getInstance().getUnreadMessageCount(
                getContext(), new UnreadMessageCountHelper.OnCalledCallback() {
                    @Override
                    public void onSuccess(int unreadCount) {
                        // A positive count shows and fills the badge, stores the count and sets
                        // the launcher icon count. Zero or less hides the badge, stores 0 and
                        // removes the icon count.
                        if (unreadCount > 0) {
                            txtNotifyCount.setVisibility(View.VISIBLE);
                            txtNotifyCount.setText(String.valueOf(unreadCount));
                            MemberHelper.saveMessage(getContext(), unreadCount);
                            ShortcutBadger.applyCount(getContext(), unreadCount); //小圖示
                        } else {
                            txtNotifyCount.setVisibility(View.GONE);
                            MemberHelper.saveMessage(getContext(), 0);
                            ShortcutBadger.removeCount(getContext());
                        }
                    }
                }
        );
    }

    /**
     * 傳送Token
     */
    private void sendPushTokenToServer() {
        // The Firebase token is saved locally before the bind request, so it is kept even if
        // loadAddMemberTokenRequest returns early.
        if (MemberHelper.isLoginAndVerified(getContext()) && NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                String newToken = instanceIdResult.getToken();
                new GeneralSetting(getContext()).saveDeviceToken(newToken);
                loadAddMemberTokenRequest(newToken);
            });
        }
    }

    private void loadStoreRequestInBackground() {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                return;
            }

            // Unlike loadStoreInfoRequest, it shows no dialog, adds no loadingList entry and gives
            // no network notice. It only saves the store id.
            new GetStoreRequest().loadDataFromNetwork().enqueue(new Callback<StoreResponse>() {
                @Override
                public void onResponse(Call<StoreResponse> call, final Response<StoreResponse> response) {
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            StoreInfo mInfo = response.body().getStoreInfo();
                            new GeneralSetting(getContext()).saveStoreID(String.valueOf(mInfo.id));
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }

                @Override
                public void onFailure(Call<StoreResponse> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
        }
    }

    private void loadGetMemberInfoRequest() {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }

            // The dialog entry is added on each resume, and each of the four callback paths below
            // removes one occurrence.
            final GetMemberInfoRequest request = new GetMemberInfoRequest(MemberHelper.getUserToken(getContext()));
            getActivityMain().showProgressDialog();
            loadingList.add(request.getClass().getSimpleName());
            request.loadDataFromNetwork().enqueue(new Callback<GetMemberInfoResponse>() {
                @Override
                public void onResponse(Call<GetMemberInfoResponse> call, final Response<GetMemberInfoResponse> response) {
                    if (response.body() == null) {
                        loadingList.remove(request.getClass().getSimpleName());
                        updateWorkStatus();
                        return;
                    }

                    // User info is saved before handleCommonRC runs, and only on RC_SUCCESS with
                    // non-null info. The null-body case has already returned above.
                    if (response.body() != null &&
                            response.body().getRC().equals(RC.RC_SUCCESS) && response.body().getUserInfo() != null) {
                        MemberHelper.saveUserInfo(getContext(), response.body().getUserInfo());
                        //未認證時記下opgid
                        if (TextUtils.isEmpty(response.body().getUserInfo().getOpcertified())) {
                            OpenPointHelper.getInstance().setOpgid(response.body().getUserInfo().getOpgid());
                        }
                    }

                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                            // The dialog entry is released before the views are filled, and the
                            // activity receives the same user info.
                            UserInfo userInfo = response.body().getUserInfo();
                            getActivityMain().setUserInfo(userInfo);
                            txtUserName.setText(userInfo.name);
                            txtCouponAmount.setText(userInfo.getRemain_card_amount() + "");
                            txtVoucherAmount.setText(UniUtility.getInt(userInfo.getCoupon_amount()) + UniUtility.getInt(userInfo.getVoucher_amount()) + "");
                        }

                        @Override
                        public void onFail() {
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                            if (response.body().getRC().equals(RC.RC_NEED_VERIFY)) {

                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<GetMemberInfoResponse> call, Throwable t) {
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the dialog like the member info load. The points text changes only when the results
     * are present.
     */
    private void loadMemberBonusSummary() {
        try {
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }

            final BonusSummaryRequest request = new BonusSummaryRequest(MemberHelper.getUserToken(getContext()));
            getActivityMain().showProgressDialog();
            loadingList.add(request.getClass().getSimpleName());
            request.loadDataFromNetwork().enqueue(new Callback<BonusSummaryResponse>() {
                @Override
                public void onResponse(Call<BonusSummaryResponse> call, final Response<BonusSummaryResponse> response) {

                    if (response.body() == null) {
                        loadingList.remove(request.getClass().getSimpleName());
                        updateWorkStatus();
                        return;
                    }
                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // Null results release the dialog entry without changing the points
                            // text.
                            if (response.body().results == null) {
                                loadingList.remove(request.getClass().getSimpleName());
                                updateWorkStatus();
                                return;
                            }
                            txtBounsSummary.setText(response.body().getTotalPoints());
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                        }

                        @Override
                        public void onFail() {
                            loadingList.remove(request.getClass().getSimpleName());
                            updateWorkStatus();
                        }
                    });
                }

                @Override
                public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {
                    loadingList.remove(request.getClass().getSimpleName());
                    updateWorkStatus();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Called after each removal. With banner and modal pending, the banner finishing leaves one
     * name, so the dialog stays until the modal finishes too.
     */
    private void updateWorkStatus() {
        // Once the screen has gone, its activity has dismissed the dialog itself.
        if (loadingList.isEmpty() && getActivityMain() != null) {
            getActivityMain().dismissProgressDialog();
        }
    }

    /**
     * Public entry points post the navigation through layMemberArea, so it runs later on the main
     * thread. They rely on the view bound in onCreateView.
     */
    public void goMessageSync() {
        layMemberArea.post(new Runnable() {
            @Override
            public void run() {
                goMessage();
            }
        });
    }

    private void goMessage() {
        // isFastDoubleClick drops a tap that follows too soon after the previous one, so one quick
        // double tap opens a single screen.
        if (UniUtility.isFastDoubleClick()) return;
        getActivityMain().sendGAEvent(getString(R.string.fa_event_member_home), getString(R.string.fa_label_memberhome_messageinbox));
        startActivity(new Intent(getActivity(), MessageInboxActivity.class));
    }

    public void goMemberCardSync() {
        layMemberArea.post(new Runnable() {
            @Override
            public void run() {
                goMemberCard();
            }
        });
    }

    private void goMemberCard() {

        if (UniUtility.isFastDoubleClick()) return;
        // The member card goes into layRootContent and sets the activity's inMemberCard flag. The
        // other member screens go into layRootFill.
        addFragmentFromRight(R.id.layRootContent,
                FragmentMemberCard.newInstance());
        getActivityMain().inMemberCard = true;
    }

    public void goMemberAreaSync() {
        layMemberArea.post(new Runnable() {
            @Override
            public void run() {
                FragmentMemberArea.newInstance();
                goMemberArea();
            }
        });
    }

    private void goMemberArea() {

        if (UniUtility.isFastDoubleClick()) return;
        FragmentMemberArea fragmentMemberArea = FragmentMemberArea.newInstance();

        // When the member logs out from the member area, the home figures return to the same
        // logged-out placeholders onResume uses.
        fragmentMemberArea.setOnCallBack(new FragmentMemberArea.CallBack() {
            @Override
            public void onLocout() {
                txtNotifyCount.setVisibility(View.GONE);
                txtUserName.setText("---");
                txtBounsSummary.setText("---");
                txtVoucherAmount.setText("---");
                txtCouponAmount.setText("---");
            }
        });

        addFragmentFromRight(R.id.layRootFill,
                fragmentMemberArea);
    }

    public void goMemberPointSync() {
        layMemberArea.post(new Runnable() {
            @Override
            public void run() {
                goMemberPoint();
            }
        });
    }

    private void goMemberPoint() {

        if (UniUtility.isFastDoubleClick()) return;
        // Opened in layRootFill on top of the home screen, guarded against double taps like the
        // other member screens.
        addFragmentFromRight(R.id.layRootFill,
                FragmentMemberPoint.newInstance());
    }

    public void goMemberTicketSync() {
        layMemberArea.post(new Runnable() {
            @Override
            public void run() {
                goMemberTicket();
            }
        });
    }

    private void goMemberTicket() {

        if (UniUtility.isFastDoubleClick()) return;
        addFragmentFromRight(R.id.layRootFill,
                FragmentMemberTicket.newInstance());
    }

    public void goMemberCouponSync() {
        layMemberArea.post(new Runnable() {
            @Override
            public void run() {
                goMemberCoupon();
            }
        });
    }

    private void goMemberCoupon() {
        if (UniUtility.isFastDoubleClick()) return;
        addFragmentFromRight(R.id.layRootFill,
                FragmentMemberCoupon.newInstance());
    }

    private void loadNewsSlidingAreaList() {
        NewsSlidingAreaListRequest request = new NewsSlidingAreaListRequest();
        // Quiet load: no network check, dialog or loadingList entry, and a failed request changes
        // nothing.
        request.loadDataFromNetwork().enqueue(new Callback<NewsSlidingAreaListResponse>() {
            @Override
            public void onResponse(Call<NewsSlidingAreaListResponse> call, Response<NewsSlidingAreaListResponse> response) {
                if (response.body() == null) {
                    return;
                }
                // handleCommonRC receives the success constant and an empty message rather than
                // the response's own code, so any non-null body goes on to onSuccess.
                RC.handleCommonRC(getContext(), RC.RC_SUCCESS, "", true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                        // The results list is passed on as is and filtered in place by initRcvFun.
                        initRcvFun(response.body().getResults());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void onFailure(Call<NewsSlidingAreaListResponse> call, Throwable t) {

            }
        });
    }
}
