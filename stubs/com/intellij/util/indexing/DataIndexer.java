// Stand-in for the host IDE.
package com.intellij.util.indexing;

public interface DataIndexer<K, V, I> {
  java.util.Map<K, V> map(I inputData);
}
