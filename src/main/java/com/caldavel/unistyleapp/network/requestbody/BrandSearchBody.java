/*
 * Carries a list of brand type category ids plus full_content and offset for a brand search.
 */
package com.caldavel.unistyleapp.network.requestbody;

import java.util.List;

public class BrandSearchBody {
    public BrandSearchBody(List<String> brand_type_category_ids, boolean full_content, int offset) {
        // The list is stored by reference, so later changes to the caller's list show up in this
        // body.
        this.brand_type_category_ids = brand_type_category_ids;
        this.full_content = full_content;
        this.offset = offset;
    }

    private List<String> brand_type_category_ids;
    boolean full_content;
    int offset;
/*
    request_body:
    brand_type_category_ids
    full_content
    offset*/
    }
