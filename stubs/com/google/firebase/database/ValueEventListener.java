package com.google.firebase.database;

/**
 * Receives the value of a path of the {@link FirebaseDatabase} and each change to it.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
