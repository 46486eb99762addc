// Stand-in for the Firebase Realtime Database client: a path into the JSON tree of the file that
// the system property firebase.database.file names. The listener is told on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;

public class DatabaseReference {
  private final String path;

  DatabaseReference(String path) {
    this.path = path;
  }

  public ValueEventListener addValueEventListener(final ValueEventListener listener) {
    Runnable report;
    try (Scanner scanner = new Scanner(new File(System.getProperty("firebase.database.file", "")), "UTF-8")) {
      Object node = new JSONObject(scanner.useDelimiter("\\A").next());
      for (String segment : path.split("/")) {
        node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
      }
      final DataSnapshot snapshot = new DataSnapshot(node);
      report = new Runnable() {
        @Override
        public void run() {
          listener.onDataChange(snapshot);
        }
      };
    } catch (Exception e) {
      final DatabaseError error = new DatabaseError(e.toString());
      report = new Runnable() {
        @Override
        public void run() {
          listener.onCancelled(error);
        }
      };
    }
    // Reports once only; the real client calls again on every later change.
    new Handler(Looper.getMainLooper()).post(report);
    return listener;
  }
}
