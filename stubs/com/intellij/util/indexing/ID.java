// Stand-in for the host IDE's API: the name of an index.
package com.intellij.util.indexing;

public class ID<K, V> {
  private final String myName;

  private ID(String name) {
    myName = name;
  }

  public static <K, V> ID<K, V> create(String name) {
    return new ID<>(name);
  }

  @Override
  public String toString() {
    return myName;
  }
}
