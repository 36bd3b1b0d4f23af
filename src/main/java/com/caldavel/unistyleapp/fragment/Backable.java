/*
 * Contract for a fragment to answer a back press with a boolean.
 */
package com.caldavel.unistyleapp.fragment;

public interface Backable {
    boolean onBackPressed();
}
