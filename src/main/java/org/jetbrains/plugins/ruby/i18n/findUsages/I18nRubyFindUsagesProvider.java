/*
 * Usage-view text for Ruby translation keys: a fixed type name from RBundle and a key path built
 * from the enclosing hash pairs.
 */
package org.jetbrains.plugins.ruby.i18n.findUsages;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.ruby.lang.psi.assoc.RAssoc;

public class I18nRubyFindUsagesProvider {
  @NotNull
  public static String getElementType(@NotNull PsiElement element) {
    return RBundle.message("rails.i18n.property.key");
  }

  // The dotted key path without the locale, such as "messages.welcome".
  @NotNull
  public static String getFullDescription(@NotNull PsiElement element) {
    RAssoc parent = PsiTreeUtil.getParentOfType(element, RAssoc.class);
    // For { :en => { a: { b: 'B' } } }, the en pair has no enclosing pair and gives "". a then
    // gives a, and b gives a.b, so the locale drops out.
    if (parent == null) return "";
    String parentPath = getFullDescription(parent);
    return (parentPath.isEmpty() ? "" : parentPath + ".") + ((RAssoc)element).getKeyText();
  }
}
