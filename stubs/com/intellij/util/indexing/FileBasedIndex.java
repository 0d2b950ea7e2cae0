// Host IDE stand-in.
package com.intellij.util.indexing;

public abstract class FileBasedIndex {
  public interface InputFilter {
    boolean acceptInput(com.intellij.openapi.vfs.VirtualFile file);
  }

  public static FileBasedIndex getInstance() { return FileBasedIndexImpl.INSTANCE; }

  // The values under dataKey, one per file of the scope that has one.
  public abstract <K, V> java.util.List<V> getValues(ID<K, V> indexId, K dataKey, com.intellij.psi.search.GlobalSearchScope filter);
}
