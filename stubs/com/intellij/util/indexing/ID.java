// Host IDE stand-in.
package com.intellij.util.indexing;

public class ID<K, V> {
  public static <K, V> ID<K, V> create(String name) { return new ID<>(); }
}
