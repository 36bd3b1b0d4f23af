/*
 * Searches the CMS by floor, with a full-match flag and an offset; one constructor takes a single
 * floor and the other a list, and both build the same body type sent to getFloorSearch.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;
import com.caldavel.unistyleapp.network.requestbody.FloorSearchBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FloorSearchRequest extends UniCMSRequest {

    private FloorSearchBody mRequestBody;

    public FloorSearchRequest(String floor, boolean fullMatch, int offset){
        // A single floor is wrapped in a one-element list so both constructors produce the same
        // shape of body.
        List<String> floorTypeArray = new ArrayList<>();
        floorTypeArray.add(floor);

        mRequestBody = new FloorSearchBody(floorTypeArray, fullMatch, offset);
    }

    public FloorSearchRequest(List<String> floor, boolean fullMatch, int offset){
        mRequestBody = new FloorSearchBody(floor, fullMatch, offset);
    }


    @Override
    public Call<BrandSearchResponse> loadDataFromNetwork() {
        return getService().getFloorSearch(mRequestBody);
    }
}
