// Stand-in for the Firebase Realtime Database client: one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
  private final Object node;

  DataSnapshot(Object node) {
    this.node = node;
  }

  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    if (node instanceof JSONObject) {
      for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
        children.add(new DataSnapshot(((JSONObject) node).opt(keys.next())));
      }
    }
    return children;
  }

  /** Fills a new object's fields from the keys of this node's JSON object. */
  public <T> T getValue(Class<T> valueType) {
    // Any leaf gives null here; the real client converts strings and numbers.
    if (!(node instanceof JSONObject)) {
      return null;
    }
    try {
      T value = valueType.getDeclaredConstructor().newInstance();
      for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
        String key = keys.next();
        // An unknown key throws here; the real client skips it with a warning.
        Field field = valueType.getDeclaredField(key);
        field.setAccessible(true);
        field.set(value, ((JSONObject) node).get(key));
      }
      return value;
    } catch (ReflectiveOperationException | org.json.JSONException e) {
      throw new RuntimeException("Cannot convert to " + valueType.getName(), e);
    }
  }
}
