/*
 * Same shape as BrandSearchBody but keyed by brand_floor_category_ids, and the list is kept by
 * reference, not copied.
 */
package com.caldavel.unistyleapp.network.requestbody;

import java.util.List;

public class FloorSearchBody {
    private List<String> brand_floor_category_ids;
    /**
     * full_content and offset are package-private.
     */
    boolean full_content;
    int offset;
/*
    request_body:
    brand_floor_category_ids
    full_content
    offset*/

    public FloorSearchBody(List<String> brand_floor_category_ids, boolean full_content, int offset) {
        this.brand_floor_category_ids = brand_floor_category_ids;
        this.full_content = full_content;
        this.offset = offset;
    }

}
