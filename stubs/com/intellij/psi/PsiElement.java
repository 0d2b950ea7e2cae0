// Host IDE stand-in.
package com.intellij.psi;

public interface PsiElement {
  PsiElement getParent();
  PsiElement[] getChildren();
  PsiFile getContainingFile();
  boolean isValid();
  String getText();
  void accept(org.jetbrains.yaml.psi.YamlRecursivePsiElementVisitor visitor);
}
