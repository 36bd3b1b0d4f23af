package com.caldavel.unistyleapp.activity;

import android.os.Bundle;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

/**
 * Shown when a brand keyword search finds nothing. The nav bar's back button returns to the
 * search.
 */
public class SearchEmptyResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_empty_result);
        ((NavBar) findViewById(R.id.navbar)).setTitle(R.string.title_search_result);
    }
}
