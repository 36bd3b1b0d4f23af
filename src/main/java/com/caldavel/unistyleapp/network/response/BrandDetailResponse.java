/*
 * Holds a parsed brand detail reply; its public results object exposes most fields directly.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.CategoryInfo;
import com.caldavel.unistyleapp.network.model.FeatureImage;
import com.caldavel.unistyleapp.network.model.Tel;

public class BrandDetailResponse extends RcRm{
	public Results results;
	
	@SuppressWarnings("unused")
	public class Results {
		public String id;
		private CategoryInfo category_info;
		private FeatureImage feature_image;
		public String online_datetime;
		public String offline_datetime;
		public String edit_datetime;
		public String title;
		public boolean sticky;

		public String url = null;
		public int read_count;
		public String floor;
		public String code;
		public String summary;
		public String content;
		public String publish_status;
		public String share_text;
		public Tel tel;

		/**
		 * Returns a new empty FeatureImage when none was parsed, so callers need no null check.
		 * The new object is not stored, so each call on a missing image makes another;
		 * getCategoryInfo works the same way.
		 */
		public FeatureImage getFeatureImage() {
			return feature_image == null ? new FeatureImage() : feature_image;
		}

		public CategoryInfo getCategoryInfo() {
			return category_info == null ? new CategoryInfo() : category_info;
		}
	}
}
