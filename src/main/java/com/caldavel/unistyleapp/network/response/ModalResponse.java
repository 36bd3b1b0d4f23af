/*
 * Exposes a reply's results block, which holds whole-screen ad entries and a flag for showing
 * them. The outer getter may return null, but the ad list getter never does.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.HomeAdWholeInfo;

import java.util.ArrayList;
import java.util.List;

public class ModalResponse extends RcRm {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<HomeAdWholeInfo> home_ad_whole_info;
        private boolean is_show_whole_ad;

        public List<HomeAdWholeInfo> getHome_ad_whole_info() {
            // Each null case returns a fresh empty list, so items added to it are not stored back
            // in the results.
            if (home_ad_whole_info == null) {
                return new ArrayList<>();
            }
            return home_ad_whole_info;
        }

        public boolean isIs_show_whole_ad() {
            return is_show_whole_ad;
        }
    }

}
