// Stand-in for the host IDE's API.
package com.intellij.navigation;

import javax.swing.Icon;

public interface ItemPresentation {
  String getPresentableText();

  String getLocationString();

  Icon getIcon(boolean open);
}
