/*
 * Fragment-based dialog that shows an optional title and a message with a confirm button and,
 * unless it is built in single-button mode, a cancel button. newInstance puts the texts and the
 * mode into the fragment arguments, and onCreateView reads them back and shapes the layout.
 * Confirm tells the registered callback and then closes the dialog; cancel only closes it.
 */
package com.caldavel.unistyleapp.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldavel.unistyleapp.R;

public class DialogConfirm extends DialogFragment {

    LinearLayout layFail;
    TextView txtTitle, txtMessage, txtConfirm, txtCancel;
    Callback callback;

    /**
     * Values go into the arguments Bundle rather than fields because the framework restores
     * arguments when it recreates the fragment; isConfirm true means a confirm-only dialog.
     */
    public static DialogConfirm newInstance(String title, String message, boolean isConfirm) {
        DialogConfirm fragment = new DialogConfirm();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("isConfirm", isConfirm);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The callback is held only in this instance's field, so a recreated fragment has none until
     * it is set again; a null callback is skipped on confirm.
     */
    public void setOnCallBack(Callback callback) {
        this.callback = callback;

    }

    /**
     * By this point the dialog exists, so getDialog() has a window; the transparent background
     * leaves only the layout's own shape visible.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimationFade;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String title = "" , message = "";
        boolean isConfirm = false;
        // Back press and outside touches do not close the dialog, so the buttons are the only way
        // out.
        setCancelable(false);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title", "");
            message = args.getString("message", "");
            isConfirm = args.getBoolean("isConfirm", false);
        }

        View v = inflater.inflate(R.layout.dialog_confirm, container);

        txtTitle = v.findViewById(R.id.txtTitle);
        txtMessage = v.findViewById(R.id.txtMessage);
        txtConfirm = v.findViewById(R.id.txtConfirm);
        txtCancel = v.findViewById(R.id.txtCancel);
        View viewLine = v.findViewById(R.id.viewLine);

        // A missing arguments Bundle also leaves the title as "", so the title row is hidden in
        // that case as well.
        if (title.length() == 0) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
        }

        txtMessage.setText(message);

        // In single-button mode the divider beside cancel is hidden too, so no stray line is left
        // next to confirm.
        if (isConfirm) {
            txtCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }


        setEvents();

        return v;
    }

    private void setEvents() {
        txtCancel.setOnClickListener(v -> {
            this.dismiss();
        });

        txtConfirm.setOnClickListener(v -> {
            // The callback runs before dismiss, while the fragment is still attached.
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
