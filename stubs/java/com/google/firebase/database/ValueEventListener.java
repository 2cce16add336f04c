// Working replacement for the Firebase Realtime Database, which is not served here: one JSON tree per
// process, loaded at start from the export that the system property "firebase.database.export"
// names, if one is named.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot dataSnapshot);

    void onCancelled(@NonNull DatabaseError databaseError);
}
