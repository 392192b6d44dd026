// Stand-in for Firebase Realtime Database (not served by any registry): a copy of a value in the
// in-memory tree, with its children in the order of the query that made it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(Object value, List<DataSnapshot> children) {
        this.value = value;
        this.children = children;
    }

    public Iterable<DataSnapshot> getChildren() {
        return children != null ? children : list();
    }

    @SuppressWarnings("unchecked")
    List<DataSnapshot> list() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet())
                list.add(new DataSnapshot(e.getValue(), null));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public DataSnapshot child(String name) {
        Object child = value instanceof Map ? ((Map<String, Object>) value).get(name) : null;
        return new DataSnapshot(child, null);
    }

    public Object getValue() {
        return value;
    }
}
