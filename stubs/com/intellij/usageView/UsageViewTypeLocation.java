// Host IDE stand-in.
package com.intellij.usageView;

public enum UsageViewTypeLocation implements com.intellij.psi.ElementDescriptionLocation {
  INSTANCE
}
