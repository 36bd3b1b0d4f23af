/*
 * PickerView draws its columns as scrolling wheels in its own panel; this stub instead builds a
 * platform AlertDialog of single-choice ListViews.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PickerView library's OptionsPickerView (com.bigkoo.pickerview, not served by any
 * registry here): a dialog with one list column, or two linked ones where the second shows the
 * sub-list of the row chosen in the first. Confirming reports the chosen rows to the
 * OnOptionsSelectListener; cancelling reports nothing.
 */
public class OptionsPickerView<T> {

    private final PickerOptions options;
    private List<T> firstItems = new ArrayList<>();
    private List<List<T>> secondItems;
    private int option1;
    private int option2;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> linkedItems) {
        firstItems = items;
        secondItems = linkedItems;
        option1 = 0;
        option2 = 0;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void show() {
        final Context context = options.context;
        LinearLayout columns = new LinearLayout(context);
        final ListView firstColumn = newColumn(context, columns);
        firstColumn.setAdapter(newAdapter(context, firstItems));
        check(firstColumn, option1);

        final ListView secondColumn = secondItems == null ? null : newColumn(context, columns);
        if (secondColumn != null) {
            secondColumn.setAdapter(newAdapter(context, subList(option1)));
            check(secondColumn, option2);
            firstColumn.setOnItemClickListener((parent, view, position, id) -> {
                secondColumn.setAdapter(newAdapter(context, subList(position)));
                check(secondColumn, 0);
            });
        }

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        title.setPadding(padding, padding, padding, padding);
        title.setText(options.textContentTitle);
        if (options.textColorTitle != null) title.setTextColor(options.textColorTitle);
        if (options.textSizeTitle > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_PX, options.textSizeTitle);

        final View content = columns;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(columns)
                .setPositiveButton(textOr(options.textContentConfirm, context, android.R.string.ok), (d, which) -> {
                    if (options.optionsSelectListener != null) {
                        int chosen1 = firstColumn.getCheckedItemPosition();
                        int chosen2 = secondColumn == null ? 0 : Math.max(secondColumn.getCheckedItemPosition(), 0);
                        options.optionsSelectListener.onOptionsSelect(Math.max(chosen1, 0), chosen2, content);
                    }
                })
                .setNegativeButton(textOr(options.textContentCancel, context, android.R.string.cancel), null)
                .create();
        dialog.show();
        styleButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE), options.textColorConfirm);
        styleButton(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), options.textColorCancel);
    }

    private List<T> subList(int position) {
        return position >= 0 && position < secondItems.size() ? secondItems.get(position) : new ArrayList<T>();
    }

    private ListView newColumn(Context context, LinearLayout columns) {
        ListView column = new ListView(context);
        column.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, context.getResources().getDisplayMetrics());
        columns.addView(column, new LinearLayout.LayoutParams(0, height, 1f));
        return column;
    }

    private ArrayAdapter<T> newAdapter(Context context, List<T> items) {
        return new ArrayAdapter<T>(context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                if (options.textSizeContent > 0) row.setTextSize(TypedValue.COMPLEX_UNIT_PX, options.textSizeContent);
                row.setLineSpacing(0f, options.lineSpacingMultiplier);
                return row;
            }
        };
    }

    private static void check(ListView column, int position) {
        if (position >= 0 && position < column.getCount()) {
            column.setItemChecked(position, true);
            column.setSelection(position);
        }
    }

    private static String textOr(String text, Context context, int defaultRes) {
        return TextUtils.isEmpty(text) ? context.getString(defaultRes) : text;
    }

    private void styleButton(Button button, Integer color) {
        if (button == null) return;
        if (color != null) button.setTextColor(color);
        if (options.textSizeSubmitCancel > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_PX, options.textSizeSubmitCancel);
    }
}
