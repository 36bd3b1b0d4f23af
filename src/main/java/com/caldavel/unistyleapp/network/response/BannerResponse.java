/*
 * Reads a home banner reply and turns its list into fresh BannerItem copies for the caller. No
 * code here assigns results, so getBannerList returns an empty list when results or its
 * home_ad_info list is absent.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.BannerItem;
import com.caldavel.unistyleapp.network.model.FeatureImage;

import java.util.ArrayList;
import java.util.List;

public class BannerResponse extends RcRm {
	private Results results;

	public List<BannerItem> getBannerList() {
		List<BannerItem> bannerList = new ArrayList<>();
		if (results != null && results.home_ad_info != null) {
			for (int i = 0; i < results.home_ad_info.size(); i++) {
				BannerItem basic = results.home_ad_info.get(i);
				BannerItem item = new BannerItem();
				item.setId(basic.getId());
				item.setEdit_datetime(basic.getEditDatetime());
				// Builds a new FeatureImage from the source's width, height and URL instead of
				// reusing the parsed object, calling getFeatureImage three times on the source
				// item.
				item.setFeature_image(new FeatureImage(basic.getFeatureImage().getWidth(), basic.getFeatureImage()
						.getHeight(), basic.getFeatureImage().getFeatureImageUrl()));
				item.setOffline_datetime(basic.getOfflineDatetime());
				item.setOnline_datetime(basic.getOnlineDatetime());
				item.setRedirect_enable(basic.isRedirectEnable());
				item.setRedirect_url(basic.getRedirectURL());
				item.setCreateBy(basic.getCreateBy());
				bannerList.add(item);
			}
		}
		return bannerList;
	}

	@SuppressWarnings("unused")
	private class Results {
		private List<BannerItem> home_ad_info;
	}
}
