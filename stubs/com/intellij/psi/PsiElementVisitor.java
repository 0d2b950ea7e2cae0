// Stand-in for the host IDE's API.
package com.intellij.psi;

public class PsiElementVisitor {
  public void visitElement(PsiElement element) {
  }
}
