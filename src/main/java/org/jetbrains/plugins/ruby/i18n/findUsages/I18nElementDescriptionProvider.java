/*
 * Supplies the names that usage views show for i18n translation elements, delegating to the YAML
 * and Ruby find-usages providers. YAML translation elements get a description only for the
 * long-name location. Ruby translation elements get a type, their key text or a full description,
 * depending on the location.
 */
package org.jetbrains.plugins.ruby.i18n.findUsages;

import com.intellij.psi.ElementDescriptionLocation;
import com.intellij.psi.ElementDescriptionProvider;
import com.intellij.psi.PsiElement;
import com.intellij.usageView.UsageViewLongNameLocation;
import com.intellij.usageView.UsageViewShortNameLocation;
import com.intellij.usageView.UsageViewTypeLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.i18n.locales.I18nRubyAdapter;
import org.jetbrains.plugins.ruby.i18n.locales.I18nYAMLAdapter;
import org.jetbrains.plugins.ruby.ruby.lang.psi.assoc.RAssoc;

public class I18nElementDescriptionProvider implements ElementDescriptionProvider {
  public String getElementDescription(@NotNull PsiElement element, @Nullable ElementDescriptionLocation location) {
    if (location instanceof UsageViewLongNameLocation && I18nYAMLAdapter.isTranslationElement(element)) {
      return I18nYAMLFindUsagesProvider.getFullDescription(element);
    }
    if (I18nRubyAdapter.isTranslationElement(element)) {
      if (location instanceof UsageViewTypeLocation) {
        return I18nRubyFindUsagesProvider.getElementType(element);
      }
      if (location instanceof UsageViewShortNameLocation) {
        // The short name is just the association's key text, without the full key path.
        return ((RAssoc)element).getKeyText();
      }
      return I18nRubyFindUsagesProvider.getFullDescription(element);
    }
    // Null means no description, both for other elements and for YAML translation elements outside
    // the long-name location.
    return null;
  }
}
