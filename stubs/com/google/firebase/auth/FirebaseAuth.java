// Stand-in for Firebase Auth (a sign-in service, not served by any registry): anonymous sign-in
// that makes a user with a fresh random uid, later on the main thread like the real service.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null)
            instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signInAnonymously() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (currentUser == null)
                    currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }
}
