/*
 * Base for brand screens that place a search button in their navigation bar; the inner
 * RightNavView class supplies that button.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;

public abstract class BrandSearchBaseActivity extends BaseActivity {

    protected class RightNavView {

        @BindView(R.id.btn_nav_search)
        ImageButton btnNavSearch;

        public View view;
        private BrandSearchBaseActivity activity;

        public RightNavView(BrandSearchBaseActivity activity) {
            // Inflated with no parent, so the caller must add view to a container, as
            // BrandTabListActivity does with its nav bar.
            view = LayoutInflater.from(activity).inflate(R.layout.view_nav_search, null);
            this.activity = activity;

            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.btn_nav_search)
        public void search() {
            Intent intent = new Intent(activity, BrandSearchActivity.class);
            // Because RightNavView is an inner class, this startActivity call goes to the
            // enclosing activity.
            startActivity(intent);
        }
    }
}
