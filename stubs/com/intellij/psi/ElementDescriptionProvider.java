// Host IDE stand-in.
package com.intellij.psi;

public interface ElementDescriptionProvider {
  String getElementDescription(PsiElement element, ElementDescriptionLocation location);
}
