// Stand-in for the host IDE's API.
package com.intellij.usageView;

import com.intellij.psi.ElementDescriptionLocation;

public class UsageViewShortNameLocation implements ElementDescriptionLocation {
  public static final UsageViewShortNameLocation INSTANCE = new UsageViewShortNameLocation();
}
