// Stand-in for Play Core app update (an app-store service, not served by any registry).
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int FLEXIBLE = 0;
}
