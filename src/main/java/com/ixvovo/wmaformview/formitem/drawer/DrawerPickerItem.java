/*
 * A drawer row with title and content text that expands, when tapped, to reveal two linked number
 * pickers. setPickerOptions fills the first picker from options1 and builds option2Arrays so that
 * each first-level index has its own list for the second picker. Turning the first wheel swaps in
 * the matching list and resets the second wheel to index 0. Both wheels store their positions in
 * option1Index and option2Index and report them to the optional OnPickerSelectListener.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DrawerPickerItem extends FormItemView {

    private ConstraintLayout wholeLayout;
    private TextView titleView;
    private TextView contentView;
    private ImageView nextIcon;
    private ExpandableLayout pickerLayout;
    private NumberPicker option1Picker;
    private NumberPicker option2Picker;

    private OnPickerSelectListener listener;

    private List<String> options1;
    /**
     * One String array per first-level option, built from options2. Entry i feeds the second
     * picker while the first picker shows i.
     */
    private String[][] option2Arrays;
    private List<List<String>> options2;

    private int option1Index = 0;
    private int option2Index = 0;

    public DrawerPickerItem(Context context, String title, String content) {
        super(context);

        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleView = getView().findViewById(R.id.title);
        contentView = getView().findViewById(R.id.content);
        nextIcon = getView().findViewById(R.id.next_icon);
        pickerLayout = getView().findViewById(R.id.picker_layout);
        option1Picker = getView().findViewById(R.id.option1_picker);
        option2Picker = getView().findViewById(R.id.option2_picker);

        setTitle(title);
        setContent(content);
        // Tapping anywhere on the row toggles the expandable picker area.
        wholeLayout.setOnClickListener(v -> {
            if (pickerLayout.isExpanded()) {
                pickerLayout.collapse();
            } else {
                pickerLayout.expand();
            }
        });

        // The picker area starts collapsed.
        pickerLayout.collapse();
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_picker;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public int getOption1Index() {
        return option1Index;
    }

    public int getOption2Index() {
        return option2Index;
    }

    public DrawerPickerItem setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public DrawerPickerItem setNextIconDrawable(@DrawableRes int resId) {
        nextIcon.setImageResource(resId);
        return this;
    }

    public DrawerPickerItem setOnPickSelectListener(OnPickerSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public DrawerPickerItem setPickerOptions(List<String> options1, List<List<String>> options2) {
        this.options1 = options1;
        this.options2 = options2;

        // Displayed values are cleared before the max changes, so the picker never pairs a value
        // range with a label array of a different length. The second picker uses the same order.
        option1Picker.setDisplayedValues(null);
        option1Picker.setMaxValue(options1.size() - 1);
        option1Picker.setDisplayedValues(toStringArray(options1));
        option1Picker.setWrapSelectorWheel(false);
        option1Picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // This listener reads option2Arrays only when the wheel turns, after the array has
            // been built below. A first-level option with an empty second list is ignored, and the
            // indexes and the second wheel keep their previous state.
            if (option2Arrays[newVal].length > 0) {
                option1Index = newVal;
                option2Index = 0;
                option2Picker.setWrapSelectorWheel(false);
                option2Picker.setDisplayedValues(null);
                option2Picker.setMaxValue(option2Arrays[option1Index].length - 1);
                option2Picker.setDisplayedValues(option2Arrays[option1Index]);
                // The second wheel restarts at its first entry, matching option2Index being reset
                // to 0.
                option2Picker.setValue(0);
                // The listener is optional, as SelectionItem's: without one the indexes are read
                // through the getters.
                if (listener != null) {
                    listener.onPickerSelect(option1Index, option2Index);
                }
            }
        });

        // options2 must hold at least as many lists as options1. List i becomes row i.
        option2Arrays = new String[options1.size()][];
        for (int i = 0; i < options1.size(); i++) {
            option2Arrays[i] = toStringArray(options2.get(i));
        }

        // option1Index keeps its previous value here, limited to the new range; it is 0 on the
        // first call.
        option1Index = Math.min(option1Index, options1.size() - 1);
        option2Picker.setDisplayedValues(null);
        option2Picker.setMaxValue(option2Arrays[option1Index].length - 1);
        option2Picker.setDisplayedValues(option2Arrays[option1Index]);
        // Reads the second picker's current value so option2Index matches what is shown after the
        // range change.
        option2Index = option2Picker.getValue();
        option2Picker.setWrapSelectorWheel(false);
        option2Picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Only the second index changes here. The first index stays as set by the first wheel.
            option2Index = newVal;
            if (listener != null) {
                listener.onPickerSelect(option1Index, newVal);
            }
        });

        return this;
    }

    public DrawerPickerItem setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    private String[] toStringArray(List<String> list) {
        return list.toArray(new String[list.size()]);
    }

    public interface OnPickerSelectListener {
        void onPickerSelect(int option1Index, int option2Index);
    }
}
