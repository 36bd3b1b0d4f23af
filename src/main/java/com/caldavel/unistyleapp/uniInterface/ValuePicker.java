/*
 * Callback interface through which a picker passes the chosen value as a String.
 */
package com.caldavel.unistyleapp.uniInterface;

public interface ValuePicker {
    void onPickedValue(String value);
}
