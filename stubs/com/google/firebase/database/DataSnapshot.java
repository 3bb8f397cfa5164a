package com.google.firebase.database;

/**
 * The value held at a path of the in-memory {@link FirebaseDatabase}, or null.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
