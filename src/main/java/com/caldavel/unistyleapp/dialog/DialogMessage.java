/*
 * Non-cancelable message dialog with an optional title and up to two buttons, all fixed in the
 * constructor. The message can be shown as plain text or parsed as HTML. A button is shown only
 * when its label is non-null, and each shown button tells the callback and then dismisses.
 */
package com.caldavel.unistyleapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

public class DialogMessage extends Dialog {

    TextView txtTitle;
    TextView txtMessage;
    TextView txtConfirm;
    TextView txtCancel;

    CallBack callBack;


    public DialogMessage(Activity context, String title, String message, boolean isHtml, String confirm, String cancel, CallBack callback) {
        super(context, R.style.CustomDialogTheme);
        // Immersive sticky mode with a hidden navigation bar keeps the system bars out of view
        // while the dialog is on screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        this.callBack = callback;

        setContentView(R.layout.dialog_message);
        setCancelable(false);

        txtTitle = findViewById(R.id.txtTitle);
        txtMessage = findViewById(R.id.txtMessage);
        txtConfirm = findViewById(R.id.txtConfirm);
        txtCancel = findViewById(R.id.txtCancel);


        if (isHtml) {
            // API 24 added the flag-taking fromHtml overload; older versions fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                txtMessage.setText( Html.fromHtml(message,Html.FROM_HTML_MODE_LEGACY));
            } else {

                txtMessage.setText(Html.fromHtml(message));
            }
        } else {
            txtMessage.setText(message);
        }

        // Only null hides the title; an empty string still shows an empty title row.
        if (title != null) {
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        // Both buttons start hidden and are turned on only for non-null labels; with both labels
        // null there is no button, and since the dialog is not cancelable only a dismiss() from
        // code closes it.
        txtConfirm.setVisibility(View.GONE);
        txtCancel.setVisibility(View.GONE);

        if (confirm != null) {
            txtConfirm.setText(confirm);
            txtConfirm.setVisibility(View.VISIBLE);
            txtConfirm.setOnClickListener(v -> {
                if (callBack != null)
                    callBack.onConfirm();

                DialogMessage.this.dismiss();
            });
        }

        if (cancel != null) {
            txtCancel.setText(cancel);
            txtCancel.setVisibility(View.VISIBLE);

            txtCancel.setOnClickListener(v -> {
                if (callBack != null)
                    callBack.onCancel();

                DialogMessage.this.dismiss();
            });
        }

    }

    public interface CallBack {
        void onConfirm();
        void onCancel();
    }

}
