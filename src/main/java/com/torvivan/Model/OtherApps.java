/*
 * Holds an app's name and link with getters only; the empty constructor and private fields leave
 * filling them to a reflective mapper.
 */
package com.torvivan.Model;

/**
 * One of the maker's other apps as the database holds it: its name and its link.
 */
public class OtherApps {
  private String name;
  private String link;

  public OtherApps() {
  }

  public String getName() {
    return name;
  }

  public String getLink() {
    return link;
  }
}
