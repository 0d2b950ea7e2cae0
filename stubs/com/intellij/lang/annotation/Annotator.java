// Host IDE stand-in.
package com.intellij.lang.annotation;

public interface Annotator {
  void annotate(com.intellij.psi.PsiElement element, AnnotationHolder holder);
}
