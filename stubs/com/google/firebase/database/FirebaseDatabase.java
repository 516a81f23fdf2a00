/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
 * served, and its server can't be had here): a small working replacement that keeps the whole
 * database as one in-memory JSON tree for this process.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }
}
