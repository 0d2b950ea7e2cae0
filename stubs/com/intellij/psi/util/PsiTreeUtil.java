// Stand-in for the host IDE's API.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;

public class PsiTreeUtil {
  public static PsiElement getDeepestFirst(PsiElement element) {
    while (element.getChildren().length > 0) {
      element = element.getChildren()[0];
    }
    return element;
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> type) {
    for (PsiElement parent = element.getParent(); parent != null; parent = parent.getParent()) {
      if (type.isInstance(parent)) return type.cast(parent);
    }
    return null;
  }
}
