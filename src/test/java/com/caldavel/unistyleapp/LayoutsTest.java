/*
 * Inflates every XML file under src/main/res/layout with the application wrapped in AppTheme, each
 * into a fresh FrameLayout. Failures are collected rather than thrown, so one run reports every
 * broken layout.
 */
package com.caldavel.unistyleapp;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout of the app inflates with its theme: a wrong view class or a missing attribute fails here. */
    @Test
    public void everyLayoutInflatesWithTheAppTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory. list() returns null if the folder is not
        // found, and the loop would then throw.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // getIdentifier returns 0 for an unknown name, and inflating id 0 throws a
                // RuntimeException, so that case is recorded too.
                inflater.inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()),
                        new FrameLayout(context), true);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
