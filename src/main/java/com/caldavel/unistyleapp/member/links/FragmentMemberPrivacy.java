/*
 * Shows a title, a back button that pops the parent fragment manager's back stack, and a WebView
 * filled with HTML text from GeneralSetting.
 */
package com.caldavel.unistyleapp.member.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.utilities.GeneralSetting;

/**
 * The card member rights (卡友權益): the HTML the config holds under the card privacy key.
 */
public class FragmentMemberPrivacy extends BaseFragment {

    ImageView imgBack;
    WebView webview;
    TextView txtTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused when the fragment comes back from the back stack, so the page is
        // not loaded again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_privacy, container, false);
            ButterKnife.bind(this, rootView);
            txtTitle.setText(R.string.member_privacy_title);
            imgBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());
            String html = new GeneralSetting(getContext()).getCardPrivacyId();
            // The setting is the markup itself, not a URL. With a null base URL, relative links
            // and images in it cannot resolve.
            webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        return rootView;
    }
}
