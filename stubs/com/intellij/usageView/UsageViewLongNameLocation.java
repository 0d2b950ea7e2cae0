// Stand-in for the host IDE.
package com.intellij.usageView;

public enum UsageViewLongNameLocation implements com.intellij.psi.ElementDescriptionLocation {
  INSTANCE
}
