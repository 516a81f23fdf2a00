/*
 * Stand-in for Firebase's DataSnapshot: a copy of one node of the in-memory JSON tree, mapped back
 * to an object with Gson. A missing node gives null.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : new Gson().fromJson(node, valueType);
    }
}
