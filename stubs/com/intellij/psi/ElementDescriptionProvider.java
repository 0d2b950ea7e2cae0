// Stand-in for the host IDE.
package com.intellij.psi;

public interface ElementDescriptionProvider {
  String getElementDescription(PsiElement element, ElementDescriptionLocation location);
}
