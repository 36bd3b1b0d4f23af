/*
 * Holds one DM's id, name, start and end dates and image list, plus extra fields for app use; it
 * has no methods.
 */
package com.caldavel.unistyleapp.edm;

import java.util.ArrayList;

public class DM {
    // 猶諜ID
    String Dm_ID;
    // 猶諜題目
    String Main_Name;
    // 猶諜起始時間
    String Dm_Start_Date;
    // 猶諜結束時間
    String Dm_End_Date;
    // 猶諜圖片
    ArrayList<ImgUrl> DMImageList;


    // for app extend
    String extend_Main_Name;
    String extend_store;
    String extend_APP_Month_Start;
    String extend_APP_Month_End;
    String extend_cover_img_url;
}
