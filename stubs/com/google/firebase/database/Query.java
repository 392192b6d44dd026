// Stand-in for Firebase Realtime Database (not served by any registry): a query over the
// in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private String orderKey;
    private int limitLast = Integer.MAX_VALUE;
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private Object heard;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Query orderByChild(String key) {
        Query query = new Query(database, path);
        query.orderKey = key;
        query.limitLast = limitLast;
        return query;
    }

    public Query limitToLast(int limit) {
        Query query = orderByChild(orderKey);
        query.limitLast = limit;
        return query;
    }

    /** Like the real service, the listener hears later on the main thread, now and after each write that changes what the query holds. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            listeners.add(listener);
            if (!database.listened.contains(this))
                database.listened.add(this);
            heard = held();
        }
        post(listener);
        return listener;
    }

    /** Stops the listener on every query of this path with the same order and limit. */
    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            for (Query query : database.listened) {
                if (query.path.equals(path) && Objects.equals(query.orderKey, orderKey) && query.limitLast == limitLast)
                    query.listeners.remove(listener);
            }
        }
    }

    void deliver() {
        Object now = held();
        if (now.equals(heard))
            return;
        heard = now;
        for (ValueEventListener listener : listeners)
            post(listener);
    }

    /** The children a limited query holds, in order, or else the value at the path. */
    private Object held() {
        if (limitLast == Integer.MAX_VALUE)
            return Collections.singletonList(database.read(path));
        List<Object> held = new ArrayList<>();
        for (DataSnapshot child : snapshot().getChildren())
            held.add(child.getValue());
        return held;
    }

    private void post(final ValueEventListener listener) {
        database.main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (database) {
                    if (!listeners.contains(listener))
                        return;
                }
                listener.onDataChange(snapshot());
            }
        });
    }

    private DataSnapshot snapshot() {
        Object value = database.read(path);
        List<DataSnapshot> children = new DataSnapshot(value, null).list();
        if (orderKey != null)
            children.sort(Comparator.comparing((DataSnapshot child) -> child.child(orderKey).getValue(), Query::compare));
        children = children.subList(Math.max(0, children.size() - limitLast), children.size());
        return new DataSnapshot(value, children);
    }

    /** The service's order: no value first, then booleans, numbers, strings, and children last. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int rank = rank(a) - rank(b);
        if (rank != 0 || a == null || a instanceof Map)
            return rank;
        if (a instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
