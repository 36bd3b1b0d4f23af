/*
 * Searches brands by keyword on the CMS service, with a flag for full matching.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.BrandKeywordSearchBody;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;

import retrofit2.Call;

public class BrandKeyWordSearchRequest extends UniCMSRequest {


   private BrandKeywordSearchBody mRequestBody;
   private int offset = 0;

    public BrandKeyWordSearchRequest(String keyword, boolean fullMatch){
        // The offset field's initializer runs before this constructor body, so the request always
        // starts at offset 0.
        mRequestBody = new BrandKeywordSearchBody(keyword, fullMatch, offset);
    }


    @Override
    public Call<BrandSearchResponse> loadDataFromNetwork() {
        return getService().getBrandKeywordSearch(mRequestBody);
    }
}
