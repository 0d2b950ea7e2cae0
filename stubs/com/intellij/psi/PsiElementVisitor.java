// Stand-in for the host IDE.
package com.intellij.psi;

public class PsiElementVisitor {
  public void visitElement(PsiElement element) {}
}
