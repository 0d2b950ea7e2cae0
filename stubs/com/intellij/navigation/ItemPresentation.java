// Host IDE stand-in.
package com.intellij.navigation;

public interface ItemPresentation {
  String getPresentableText();
  String getLocationString();
}
