/*
 * Holds a reply made of a response code, a message and a nested list of EDMListInfo entries.
 */
package com.caldavel.unistyleapp.edm.edmnetwork;

import com.caldavel.unistyleapp.edm.EDMListInfo;

import java.util.ArrayList;

public class EDMListResponse
{
    public String RC; //reponse code
    public String RM; //reponse message
    private Results results;

	public EDMListResponse()
	{
	}

	/**
	 * Null when results or its list is missing; otherwise the nested list itself.
	 */
	public ArrayList<EDMListInfo> getEDMList()
	{
		return results != null && results.edm_info!=null ? results.edm_info:null;
	}

    private class Results {
        private ArrayList<EDMListInfo> edm_info; //EDM連結列表
    }
}
