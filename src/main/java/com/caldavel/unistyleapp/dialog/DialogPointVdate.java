/*
 * Dialog fragment that lists bonus points by expiry date in three sections: due within 90 days,
 * within one year, and later. onCreateView reads the list from the arguments, updateList folds it
 * into summaryList, and setView then sorts each folded entry into a section as a
 * ViewPointVdateItem row. The close icon only dismisses, while the query and exchange buttons tell
 * the callback and then dismiss.
 */
package com.caldavel.unistyleapp.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.network.model.BonusSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DialogPointVdate extends DialogFragment {

    /**
     * Written by updateList and read by setView, so updateList must run first.
     */
    private ArrayList<BonusSummary> summaryList;

    private ImageView imgClose;
    private LinearLayout layDay90;
    private LinearLayout layFail;
    private LinearLayout layYear1;
    private LinearLayout layYear2;
    private TextView txtQuery;
    private TextView txtExchange;
    private Callback callback;


    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    /**
     * The list travels as a Serializable argument, so BonusSummary has to be serializable for this
     * to work.
     */
    public static DialogPointVdate newInstance(ArrayList<BonusSummary> list) {
        DialogPointVdate fragment = new DialogPointVdate();
        Bundle args = new Bundle();
        args.putSerializable("summaryList", list);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimationFade;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<BonusSummary> list = null;
        Bundle args = getArguments();
        if (args != null) {
            // The cast is unchecked; a missing or null list becomes an empty one below, which
            // leaves all three sections with their layout defaults.
            list = (ArrayList<BonusSummary>) args.getSerializable("summaryList");
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        // Non-cancelable, so only the three buttons close the dialog.
        setCancelable(false);

        View v = inflater.inflate(R.layout.dialog_point_vdate, container);

        imgClose = v.findViewById(R.id.imgClose);
        layDay90 = v.findViewById(R.id.layDay90);
        layYear1 = v.findViewById(R.id.layYear1);
        layYear2 = v.findViewById(R.id.layYear2);
        txtQuery = v.findViewById(R.id.txtQuery);
        txtExchange = v.findViewById(R.id.txtExchange);

        updateList(list);

        setView();
        setEvents();

        return v;
    }

    private void setEvents() {

        imgClose.setOnClickListener(view -> {
            this.dismiss();
        });

        txtQuery.setOnClickListener(view -> {
            if (callback != null) {
                callback.onQuery();
            }
            this.dismiss();
        });

        txtExchange.setOnClickListener(view -> {
            if (callback != null)
                callback.onExchange();
            this.dismiss();
        });
    }

    // Merges consecutive entries with the same end date, summing their bonus
    private void updateList(ArrayList<BonusSummary> list) {
        summaryList = new ArrayList<>();

        // Tracks the last entry added, so only adjacent entries with the same date are merged; for
        // example, bonuses 10 and 5 on date A followed by 3 on date B give two rows, 15 on A and 3
        // on B, but A, B, A gives three rows.
        BonusSummary item = null;

        for (BonusSummary bonusSummary : list) {
            if (item == null) {
                item = new BonusSummary(bonusSummary.bonus, bonusSummary.end_date);
                summaryList.add(item);
            } else if (item.end_date.equalsIgnoreCase(bonusSummary.end_date)) {
                // Both bonus strings are parsed to double, added and formatted back to a string,
                // so the merged entry keeps a text bonus.
                item.bonus = Utility.decimalFormatPoint.format(Utility.getDouble(item.bonus) + Utility.getDouble(bonusSummary.bonus));
            } else {
                item = new BonusSummary(bonusSummary.bonus, bonusSummary.end_date);
                summaryList.add(item);
            }
        }

    }

    private void setView() {
        // Cutoffs are built as zero-padded yyyy-MM-dd strings so that plain string comparison
        // orders them by date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, 90);
        String day90 = sdf.format(cal1.getTime());
        cal1 = Calendar.getInstance();
        cal1.add(Calendar.YEAR, 1);
        String year1 = sdf.format(cal1.getTime());
        cal1 = Calendar.getInstance();
        cal1.add(Calendar.YEAR, 2);
        String year2 = sdf.format(cal1.getTime());

        boolean clear1 = false;
        boolean clear2 = false;
        boolean clear3 = false;

        for (BonusSummary item : summaryList) {
            ViewPointVdateItem view = new ViewPointVdateItem(getContext());
            view.setDate(item.getEnd_date(), item.getBonus());
            // Slashes become dashes so the end date can be compared with the cutoffs as a string;
            // the row still shows the original text.
            String endDate = item.getEnd_date().replace("/", "-");

            // An end date 30 days ahead is not past day90 and goes to the first section; one 200
            // days ahead falls into the one-year section; anything after year1 goes to the last.
            if (endDate.compareTo(day90) <= 0) {
                // layDay90
                if (!clear1) {
                    layDay90.removeAllViews();
                    clear1 = true;
                }
                layDay90.addView(view);
            } else if (endDate.compareTo(year1) <= 0) {
                // layYear1
                if (!clear2) {
                    layYear1.removeAllViews();
                    clear2 = true;
                }
                layYear1.addView(view);

            } else {
                // layYear2
                if (!clear3) {
                    layYear2.removeAllViews();
                    clear3 = true;
                }
                layYear2.addView(view);
            }

        }
    }

    /**
     * Both methods are called just before the dialog dismisses itself.
     */
    public interface Callback {
        void onQuery();

        void onExchange();
    }
}
