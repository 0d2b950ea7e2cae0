// Host IDE stand-in.
package com.intellij.util.indexing;

public abstract class FileBasedIndexExtension<K, V> {
  public abstract ID<K, V> getName();
  public abstract java.util.function.Function<FileContent, java.util.Map<K, V>> getIndexer();
  public abstract com.intellij.util.io.DataExternalizer<V> getValueExternalizer();
  public abstract FileBasedIndex.InputFilter getInputFilter();
}
