/*
 * Turns the config_info list of a config reply into a new ArrayList of fresh ConfigInfoItem
 * copies.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.ConfigInfoItem;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse extends RcRm {
	private Results results;
	
	public ArrayList<ConfigInfoItem> getConfigInfoList() {
		ArrayList<ConfigInfoItem> configList = new ArrayList<ConfigInfoItem>();
		// With no results or no config_info, the loop is skipped and an empty list, never null, is
		// returned. Each copy takes the edit time, image, key, sorting rank, title, type and value
		// of its source.
		if (results != null && results.config_info != null)
			for (int i = 0; i < results.config_info.size(); i++) {
				ConfigInfoItem basic = results.config_info.get(i);
				ConfigInfoItem item = new ConfigInfoItem();
				item.setEdit_datetime(basic.getEdit_datetime());
				item.setImage(basic.getImage());
				item.setKey(basic.getKey());
				item.setSorting_rank(basic.getSorting_rank());
				item.setTitle(basic.getTitle());
				item.setType(basic.getType());
				item.setValue(basic.getValue());
				configList.add(item);
			}
		return configList;
	}

	@SuppressWarnings("unused")
	public class Results {
		private List<ConfigInfoItem> config_info;
	}
}
