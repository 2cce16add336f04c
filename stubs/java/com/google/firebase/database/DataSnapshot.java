// Working replacement for the Firebase Realtime Database, which is not served here: one JSON tree per
// process, loaded at start from the export that the system property "firebase.database.export"
// names, if one is named.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        JsonElement node = value;
        for (String childKey : FirebaseDatabase.keys(path)) {
            node = node.isJsonObject() && node.getAsJsonObject().has(childKey) ? node.getAsJsonObject().get(childKey) : JsonNull.INSTANCE;
        }
        return new DataSnapshot(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return value.isJsonNull() ? null : new Gson().fromJson(value, valueType);
    }
}
