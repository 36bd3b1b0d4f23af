/*
 * Looks up brands by one brand id on the CMS service, with a full-match flag and an offset.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.BrandSearchBody;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BrandSearchRequest extends UniCMSRequest {


    private BrandSearchBody mRequestBody;

    public BrandSearchRequest(String brandId, boolean fullMatch, int offset){
        // The body takes a list, so the single id is wrapped in a new one-element list; a null id
        // becomes a list holding null.
        List<String> brandIdArray = new ArrayList<>();
        brandIdArray.add(brandId);

        mRequestBody = new BrandSearchBody(brandIdArray, fullMatch, offset);
    }

    @Override
    public Call<BrandSearchResponse> loadDataFromNetwork() {
        return getService().getBrandSearch(mRequestBody);
    }
}
