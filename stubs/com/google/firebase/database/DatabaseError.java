package com.google.firebase.database;

/**
 * Why a listener of the {@link FirebaseDatabase} was cancelled; the in-memory database cancels none.
 */
public class DatabaseError {
    public Exception toException() {
        return new IllegalStateException("listener cancelled");
    }
}
