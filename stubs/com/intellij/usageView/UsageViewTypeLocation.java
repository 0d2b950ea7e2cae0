// Stand-in for the host IDE.
package com.intellij.usageView;

public enum UsageViewTypeLocation implements com.intellij.psi.ElementDescriptionLocation {
  INSTANCE
}
