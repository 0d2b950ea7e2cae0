// Stand-in for the host IDE's API: a node of a file's syntax tree.
package com.intellij.psi;

public interface PsiElement {
  PsiElement getParent();

  PsiElement[] getChildren();

  PsiFile getContainingFile();

  boolean isValid();

  String getText();

  void accept(PsiElementVisitor visitor);
}
