// Stand-in for Play Core tasks (an app-store service, not served by any registry).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
