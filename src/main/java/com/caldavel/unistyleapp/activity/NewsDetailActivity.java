/*
 * Shows one news item. onCreate binds the views, reads the id from the ARG_NEWS_ID extra and
 * fetches the item. A successful response goes through RC.handleCommonRC into the static
 * showNewsDetail, which fills the views and wires the calendar button. The button builds an
 * ACTION_INSERT intent for an all-day event from the item's begin and end dates. The static
 * methods take the context and views as arguments, so they can fill views that this activity does
 * not own.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.NewsDetailItem;
import com.caldavel.unistyleapp.network.request.GetNewsDetailCMSRequest;
import com.caldavel.unistyleapp.network.response.NewsDetailResponse;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One news item (ARG_NEWS_ID) loaded through the CMS news detail request: title, event dates,
 * image and HTML content, and a button that adds the event to the calendar.
 */
public class NewsDetailActivity extends BaseActivity {

    public static final String ARG_NEWS_ID = "arg_news_id";

    /**
     * Milliseconds in 24 hours. It is added to the parsed end date to form the exclusive end of
     * the all-day entry.
     */
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    @BindView(R.id.txtTitle)
    TextView txtHeaderTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txt_news_detail_title)
    TextView txtTitle;
    @BindView(R.id.web_news_detail_content)
    WebView webviewContent;
    @BindView(R.id.txt_news_detail_date)
    TextView txtDate;
    @BindView(R.id.bottombar)
    TextView mBtnAddToCalendar;
    @BindView(R.id.img_news_detail)
    ImageView imgDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Binding must follow setContentView, since it looks up the @BindView ids in the content
        // that was just set.
        ButterKnife.bind(this);

        txtHeaderTitle.setText(R.string.title_news_detail);
        loadNewsDetail(getIntent().getStringExtra(ARG_NEWS_ID));
    }

    private void loadNewsDetail(String newsId) {
        // Offline, no request is made, and the screen shows only its header title.
        if (!NetworkManager.isOnline(mContext)) {
            NetworkManager.showNetworkNotAvaliable(mContext);
            return;
        }
        showProgressDialog();
        new GetNewsDetailCMSRequest(newsId).loadDataFromNetwork().enqueue(new Callback<NewsDetailResponse>() {
            @Override
            public void onResponse(Call<NewsDetailResponse> call, final Response<NewsDetailResponse> response) {
                dismissProgressDialog();
                // A null body, as Retrofit gives for a non-2xx status, ends quietly because the
                // progress dialog is already dismissed.
                if (response.body() == null) {
                    return;
                }
                // onSuccess runs only when handleCommonRC accepts the code. The body is read again
                // inside it, which is why the response parameter is final.
                RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                        // Null results leave the news views empty without any message.
                        if (response.body().getResults() != null) {
                            showNewsDetail(mContext, response.body().getResults(), txtTitle, txtDate, imgDetail,
                                    webviewContent, mBtnAddToCalendar);
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onFailure(Call<NewsDetailResponse> call, Throwable t) {
                dismissProgressDialog();
                NetworkManager.showNetworkNotAvaliable(NewsDetailActivity.this);
            }
        });
    }

    /**
     * Fills the news views; shared with FragmentNewsDetail, which shows the same layout. The
     * calendar button shows only when the news has an event start date.
     */
    public static void showNewsDetail(final Context context, final NewsDetailItem item, TextView txtTitle,
                                      TextView txtDate, ImageView imgDetail, WebView webviewContent,
                                      TextView btnAddToCalendar) {
        txtTitle.setText(item.getTitle());
        txtDate.setText(UniUtility.getDateString(item.getEventBegin()) + " ~ "
                + UniUtility.getDateString(item.getEventEnd()));
        ImageHelper.loadImage(context, imgDetail, item.getFeatureImage().getFeatureImageUrl());
        // A null base URL loads the HTML as a standalone data page, so relative links and image
        // paths in the content have no host to resolve against.
        webviewContent.loadDataWithBaseURL(null, item.getContent(), "text/html", "UTF-8", null);

        // Visibility is set both ways, so a view that was visible for an earlier item is hidden
        // for one without a begin date.
        btnAddToCalendar.setVisibility(TextUtils.isEmpty(item.getEventBegin()) ? View.GONE : View.VISIBLE);
        // Each call sets a new listener, replacing any earlier one, so the button always inserts
        // the item passed most recently.
        btnAddToCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(newCalendarIntent(item));
            }
        });
    }

    /**
     * An all-day calendar entry from event_begin to event_end (dates "yyyy/MM/dd", any time part
     * ignored). The calendar takes an all-day end as exclusive, so one day is added to it.
     */
    private static Intent newCalendarIntent(NewsDetailItem item) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, item.getTitle());
        intent.putExtra(CalendarContract.Events.DESCRIPTION, item.getSummary());
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        try {
            // The begin date is reformatted by getDateString and then parsed back with
            // DEFAULT_DATE_FORMAT, so the two must share one pattern. A mismatch lands in the
            // ParseException branch before any time extra is set.
            long begin = UniUtility.DEFAULT_DATE_FORMAT.parse(UniUtility.getDateString(item.getEventBegin())).getTime();
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
            String end = UniUtility.getDateString(item.getEventEnd());
            // An empty end gives a one-day event, from midnight of the begin day to the next
            // midnight. Otherwise the end day's midnight plus one day is used, so an event ending
            // on day E covers all of E. If only the end fails to parse, the intent keeps the begin
            // time without an end.
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.isEmpty() ? begin + ONE_DAY_MILLIS
                    : UniUtility.DEFAULT_DATE_FORMAT.parse(end).getTime() + ONE_DAY_MILLIS);
        } catch (ParseException e) {
            // Without readable dates the calendar app asks the user for them.
        }
        return intent;
    }

    @OnClick(R.id.imgBack)
    void imgBackClick() {
        finish();
    }
}
