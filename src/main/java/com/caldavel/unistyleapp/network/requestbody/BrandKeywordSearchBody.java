/*
 * Holds a brand keyword search: the keyword, a full_content flag and an int offset.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class BrandKeywordSearchBody {
    public BrandKeywordSearchBody(String keyword, boolean full_content, int offset) {
        this.keyword = keyword;
        this.full_content = full_content;
        this.offset = offset;
    }

    private String keyword;
    /**
     * full_content and offset are package-private, unlike keyword.
     */
    boolean full_content;
    int offset;
/*
    request_body:
    keyword
    full_content
    offset*/
    }
