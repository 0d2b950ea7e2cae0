// Host IDE stand-in.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;

public class PsiTreeUtil {
  public static PsiElement getDeepestFirst(PsiElement element) {
    while (element.getChildren().length > 0) element = element.getChildren()[0];
    return element;
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> type) {
    for (PsiElement e = element.getParent(); e != null; e = e.getParent()) {
      if (type.isInstance(e)) return type.cast(e);
    }
    return null;
  }
}
