/*
 * Static logging methods for a message or a Throwable; as written, their bodies do nothing when
 * called.
 */
package com.caldavel.unistyleapp.utilities;

public class Logger {

    private static String PROJECT_SIMPLE_NAME = "CaldaVel";

    public static void e(Throwable e) {
    }

    public static void d(String message) {
    }

    public static void e(String message) {
    }

    public Logger() {
    }
}
