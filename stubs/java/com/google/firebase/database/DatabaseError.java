// Working replacement for the Firebase Realtime Database, which is not served here: one JSON tree per
// process, loaded at start from the export that the system property "firebase.database.export"
// names, if one is named.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
