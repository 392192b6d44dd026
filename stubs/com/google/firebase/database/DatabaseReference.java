// Stand-in for Firebase Realtime Database (not served by any registry): a path in the in-memory
// tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError databaseError, DatabaseReference databaseReference);
    }

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, String.join("/", keys(path)));
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    /** Writes at once; the completion, like the real service's, runs later on the main thread. */
    public void setValue(Object value, final CompletionListener listener) {
        database.write(path, value);
        if (listener != null) {
            database.main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(null, DatabaseReference.this);
                }
            });
        }
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty())
                keys.add(key);
        }
        return keys;
    }
}
