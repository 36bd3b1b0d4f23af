/*
 * Groups a store's category lists: news categories plus brands by type and by floor.
 */
package com.caldavel.unistyleapp.network.model;

import java.util.ArrayList;

public class StoreCategory {
    public ArrayList<NewsCategory> news;
    public ArrayList<BrandInfo> brand_type;
    public ArrayList<BrandInfo> brand_floor;
}
