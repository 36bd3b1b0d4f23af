/*
 * Builds one StoreInfo from the first entry of a store reply's list. A missing results block gives
 * null, and a present block with a null list gives a new StoreInfo with no fields set. Otherwise
 * the first entry's values are copied onto the new object and any later entries are ignored.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.StoreInfo;

import java.util.List;

public class StoreResponse extends RcRm {
    private Results results;

    public StoreInfo getStoreInfo() {
        // Created before the checks, so it is the object returned empty when store_info is null.
        StoreInfo storeInfo = new StoreInfo();
        if (results == null) {
            return null;
        }

        if (results.store_info != null) {
            StoreInfo firstStoreInfo = results.store_info.get(0);
            storeInfo.id = firstStoreInfo.id;
            storeInfo.code = firstStoreInfo.code;
            storeInfo.title = firstStoreInfo.title;
            storeInfo.summary = firstStoreInfo.summary;
            storeInfo.content = firstStoreInfo.content;
            storeInfo.sorting_rank = firstStoreInfo.sorting_rank;
            storeInfo.read_count = firstStoreInfo.read_count;
            // These values go in through setters, while the plain fields above are assigned
            // directly.
            storeInfo.setFeature_image(firstStoreInfo.getFeature_image());
            storeInfo.setAddress(firstStoreInfo.getAddress());
            storeInfo.setCategory(firstStoreInfo.getCategory());
            storeInfo.setLocation(firstStoreInfo.getLocation());
            storeInfo.setTel(firstStoreInfo.getTel());
        }

        return storeInfo;
    }


    public class Results {
        private List<StoreInfo> store_info ;
    }
}
