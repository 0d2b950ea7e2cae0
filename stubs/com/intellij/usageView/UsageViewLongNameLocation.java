// Host IDE stand-in.
package com.intellij.usageView;

public enum UsageViewLongNameLocation implements com.intellij.psi.ElementDescriptionLocation {
  INSTANCE
}
