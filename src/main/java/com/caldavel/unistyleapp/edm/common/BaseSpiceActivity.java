/*
 * Base activity that logs its entry, calls the subclass's initViews during onCreate, and shows a
 * shared progress overlay while at least one caller has asked for it. showProgress and
 * dismissProgress share the progressEnvokers set. The first caller to register shows the overlay,
 * and removing the last one hides it, so each show must be paired with a dismiss that passes the
 * same object.
 */
package com.caldavel.unistyleapp.edm.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.Logger;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BaseSpiceActivity extends FragmentActivity {
    protected boolean enableLocationAPI;
    protected boolean enableWeatherAPI;
    protected boolean enableMovieAPI;
    protected boolean enableAmbassadorMovieAPI;
    protected boolean enableParkingAPI;
    @BindView(R.id.big_progress_bar)
    public ViewGroup progressBar;
    /**
     * This is a set, so calling showProgress twice with the same object needs only one
     * dismissProgress to clear it.
     */
    protected CopyOnWriteArraySet progressEnvokers = new CopyOnWriteArraySet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("enter "+getClass().getName());
        super.onCreate(savedInstanceState);
        // initViews runs after super.onCreate, so the activity is already set up when subclasses
        // build their views.
        initViews();
    }

    protected abstract void initViews();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected synchronized void showProgress(Object envoker) {
        // The overlay is only shown when the set goes from empty to non-empty. If the view has not
        // been bound, only the caller is recorded.
        if (progressEnvokers.isEmpty() && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressEnvokers.add(envoker);
    }

    protected synchronized void dismissProgress(Object envoker) {
        progressEnvokers.remove(envoker);
        if (progressEnvokers.isEmpty() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
