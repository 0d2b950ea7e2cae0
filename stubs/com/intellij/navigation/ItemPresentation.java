// Stand-in for the host IDE.
package com.intellij.navigation;

public interface ItemPresentation {
  String getPresentableText();
  String getLocationString();
}
