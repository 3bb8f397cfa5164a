package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small in-memory replacement of the Firebase Realtime Database server. Values are kept by path
 * ("web/reference") and written with {@link DatabaseReference#setValue(Object)}; a listener gets
 * its path's value (null if none) when it is added and again on each write of that path.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    void listen(String path, ValueEventListener listener) {
        listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        listener.onDataChange(new DataSnapshot(values.get(path)));
    }

    void write(String path, Object value) {
        values.put(path, value);
        for (ValueEventListener listener : listeners.getOrDefault(path, List.of())) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }
}
