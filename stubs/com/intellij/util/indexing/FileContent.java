// Stand-in for the host IDE's API: a file handed to an indexer.
package com.intellij.util.indexing;

import com.intellij.openapi.vfs.VirtualFile;

public interface FileContent {
  VirtualFile getFile();
}
