// Stand-in for the host IDE's API: an index that plugin.xml registers as a fileBasedIndex.
package com.intellij.util.indexing;

import com.intellij.util.io.DataExternalizer;

public abstract class FileBasedIndexExtension<K, V> {
  public abstract ID<K, V> getName();

  public abstract DataIndexer<K, V, FileContent> getIndexer();

  public abstract DataExternalizer<V> getValueExternalizer();

  public abstract FileBasedIndex.InputFilter getInputFilter();
}
