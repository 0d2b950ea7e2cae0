// Stand-in for the host IDE's API.
package com.intellij.openapi.util;

public interface ModificationTracker {
  /** Counts as changed at every look. */
  ModificationTracker EVER_CHANGED = new ModificationTracker() {
    private long myCount;

    public long getModificationCount() {
      return myCount++;
    }
  };

  long getModificationCount();
}
