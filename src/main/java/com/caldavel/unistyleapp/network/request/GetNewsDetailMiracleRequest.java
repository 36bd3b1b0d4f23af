/*
 * Fetches one news detail through the UniMiraclRequest service; fun, username, language code,
 * brief id and brief type are packed into one body at construction and sent to getMRNewsDetail.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.GetMrNewsDetailBody;
import com.caldavel.unistyleapp.network.response.MrNewsDetailResponse;

import retrofit2.Call;

public class GetNewsDetailMiracleRequest extends UniMiraclRequest {

    private GetMrNewsDetailBody getMrNewsDetailBody;

    public GetNewsDetailMiracleRequest(String fun, String username, int lang, String briefId, int briefTp){
        getMrNewsDetailBody = new GetMrNewsDetailBody(fun, username, lang, briefId, briefTp);
    }


    @Override
    public Call<MrNewsDetailResponse> loadDataFromNetwork() {
        return getService().getMRNewsDetail(getMrNewsDetailBody);
    }
}
