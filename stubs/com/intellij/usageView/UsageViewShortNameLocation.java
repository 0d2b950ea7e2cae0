// Host IDE stand-in.
package com.intellij.usageView;

public enum UsageViewShortNameLocation implements com.intellij.psi.ElementDescriptionLocation {
  INSTANCE
}
