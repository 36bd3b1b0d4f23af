package com.batch.android;

import android.graphics.Bitmap;

/**
 * Stand-in for the Batch push SDK (not served by any registry here): it keeps the settings the app
 * gives it so that UniApplication runs; no push service is reached.
 */
public final class Batch {

    private static Config config;

    private Batch() {
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    public static final class Push {

        private static boolean manualDisplay;
        private static int smallIconResourceId;
        private static Bitmap largeIcon;

        private Push() {
        }

        public static void setManualDisplay(boolean manualDisplay) {
            Push.manualDisplay = manualDisplay;
        }

        public static void setSmallIconResourceId(int smallIconResourceId) {
            Push.smallIconResourceId = smallIconResourceId;
        }

        public static void setLargeIcon(Bitmap largeIcon) {
            Push.largeIcon = largeIcon;
        }
    }
}
