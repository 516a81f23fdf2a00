/*
 * Stand-in for Firebase's ValueEventListener: hears the value of a node, or the error that
 * cancelled the read.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
