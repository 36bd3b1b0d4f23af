/*
 * Converts a reply that lists EDMs and their image entries into EDMListInfo objects. The reply
 * nests results, then one EdmInfo per EDM, and each EdmInfo has a feature image and EdmImageInfo
 * entries. getEDMList walks the EdmInfo entries in order and passes each index to getEDMImage to
 * gather that EDM's image links. A missing results object or list gives an empty list or null, and
 * an out-of-range index is caught and printed.
 */
package com.caldavel.unistyleapp.edm.edmnetwork;

import com.caldavel.unistyleapp.edm.EDMListInfo;
import com.caldavel.unistyleapp.network.model.FeatureImage;

import java.util.ArrayList;
import java.util.List;

public class EdmResponse {

    public String RC; //reponse code
    public String RM; //reponse message
    private Results results;
    private int next;

    public EdmResponse()
    {
    }

    /**
     * Builds a fresh list on every call, which is empty rather than null when nothing is present.
     * Each item gets id, title and summary twice: once on itself and once on a new EDMDetailInfo
     * in dm. The feature image URL serves as both the list image and the detail cover.
     */
    public ArrayList<EDMListInfo> getEDMList()
    {
        ArrayList<EDMListInfo> edmList = new ArrayList<>();

        if (results != null && results.edm_info != null) {
            for (int i = 0; i < results.edm_info.size(); i++)
            {
                EdmInfo info = results.edm_info.get(i);
                EDMListInfo edmInfo = new EDMListInfo();
                edmInfo.edm_id = info.id;
                edmInfo.title = info.title;
                edmInfo.subtitle = info.summary;
                edmInfo.image_url = info.feature_image.getFeatureImageUrl(); //封面圖
                edmInfo.dm = new EDMDetailInfo();
                edmInfo.dm.cover_img_url = info.feature_image.getFeatureImageUrl();
                edmInfo.dm.title = info.title;
                edmInfo.dm.subtitle = info.summary;
                edmInfo.dm.edm_id = info.id;
                // Index i is this EDM's own position, so the images belong to it. With no image
                // entries this yields an empty list, which EDMDetailInfo.getImages reports as
                // null.
                edmInfo.dm.images = getEDMImage(i);
                edmList.add(edmInfo);
            }
        }
        return edmList;
    }

    /**
     * Gathers the feature image URL of each image entry of the EDM at edmIndex, skipping entries
     * that have no feature image. An out-of-range index is caught, so with 3 EDMs, index 3 returns
     * [].
     */
    public ArrayList<String> getEDMImage(int edmIndex)
    {
        // edm_image_info
        ArrayList<String> imgUrlList= new ArrayList<>();
        try {
            if (results.edm_info != null && results.edm_info.get(edmIndex).edm_image_info != null) {
                for (EdmImageInfo imageInfo : results.edm_info.get(edmIndex).edm_image_info) {
                    if (imageInfo.feature_image != null)
                        imgUrlList.add(imageInfo.feature_image.getFeatureImageUrl());
                }
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return imgUrlList;
    }

    /**
     * Null when results or the list is missing or the index is out of range; otherwise that EDM's
     * title, which may itself be null.
     */
    public String getTitle(int edmIndex){
        try {
            return results != null && results.edm_info != null ? results.edm_info.get(edmIndex).title : null;
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return null;
    }

    public class Results {
        private List<EdmInfo> edm_info;
    }

    /**
     * One EDM in the reply; only edm_image_info, feature_image, title, summary and id are read
     * here.
     */
    public class EdmInfo {
        private List<EdmImageInfo> edm_image_info;
        private FeatureImage feature_image;
        private String title;
        private String summary;
        private int sorting_rank;
        private int id;
        private String store_id;
        private String publish_status;
        private String online_datetime;
        private String offline_datetime;
        private String edit_datetime;
    }

    /**
     * One image entry of an EDM; only feature_image is read.
     */
    public class EdmImageInfo {
        private FeatureImage feature_image;
        private int id;
        private int edm_id;
        private String store_id;
        private String publish_status;
        private String online_datetime;
        private String offline_datetime;
        private String edit_datetime;
    }
}
