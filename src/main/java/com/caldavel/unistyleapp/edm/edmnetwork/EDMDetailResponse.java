/*
 * Holds a reply made of a response code, a message and a results object that nests one
 * EDMDetailInfo, whose image links getEDMImage returns.
 */
package com.caldavel.unistyleapp.edm.edmnetwork;

import java.util.List;

public class EDMDetailResponse {
    public String RC; //reponse code
    public String RM; //reponse message
    public Results results;

    public List<String> getEDMImage()
    {
        return results.edm_images_info.images != null?results.edm_images_info.images:null;
    }

    public class Results {
        public EDMDetailInfo edm_images_info;
    }


}
