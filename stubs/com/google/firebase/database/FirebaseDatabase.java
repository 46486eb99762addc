// Stand-in for the Firebase Realtime Database client (no registry serves it here). The database
// is a JSON tree read from the file that the system property firebase.database.file names.
package com.google.firebase.database;

public class FirebaseDatabase {
  private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

  /**
   * Never throws here, unlike the real one without a FirebaseApp.
   */
  public static FirebaseDatabase getInstance() {
    return INSTANCE;
  }

  public DatabaseReference getReference(String path) {
    return new DatabaseReference(path);
  }
}
