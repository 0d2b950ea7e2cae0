// Stand-in for the host IDE.
package com.intellij.psi;

public interface PsiElement {
  PsiElement getParent();
  PsiElement[] getChildren();
  PsiFile getContainingFile();
  boolean isValid();
  String getText();
  void accept(PsiElementVisitor visitor);
}
