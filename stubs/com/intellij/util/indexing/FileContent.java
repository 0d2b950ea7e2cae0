// Host IDE stand-in.
package com.intellij.util.indexing;

public interface FileContent {
  com.intellij.openapi.vfs.VirtualFile getFile();
}
