// Stand-in for the host IDE's API.
package com.intellij.util.indexing;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.List;

public abstract class FileBasedIndex {
  public interface InputFilter {
    boolean acceptInput(VirtualFile file);
  }

  public static FileBasedIndex getInstance() {
    return FileBasedIndexImpl.INSTANCE;
  }

  /** The values stored under dataKey by the index named indexId, one per file of the scope that has one. */
  public abstract <K, V> List<V> getValues(ID<K, V> indexId, K dataKey, GlobalSearchScope filter);
}
