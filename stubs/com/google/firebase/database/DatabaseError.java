/*
 * Stand-in for Firebase's DatabaseError: the message of a failed read. The in-memory database
 * never fails a read, so nothing here creates one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
