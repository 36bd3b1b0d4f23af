/*
 * Shows banner items as a swiping ad pager that advances on its own. Callers chain setAdData,
 * setImageScale and setAdClickListener, then call build. build turns each stored banner into a
 * HomeAdPage, fills the ViewPager and indicator, and starts a timer loop. The loop is one Handler
 * message that scrolls a page and posts itself again. pauseAutoScroll stops it by removing the
 * pending message, and resumeAutoScroll posts a new one.
 */
package com.caldavel.unistyleapp.formitem;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.GeneralPagerAdapter;
import com.caldavel.unistyleapp.network.model.BannerItem;
import com.ixvovo.wmaformview.formitem.FormItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HomeAd extends FormItemView {
    /**
     * The only message the scroll handler acts on.
     */
    private static final int MSG_AUTO_SCROLL = 0;
    /**
     * Delay between automatic scrolls, 5000 ms, used while no interval has been set.
     */
    private static final int DEFAULT_INTERNAL_IM_MILLIS = 5000;
    @BindView(R.id.root_layout)
    RelativeLayout mRootView;
    @BindView(R.id.ad_pager_container)
    FrameLayout mPagerContainer;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;

    private ViewPager mViewPager;
    private GeneralPagerAdapter mPagerAdapter;
    private Context mContext;

    private HomeAdClickListener mHomeAdClickListener;

    /**
     * Pages made by build are appended here, and only clearData empties the list.
     */
    private List<HomeAdPage> mPageList = new ArrayList<>();
    private List<BannerItem> mAdData = new ArrayList<>();
    private String mImageDimenRatio = "";
    private View mInformationGuildView;

    public HomeAd(Context context) {
        super(context);
        mContext = context;
        ButterKnife.bind(this, getView());
        initViewPager();
    }

    /**
     * ButterKnife.bind must run before this, because it fills mPagerContainer, into which the
     * pager layout is inflated.
     */
    private void initViewPager() {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.view_scrollable_home_ad_pager, mPagerContainer, false);
        mViewPager = view.findViewById(R.id.ad_pager);
        mInformationGuildView = view.findViewById(R.id.guild_view);

        mPagerContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Appends to any earlier data rather than replacing it. To swap banners, call clearData, then
     * this, then build.
     */
    public HomeAd setAdData(List<BannerItem> data) {
        mAdData.addAll(data);
        return this;
    }

    /**
     * Empties only the stored data and page list; the pager keeps showing the old pages until
     * build runs again.
     */
    public HomeAd clearData() {
        if (!mAdData.isEmpty()) {
            mAdData.clear();
        }

        if (!mPageList.isEmpty()) {
            mPageList.clear();
        }
        return this;
    }

    /**
     * Applies the ratio to the guide view at once and stores it for pages that later build calls
     * create, so it must be set before build to affect the pages.
     */
    public HomeAd setImageScale(String imageScale) {
        mImageDimenRatio = imageScale;

        if (mInformationGuildView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mInformationGuildView.getLayoutParams();
            layoutParams.dimensionRatio = mImageDimenRatio;
            mInformationGuildView.setLayoutParams(layoutParams);
        }

        return this;
    }

    public HomeAd setAdClickListener(HomeAdClickListener listener) {
        mHomeAdClickListener = listener;
        return this;
    }

    /**
     * Each page's click passes its own BannerItem to the listener read at click time, so a
     * listener set after build still receives clicks.
     */
    public void build() {
        List<View> viewList = new ArrayList<>();
        Stream.of(mAdData).forEach(item -> {
            HomeAdPage adPage = new HomeAdPage(mContext)
                    .setImageDimenRatio(mImageDimenRatio)
                    .setImage(item.getFeatureImage().getFeatureImageUrl())
                    .setOnClickListener(v -> {
                        if (mHomeAdClickListener != null) {
                            mHomeAdClickListener.onClick(item);
                        }
                    });
            mPageList.add(adPage);
            viewList.add(adPage.getRootLayout());
        });

        mPagerAdapter = new GeneralPagerAdapter(viewList);
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator.setViewPager(mViewPager);

        // With zero or one page there is nothing to page through, so the indicator is hidden.
        if (viewList.size() < 2) {
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
        }

        // Removing a pending tick first stops a second build from running two scroll loops at
        // once.
        if (handler != null) {
            handler.removeMessages(MSG_AUTO_SCROLL);
        }

        // Clearing the pause flag lets a rebuilt banner scroll even if it had been paused.
        isPause = false;
        startAutoScroll();
    }

    //scroll
    private MyHandler handler;
    /**
     * Zero means unset and selects the 5000 ms default; startAutoScroll then stores the value
     * actually used.
     */
    private int intervalInMillis;
    /**
     * Set by pauseAutoScroll and cleared by resumeAutoScroll or build; while it is true,
     * startAutoScroll posts no tick.
     */
    private volatile boolean isPause;
    /**
     * Set once a loop starts with two or more pages; resumeAutoScroll restarts scrolling only when
     * this is true.
     */
    private boolean autoScroll;

    public boolean isPause()
    {
        return this.isPause;
    }

    /**
     * A running loop uses the new value from its next repost, because the handler reads
     * intervalInMillis each time.
     */
    public void setInterval(int interval)
    {
        this.intervalInMillis = interval;
    }

    private void startAutoScroll()
    {
        startAutoScroll(this.intervalInMillis != 0 ? this.intervalInMillis : DEFAULT_INTERNAL_IM_MILLIS);
    }

    private void startAutoScroll(int interval)
    {
        // With one page or none, no loop starts, so a single banner never scrolls.
        if (mPagerAdapter.getCount() <= 1) return;
        this.autoScroll = true;
        this.intervalInMillis = interval;
        // Created on first start. A Handler built with no arguments is tied to the Looper of the
        // thread that creates it, here the caller of build.
        if (this.handler == null)
        {
            this.handler = new MyHandler(this);
        }
        if (!isPause)
        {
            handler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, interval);
        }
    }

    /**
     * Does nothing unless paused. Clears the flag and, if a loop was started before, posts a first
     * tick after the stored interval, or after the default when the interval is 0.
     */
    public void resumeAutoScroll()
    {
        if (!this.isPause)
        {
            return;
        }
        isPause = false;
        if ( this.autoScroll )
        {
            this.startAutoScroll(this.intervalInMillis != 0 ? this.intervalInMillis : DEFAULT_INTERNAL_IM_MILLIS);
        }
    }

    /**
     * Removing the pending tick ends the loop, because each tick is what posts the next one.
     */
    public void pauseAutoScroll()
    {
        if ( this.isPause )
        {
            return;
        }
        this.isPause = true;
        if (this.handler != null)
        {
            this.handler.removeMessages(MSG_AUTO_SCROLL);
        }
    }

    /**
     * Wraps from the last page to the first: with 3 pages at index 2, (2+1) % 3 = 0.
     */
    private void scroll()
    {
        mViewPager.setCurrentItem((mViewPager.getCurrentItem()+1) % mPagerAdapter.getCount(),true);
    }

    public void setCurrentItem(int counter)
    {
        mViewPager.setCurrentItem(counter, true);
    }

    public int getCurrentItem()
    {
        return mViewPager.getCurrentItem();
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_home_ad;
    }

    /**
     * Holds the HomeAd weakly so pending ticks do not keep a discarded view alive. Once the view
     * is gone, messages are ignored and the loop stops.
     */
    private static class MyHandler extends Handler
    {
        private WeakReference<HomeAd> hostWeakReference;

        public MyHandler(HomeAd homeAd)
        {
            hostWeakReference = new WeakReference<>(homeAd);
        }

        @Override
        public void handleMessage(Message msg)
        {
            HomeAd host = hostWeakReference.get();
            if ( host != null )
            {
                switch (msg.what)
                {
                    default:
                        super.handleMessage(msg);
                        break;
                    //直接封裝自己可以響應的 Message
                    case MSG_AUTO_SCROLL://auto scroll my screen.
                        host.scroll();
                        // Reposts itself with the host's current interval, so the loop runs until
                        // its message is removed.
                        sendEmptyMessageDelayed(MSG_AUTO_SCROLL, host.intervalInMillis);
                        break;
                }
            }
        }
    }

    public interface HomeAdClickListener {
        void onClick(BannerItem data);
    }
}
