/*
 * Plain Dialog whose whole setup happens in the constructor: it inflates the layout, fills title,
 * message and button labels, and wires the buttons. A null or empty title hides the title row, and
 * a null or empty cancel label hides both the cancel button and its divider, leaving a single
 * confirm button. Each button tells the callback, if one is set, and then dismisses.
 */
package com.caldavel.unistyleapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

public class DialogConfirmDlg extends Dialog {

    TextView txtTitle;
    TextView txtMessage;
    TextView txtConfirm;
    TextView txtCancel;

    Callback callback;
    /**
     * setOnCallBack and setCallback both replace the same field, so whichever is called last wins
     * over the constructor's callback.
     */
    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DialogConfirmDlg(Context context, String title, String message, String confirm, String cancel, Callback callback) {
        super(context, R.style.CustomDialogThemeDlg);
        this.callback = callback;

        setContentView(R.layout.dialog_confirm_dlg);
        // Not cancelable, so back press and outside taps do nothing; only the buttons close it.
        setCancelable(false);

        txtTitle = findViewById(R.id.txtTitle);
        txtMessage = findViewById(R.id.txtMessage);
        txtConfirm = findViewById(R.id.txtConfirm);
        txtCancel = findViewById(R.id.txtCancel);
        View viewLine = findViewById(R.id.viewLine);

        if (title == null || title.length() == 0) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
        }

        txtMessage.setText(message);
        txtConfirm.setText(confirm);
        if (cancel == null || cancel.length() == 0) {
            txtCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            txtCancel.setText(cancel);
        }

        setEvents();

    }

    private void setEvents() {
        txtCancel.setOnClickListener(v -> {
            // Unlike confirm, this branch reports onCancel before closing.
            if (this.callback != null)
                this.callback.onCancel();

            this.dismiss();
        });

        txtConfirm.setOnClickListener(v -> {
            if (this.callback != null)
                this.callback.onConfirm();
            this.dismiss();
        });
    }

    public interface Callback {
        void onConfirm();
        void onCancel();
    }
}
