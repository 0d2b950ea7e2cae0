// Stand-in for the host IDE.
package com.intellij.openapi.util;

public interface ModificationTracker {
  long getModificationCount();
}
