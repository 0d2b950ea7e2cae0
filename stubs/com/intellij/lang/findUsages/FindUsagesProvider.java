// Host IDE stand-in.
package com.intellij.lang.findUsages;

import com.intellij.psi.PsiElement;

public interface FindUsagesProvider {
  boolean canFindUsagesFor(PsiElement element);
  String getType(PsiElement element);
  String getDescriptiveName(PsiElement element);
  String getNodeText(PsiElement element, boolean useFullName);
}
