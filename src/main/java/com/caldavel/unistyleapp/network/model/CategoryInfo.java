/*
 * Two package-private BrandInfo lists with no accessors, so only same-package code or reflection
 * reads them.
 */
package com.caldavel.unistyleapp.network.model;

import java.util.List;

public class CategoryInfo {

    List<BrandInfo> brand_type;
    List<BrandInfo> brand_floor;

}
