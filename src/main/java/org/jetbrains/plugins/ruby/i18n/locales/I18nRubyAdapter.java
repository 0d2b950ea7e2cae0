package org.jetbrains.plugins.ruby.i18n.locales;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.i18n.I18nProvider;
import org.jetbrains.plugins.ruby.ruby.lang.psi.assoc.RAssoc;

public class I18nRubyAdapter {
  // A hash pair of a Ruby locale file inside another pair, i.e. below the locale root.
  public static boolean isTranslationElement(@NotNull PsiElement element) {
    // The outermost pair is the locale itself (en => …), so only pairs below it count, at any
    // depth.
    return element instanceof RAssoc && PsiTreeUtil.getParentOfType(element, RAssoc.class) != null &&
           I18nProvider.isLocaleFile(element.getContainingFile());
  }
}
