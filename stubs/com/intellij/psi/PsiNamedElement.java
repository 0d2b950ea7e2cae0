// Host IDE stand-in.
package com.intellij.psi;

public interface PsiNamedElement extends PsiElement {
  String getName();
}
