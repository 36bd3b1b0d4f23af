/*
 * Gives each subclass screen one progress dialog, built on first use and shown at most once at a
 * time, plus a helper that logs an analytics event with one labelled string parameter. Subclasses
 * call showProgressDialog before a request and dismissProgressDialog in its callbacks, and
 * onDestroy hides any dialog left open.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.UniUtility;

/**
 * Base of the app's screens: the activity itself as mContext, one shared progress dialog and the
 * analytics event call.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void showProgressDialog() {
        // The dialog is created only once, so every later show and dismiss call acts on the same
        // object.
        if (mProgressDialog == null) {
            mProgressDialog = UniUtility.newCommonProgressDialog(this);
        }
        // Showing a dialog on a finishing activity can fail because its window is going away; the
        // isShowing check keeps repeated calls from showing it again.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // This does nothing when no dialog was ever created or it is already hidden, so callbacks
        // can call it without checking first.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void sendGAEvent(String eventName, String value) {
        Bundle params = new Bundle();
        // The value goes under the key named by the fa_label_name string resource, so changing
        // that resource changes the parameter name every event is logged with.
        params.putString(getString(R.string.fa_label_name), value);
        FirebaseAnalytics.getInstance(this).logEvent(eventName, params);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so it is not left attached to a
        // window that no longer exists.
        dismissProgressDialog();
        super.onDestroy();
    }
}
