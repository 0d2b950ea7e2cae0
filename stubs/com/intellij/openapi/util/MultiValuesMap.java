// Host IDE stand-in: keys and values stay in the order they were put.
package com.intellij.openapi.util;

import java.util.*;

public class MultiValuesMap<K, V> {
  private final Map<K, Collection<V>> myMap = new LinkedHashMap<>();

  /**
   * Ignores ordered and always keeps put order; IntelliJ's keeps it only when ordered is true.
   */
  public MultiValuesMap(boolean ordered) {}
  public void put(K key, V value) { myMap.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(value); }
  @SafeVarargs
  public final void putAll(K key, V... values) { putAll(key, Arrays.asList(values)); }
  public void putAll(K key, Collection<V> values) { values.forEach(value -> put(key, value)); }
  public Collection<V> get(K key) { return myMap.get(key); }
  public Set<K> keySet() { return myMap.keySet(); }
}
