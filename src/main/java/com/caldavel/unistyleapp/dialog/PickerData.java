/*
 * Bottom-anchored dialog fragment that lets the user pick one entry from a string array with a
 * NumberPicker. newInstance stores the title, the array and the starting index in the arguments,
 * onCreateView reads them and builds the picker, and the picker's change listener keeps selIdx in
 * step with the wheel. Complete passes selIdx to the callback and dismisses; cancel only
 * dismisses.
 */
package com.caldavel.unistyleapp.dialog;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldavel.unistyleapp.R;

import java.lang.reflect.Field;

public class PickerData  extends DialogFragment {

    TextView txtComplete, txtCancel;
    NumberPicker numberPicker;

    String title;
    String[] dataList;
    /**
     * Index into dataList, starting from the argument and updated only when the user moves the
     * wheel.
     */
    int selIdx;
    PickerData.Callback callback;

    public static PickerData newInstance(String title, String[] dataList, int selIdx) {
        PickerData fragment = new PickerData();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("dataList", dataList);
        args.putInt("selIdx", selIdx);

        fragment.setArguments(args);

        return fragment;
    }

    public void setOnCallBack(PickerData.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gravity BOTTOM with MATCH_PARENT width turns the dialog into a full-width panel docked
        // at the bottom of the screen.
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle args = getArguments();

        if (args != null) {
            this.title = args.getString("title");
            this.dataList = args.getStringArray("dataList");
            selIdx = args.getInt("selIdx", 0);
        }

        View view = inflater.inflate(R.layout.dialog_picker_data, container);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtComplete = view.findViewById(R.id.txtComplete);
        txtCancel = view.findViewById(R.id.txtCancel);
        numberPicker = view.findViewById(R.id.numberPicker);

        // Used only when no displayed values are set, as with an empty list, where the single
        // value 0 shows as "00"; a value of 7 would show as "07".
        numberPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d",  value);
            }
        });

        txtTitle.setText(this.title);

        setPcker();
        setEvents();

        return view;
    }

    private void setEvents() {
        txtComplete.setOnClickListener(v -> {
            if (callback != null)
                callback.onCompleteClick(selIdx);
            this.dismiss();
        });
        txtCancel.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    private void setPcker() {
        // An empty array gives a one-value range and no listener, so selIdx keeps its argument
        // value and Complete reports that.
        if (dataList.length == 0) {
            numberPicker.setMaxValue(0);
            numberPicker.setMinValue(0);
            numberPicker.setWrapSelectorWheel(false);
            // Blocking descendant focus stops the picker's inner text field from taking focus and
            // bringing up the keyboard.
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            numberPicker.setOnValueChangedListener(null);
        } else {
            setDividerColor(numberPicker, getResources().getColor(R.color.colorPrimary));
            // A three-entry array gives the range 0 to 2, one value per entry.
            numberPicker.setMaxValue(dataList.length - 1);
            numberPicker.setMinValue(0);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selIdx = newVal;
                }
            });
            // The range is set before the labels because NumberPicker checks that the array covers
            // max minus min plus one values.
            numberPicker.setDisplayedValues(dataList);
            // setValue does not fire the change listener, so selIdx already holds the argument
            // value it sets here.
            numberPicker.setValue(selIdx);

        }
    }

    // Recolours the picker's selection divider through reflection on its private field
    private void setDividerColor(NumberPicker picker, int color) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        // The loop stops at the first match; if the field does not exist nothing changes and the
        // default divider stays.
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public interface Callback {
        void onCompleteClick(int selIdx);
    }


}
