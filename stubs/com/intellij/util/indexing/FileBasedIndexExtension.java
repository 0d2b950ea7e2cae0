// Stand-in for the host IDE.
package com.intellij.util.indexing;

public abstract class FileBasedIndexExtension<K, V> {
  public abstract ID<K, V> getName();
  public abstract DataIndexer<K, V, FileContent> getIndexer();
  public abstract com.intellij.util.io.DataExternalizer<V> getValueExternalizer();
  public abstract FileBasedIndex.InputFilter getInputFilter();
}
