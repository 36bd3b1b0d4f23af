/*
 * Holds one EDM's detail fields, set directly through public fields, for example by EdmResponse.
 * The getters turn a null title or subtitle into "" and an empty image list into null.
 */
package com.caldavel.unistyleapp.edm.edmnetwork;

import java.util.ArrayList;

public class EDMDetailInfo
{
    public int edm_id;          //EDM ID
    public String title = "";        //標題
    public String subtitle = "";     //內容
    public String cover_img_url;//封面圖連結
    public String store_name;   //賣家店名
    public ArrayList<String> images; //圖片連結

    public EDMDetailInfo()
    {
    }

    public String getTitle()
    {
        return title != null?title:"";
    }

    public String getSubtitle()
    {
        return subtitle != null?subtitle:"";
    }

    /**
     * Callers need only one null check: a missing list and an empty list both come back as null.
     */
    public ArrayList<String> getImages()
    {
        return images!=null && images.size()>0?images:null;
    }

}
