// Host IDE stand-in: an index with one entry per file, under the file's key.
package com.intellij.util.indexing;

import com.intellij.openapi.vfs.VirtualFile;

public abstract class SingleEntryFileBasedIndexExtension<V> extends FileBasedIndexExtension<Integer, V> {
  public static int getFileKey(VirtualFile file) { return file.getPath().hashCode(); }

  protected abstract V computeValue(FileContent inputData);

  public java.util.function.Function<FileContent, java.util.Map<Integer, V>> getIndexer() {
    return inputData -> java.util.Map.of(getFileKey(inputData.getFile()), computeValue(inputData));
  }
}
