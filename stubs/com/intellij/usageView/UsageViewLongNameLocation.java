// Stand-in for the host IDE's API.
package com.intellij.usageView;

import com.intellij.psi.ElementDescriptionLocation;

public class UsageViewLongNameLocation implements ElementDescriptionLocation {
  public static final UsageViewLongNameLocation INSTANCE = new UsageViewLongNameLocation();
}
