/*
 * Enables find usages on YAML translation elements and labels them by their i18n key path.
 * canFindUsagesFor, getType and getFullDescription all test I18nYAMLAdapter.isTranslationElement.
 * The descriptive name and the node text both reuse getFullDescription, so the same path appears
 * in each view.
 */
package org.jetbrains.plugins.ruby.i18n.findUsages;

import com.intellij.lang.cacheBuilder.WordsScanner;
import com.intellij.lang.findUsages.FindUsagesProvider;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.i18n.locales.I18nYAMLAdapter;

public class I18nYAMLFindUsagesProvider implements FindUsagesProvider {
  public WordsScanner getWordsScanner() {
    return null;
  }

  public boolean canFindUsagesFor(@NotNull PsiElement psiElement) {
    return I18nYAMLAdapter.isTranslationElement(psiElement);
  }

  public String getHelpId(@NotNull PsiElement psiElement) {
    return "reference.dialogs.findUsages.other";
  }

  @NotNull
  public String getType(@NotNull PsiElement element) {
    // Elements that are not translations get an empty string, which keeps the @NotNull contract.
    return I18nYAMLAdapter.isTranslationElement(element) ? RBundle.message("rails.i18n.property.key") : "";
  }

  @NotNull
  public String getDescriptiveName(@NotNull PsiElement element) {
    return getFullDescription(element);
  }

  @NotNull
  public String getNodeText(@NotNull PsiElement element, boolean useFullName) {
    return getFullDescription(element);
  }

  @NotNull
  public static String getFullDescription(@NotNull final PsiElement element) {
    // The ternary ensures getI18nKeyPath is only called on translation elements; every other
    // element yields an empty string.
    return I18nYAMLAdapter.isTranslationElement(element) ? I18nYAMLAdapter.getI18nKeyPath(element) : "";
  }
}
