// Stand-in for the host IDE's API.
package com.intellij.usageView;

import com.intellij.psi.ElementDescriptionLocation;

public class UsageViewTypeLocation implements ElementDescriptionLocation {
  public static final UsageViewTypeLocation INSTANCE = new UsageViewTypeLocation();
}
