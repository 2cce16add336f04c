// Working replacement for the Firebase Realtime Database, which is not served here: one JSON tree per
// process, loaded at start from the export that the system property "firebase.database.export"
// names, if one is named. Listeners are called on the main thread with the value at their path,
// and again after every later write at, above or below that path, until they are removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>();
    private JsonObject root;

    private FirebaseDatabase(JsonObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // Unlike the real client, which syncs with a server, the tree here comes only from
            // this local file, read on the first call alone.
            String export = System.getProperty("firebase.database.export");
            JsonObject root = new JsonObject();
            if (export != null) {
                try (Reader reader = Files.newBufferedReader(Paths.get(export))) {
                    root = new JsonParser().parse(reader).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the database export " + export, e);
                }
            }
            instance = new FirebaseDatabase(root);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static String[] keys(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String key : keys(path)) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) {
                return JsonNull.INSTANCE;
            }
        }
        return node.deepCopy();
    }

    synchronized void set(String path, Object value) {
        JsonElement element = value == null ? JsonNull.INSTANCE : new Gson().toJsonTree(value);
        String[] keys = keys(path);
        if (keys.length == 0) {
            root = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } else {
            JsonObject parent = root;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement child = parent.get(keys[i]);
                if (child == null || !child.isJsonObject()) {
                    child = new JsonObject();
                    parent.add(keys[i], child);
                }
                parent = child.getAsJsonObject();
            }
            if (element.isJsonNull()) {
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.add(keys[keys.length - 1], element);
            }
        }
        String written = prefix(path);
        for (Object[] entry : listeners) {
            String watched = prefix((String) entry[0]);
            // Every write that overlaps a watched path posts again, even when the value is
            // unchanged, whereas the real database notifies value listeners only when data at
            // their location changes.
            if (watched.startsWith(written) || written.startsWith(watched)) {
                post((String) entry[0], (ValueEventListener) entry[1]);
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        post(path, listener);
    }

    synchronized void removeListener(ValueEventListener listener) {
        // Removes the listener from every path it was added at, whereas the real method removes it
        // only from the reference it is called on.
        listeners.removeIf(entry -> entry[1] == listener);
    }

    private static String prefix(String path) {
        StringBuilder prefix = new StringBuilder("/");
        for (String key : keys(path)) {
            prefix.append(key).append('/');
        }
        return prefix.toString();
    }

    void post(String path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(get(path));
        mainThread.post(() -> listener.onDataChange(snapshot));
    }
}
