// Stand-in for the host IDE's API.
package com.intellij.lang.annotation;

import com.intellij.psi.PsiElement;

public interface Annotator {
  void annotate(PsiElement element, AnnotationHolder holder);
}
