// Stand-in for the host IDE's API.
package com.intellij.psi;

public interface ElementDescriptionProvider {
  String getElementDescription(PsiElement element, ElementDescriptionLocation location);
}
