/*
 * Wraps the pickerview library's PickerOptions. The constructor creates them from the context and
 * selection listener, each setter writes one field, and build hands that same options object to a
 * new OptionsPickerView.
 */
package com.ixvovo.wmacommonkit.common;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the kit's picker settings and builds the OptionsPickerView; each setter returns this
 * builder for chaining. Sizes are in pixels.
 */
public class MyOptionsPickerBuilder {

    /**
     * The one options object that every setter writes and every build passes on.
     */
    private final PickerOptions options;

    /**
     * The listener is the library's OnOptionsSelectListener, which receives the user's selection.
     */
    public MyOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context, listener);
    }

    public MyOptionsPickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public MyOptionsPickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public MyOptionsPickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public MyOptionsPickerBuilder setTitleSize(int size) {
        options.textSizeTitle = size;
        return this;
    }

    /**
     * The size of the submit and cancel buttons.
     */
    public MyOptionsPickerBuilder setSubCalSize(int size) {
        // Sets one size shared by both buttons; they cannot be sized separately here.
        options.textSizeSubmitCancel = size;
        return this;
    }

    public MyOptionsPickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    /**
     * Multiplies the spacing between items on the picker's wheels.
     */
    public MyOptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public MyOptionsPickerBuilder setTitleColor(int color) {
        options.textColorTitle = color;
        return this;
    }

    public MyOptionsPickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public MyOptionsPickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    /**
     * T is the item type of the options the picker will show. Each call makes a new view over the
     * same options, so two built views share one configuration.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
