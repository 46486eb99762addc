// Stand-in for the Firebase Realtime Database client: told of the data at a reference.
package com.google.firebase.database;

public interface ValueEventListener {
  void onDataChange(DataSnapshot snapshot);

  void onCancelled(DatabaseError error);
}
