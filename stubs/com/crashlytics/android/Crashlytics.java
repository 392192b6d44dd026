// Stand-in for Crashlytics (a crash report service, not served by any registry): reports are only
// logged.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "report", throwable);
    }
}
