/*
 * Fetches news for a category from the CMS, with a full-content flag and a paging offset; all
 * three values are stored at construction and passed unchanged to getNews.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.NewsResponse;

import retrofit2.Call;

public class GetNewsCMSRequest extends UniCMSRequest {

    private String categoryId;
    private boolean isFullContent;
    private int offset;

    public GetNewsCMSRequest(String categoryId, boolean isFullContent, int offset){
        this.categoryId = categoryId;
        this.isFullContent = isFullContent;
        this.offset = offset;
    }

    @Override
    public Call<NewsResponse> loadDataFromNetwork() {
        return getService().getNews(categoryId, isFullContent, offset);
    }
}
