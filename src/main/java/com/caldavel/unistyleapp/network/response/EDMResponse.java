/*
 * Turns an EDM list reply into EDMListInfo entries. getEDMList walks results.edm_info in order
 * and, for each entry, fills a list item and a nested EDMDetailInfo with the same id, title,
 * summary and cover URL. It then calls getEDMImage with that entry's index to collect its page
 * image URLs. getTitle reads one entry's title by index, and both index lookups catch
 * IndexOutOfBoundsException, falling back to an empty list or null.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.edm.EDMListInfo;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;
import com.caldavel.unistyleapp.network.model.FeatureImage;

import java.util.ArrayList;
import java.util.List;

public class EDMResponse extends RcRm {
	private Results results;
	private int next;

	@SuppressWarnings("unused")
	public class EdmInfo {
		private int id;
		private String store_id;
		private String online_datetime;
		private String offline_datetime;
		private String edit_datetime;
		private String title;
		private String summary;
		private String publish_status;
		private int sorting_rank;
		private FeatureImage feature_image;
		private List<EdmImageInfo> edm_image_info;
	}


	@SuppressWarnings("unused")
	public class EdmImageInfo {
		private int id;
		private int edm_id;
		private String store_id;
		private String online_datetime;
		private String offline_datetime;
		private String edit_datetime;
		private String publish_status;
		private FeatureImage feature_image;

	}

	public class Results {
		private List<EdmInfo> edm_info;
	}

	public ArrayList<EDMListInfo> getEDMList() {
		ArrayList<EDMListInfo> dataList = new ArrayList<>();
		if (results != null && results.edm_info != null) {
			for (int i = 0; i < results.edm_info.size(); i++) {
				EdmInfo basic = results.edm_info.get(i);
				EDMListInfo item = new EDMListInfo();
				//EDM List
				item.edm_id = basic.id;
				item.title = basic.title;
				item.subtitle = basic.summary;
				// The cover URL is set only when a feature image exists; otherwise image_url keeps
				// the default that EDMListInfo gives it.
				if (basic.feature_image != null) {
					item.image_url = basic.feature_image.getFeatureImageUrl();
				}

				//EDM detail
				EDMDetailInfo detailInfo = new EDMDetailInfo();
				if (basic.feature_image != null) {
					detailInfo.cover_img_url = basic.feature_image.getFeatureImageUrl();
				}
				detailInfo.title = basic.title;
				detailInfo.subtitle = basic.summary;
				detailInfo.edm_id = basic.id;
				// Passes the loop index i, so getEDMImage looks up the same entry again in
				// results.edm_info.
				detailInfo.images = getEDMImage(i);

				//Set data
				item.dm = detailInfo;
				dataList.add(item);
			}
		}
		return dataList;
	}

	public ArrayList<String> getEDMImage(int pos) {
		ArrayList<String> imageList = new ArrayList<String>();
		try {
			if(results.edm_info == null)
				return imageList;
			if (results.edm_info.get(pos).edm_image_info == null)
				return imageList;

			// Keeps the source order and skips image records that have no feature image. For
			// example, three records where the second has none give a list of two URLs.
			for (EdmImageInfo info : results.edm_info.get(pos).edm_image_info) {
				if (info.feature_image == null) {
					continue;
				}
				imageList.add(info.feature_image.getFeatureImageUrl());
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return imageList;
	}

	/**
	 * Returns null when results or edm_info is missing, or when pos is outside the list.
	 */
	public String getTitle(int pos){
		String title = null;

		try {
			if(results != null && results.edm_info != null)
				title = results.edm_info.get(pos).title;
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		return title;
	}
}
