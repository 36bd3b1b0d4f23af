/*
 * Holds an ordered list of FormItemView items and answers lookups by position or tag. It validates
 * the form through each item's error message and passes change notices on to registered observers.
 * Adding, removing or clearing items sends no notice, so callers must call notifyDataSetChanged
 * before an attached FormView rebuilds.
 */
package com.ixvovo.wmaformview.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.IntStream;
import com.google.gson.Gson;
import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.wmaformview.model.FormError;

import java.util.ArrayList;
import java.util.List;

public class FormViewAdapter {

    private final DataSetObservable observable = new DataSetObservable();
    private final List<FormItemView> items = new ArrayList<>();

    public void add(int index, FormItemView item) {
        items.add(index, item);
    }

    public void add(FormItemView item) {
        items.add(item);
    }

    /**
     * Stops at the first item with a non-empty message. The getErrorMsg of later items, which can
     * restyle them as CheckItem does, is therefore not run.
     */
    public boolean checkForm() {
        for (FormItemView i : items) {
            if (TextUtils.isEmpty(i.getErrorMsg()) == false) {
                return false;
            }
        }
        return true;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Collects the type and message of every failing item and turns the list into a JSON array
     * with Gson; with no errors the result is "[]". getErrorMsg runs twice for each failing item.
     */
    public String getErrorMsg() {
        List<FormError> formErrors = new ArrayList<>();
        for (FormItemView i : items) {
            if (TextUtils.isEmpty(i.getErrorMsg()) == false) {
                FormError e = new FormError();
                e.setType(i.getType());
                e.setErrorMsg(i.getErrorMsg());
                formErrors.add(e);
            }
        }
        return new Gson().toJson(formErrors);
    }

    /**
     * The tag must be non-null, and getAsInt throws when no item has an equal tag. For items
     * tagged a, b, a this returns 0, while getLastPosition returns 2.
     */
    public int getFirstPosition(String tag) {
        return IntStream.range(0, items.size()).filter(i -> tag.equals(items.get(i).getTag())).findFirst().getAsInt();
    }

    public FormItemView getItemView(int position) {
        // A position at or past the end gives null; a negative one still reaches List.get and
        // throws.
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public int getLastPosition(String tag) {
        return IntStream.range(0, items.size()).filter(i -> tag.equals(items.get(i).getTag())).findLast().getAsInt();
    }

    public View getView(int position) {
        if (position < items.size()) {
            return items.get(position).getView();
        }
        return null;
    }

    public void notifyDataSetChanged() {
        this.observable.notifyChanged();
    }

    public void refreshAll() {
        for (FormItemView i : items) {
            i.refresh();
        }
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    public void remove(int index) {
        items.remove(index);
    }

    public void removeAll() {
        items.clear();
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws IllegalStateException for an observer that is not registered.
        // Catching it lets an observer be unregistered twice without an error.
        try {
            this.observable.unregisterObserver(observer);
        } catch (Exception ex) {
            // observer was not registered
        }
    }

}
