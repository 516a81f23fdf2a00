/*
 * Stand-in for Firebase's DatabaseReference: a path ("/"-separated) into the in-memory JSON tree of
 * FirebaseDatabase. Objects are mapped to the tree and back with Gson; setValue(null) removes the
 * node. Listeners are called on the main thread after the call returns, as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Unlike Firebase, which throws a DatabaseException for a path containing '.', '#', '$', '['
     * or ']', this stub accepts any string.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /**
     * Returns nothing in this stub, whereas Firebase's setValue returns a Task that completes when
     * the write is done.
     */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject parent = database.root;
            String key = null;
            for (String segment : path.split("/")) {
                if (segment.isEmpty()) {
                    continue;
                }
                if (key != null) {
                    if (!(parent.get(key) instanceof JsonObject)) {
                        parent.add(key, new JsonObject());
                    }
                    parent = parent.getAsJsonObject(key);
                }
                key = segment;
            }
            JsonElement tree = value == null ? null : new Gson().toJsonTree(value);
            if (key == null) {
                database.root = tree instanceof JsonObject ? (JsonObject) tree : new JsonObject();
            } else if (tree == null) {
                parent.remove(key);
            } else {
                parent.add(key, tree);
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(read()));
            }
        });
    }

    private JsonElement read() {
        synchronized (database) {
            JsonElement node = database.root;
            for (String segment : path.split("/")) {
                if (segment.isEmpty()) {
                    continue;
                }
                if (!(node instanceof JsonObject)) {
                    return null;
                }
                node = node.getAsJsonObject().get(segment);
            }
            return node == null ? null : node.deepCopy();
        }
    }
}
