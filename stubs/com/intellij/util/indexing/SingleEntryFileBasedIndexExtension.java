// Stand-in for the host IDE: an index with one entry per file, under the file's key.
package com.intellij.util.indexing;

import com.intellij.openapi.vfs.VirtualFile;

public abstract class SingleEntryFileBasedIndexExtension<V> extends FileBasedIndexExtension<Integer, V> {
  public static int getFileKey(VirtualFile file) { return file.getPath().hashCode(); }

  // The file's single value.
  protected abstract V computeValue(FileContent inputData);

  public DataIndexer<Integer, V, FileContent> getIndexer() {
    return inputData -> java.util.Map.of(getFileKey(inputData.getFile()), computeValue(inputData));
  }
}
