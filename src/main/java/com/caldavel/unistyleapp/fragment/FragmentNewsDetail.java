package com.caldavel.unistyleapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.NewsDetailActivity;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.GetNewsDetailCMSRequest;
import com.caldavel.unistyleapp.network.response.NewsDetailResponse;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The news detail inside MainActivity (opened from the home news list): the same views and request
 * as NewsDetailActivity. Back pops it off the stack. An empty title shows the default header.
 */
public class FragmentNewsDetail extends BaseFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_NEWS_ID = "newsId";

    private TextView txtTitle;
    private TextView txtDate;
    private ImageView imgDetail;
    private WebView webviewContent;
    private TextView btnAddToCalendar;

    public static FragmentNewsDetail newInstance(String title, String newsId) {
        FragmentNewsDetail fragment = new FragmentNewsDetail();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_NEWS_ID, newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_news_detail, container, false);
            TextView txtHeaderTitle = rootView.findViewById(R.id.txtTitle);
            txtTitle = rootView.findViewById(R.id.txt_news_detail_title);
            txtDate = rootView.findViewById(R.id.txt_news_detail_date);
            imgDetail = rootView.findViewById(R.id.img_news_detail);
            webviewContent = rootView.findViewById(R.id.web_news_detail_content);
            btnAddToCalendar = rootView.findViewById(R.id.bottombar);

            String title = getArguments().getString(ARG_TITLE);
            if (TextUtils.isEmpty(title)) {
                txtHeaderTitle.setText(R.string.title_news_detail);
            } else {
                txtHeaderTitle.setText(title);
            }
            rootView.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentFragmentManager().popBackStack();
                }
            });
            loadNewsDetail(getArguments().getString(ARG_NEWS_ID));
        }
        return rootView;
    }

    private void loadNewsDetail(String newsId) {
        if (!NetworkManager.isOnline(getContext())) {
            NetworkManager.showNetworkNotAvaliable(getContext());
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
                        if (response.body().getResults() != null) {
                            NewsDetailActivity.showNewsDetail(getContext(), response.body().getResults(), txtTitle,
                                    txtDate, imgDetail, webviewContent, btnAddToCalendar);
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onFailure(Call<NewsDetailResponse> call, Throwable t) {
                if (getContext() != null) {
                    NetworkManager.showNetworkNotAvaliable(getContext());
                }
            }
        });
    }
}
