/*
 * Extends RcRm with a brand list nested under results and a next offset that starts at -1.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.response.RcRm;

import java.util.List;

public class BrandSearchResponse extends RcRm {
    private int next = -1;

    public List<BrandInfo> getBrandInfoList() {
        // A null results gives null, so callers must null-check before iterating.
        if (results == null) {
            return null;
        } else {
            return results.brand_info;
        }
    }
    public int getNextOffset() {
        return next;
    }

    private Results results;
    private class Results {
        List<BrandInfo> brand_info;
    }

}
