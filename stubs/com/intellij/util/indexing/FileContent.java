// Stand-in for the host IDE.
package com.intellij.util.indexing;

public interface FileContent {
  com.intellij.openapi.vfs.VirtualFile getFile();
}
