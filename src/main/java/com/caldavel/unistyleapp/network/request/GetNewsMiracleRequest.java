/*
 * Fetches a page of news through the UniMiraclRequest service; fun, username, page number and page
 * size go into one body sent to getMRNews.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.GetMrNewsBody;
import com.caldavel.unistyleapp.network.response.MrNewsResponse;

import retrofit2.Call;

public class GetNewsMiracleRequest extends UniMiraclRequest {

    private GetMrNewsBody getMrNewsBody;

    public GetNewsMiracleRequest(String fun, String username, int pageNo, String pageSize){
        // Page number is an int while page size arrives as a String, and both are stored as given.
        getMrNewsBody = new GetMrNewsBody(fun, username, pageNo, pageSize);
    }

    @Override
    public Call<MrNewsResponse> loadDataFromNetwork() {
        return getService().getMRNews(getMrNewsBody);
    }
}
