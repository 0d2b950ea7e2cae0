// Stand-in for the host IDE.
package com.intellij.usageView;

public enum UsageViewShortNameLocation implements com.intellij.psi.ElementDescriptionLocation {
  INSTANCE
}
