/*
 * Builds the navigation presentation for a YAML key-value: its translation text as the label, the
 * containing file's name in brackets as the location, and the element's own icon.
 */
package org.jetbrains.plugins.ruby.i18n.findUsages;

import com.intellij.navigation.ItemPresentation;
import com.intellij.navigation.ItemPresentationProvider;
import com.intellij.openapi.util.text.StringUtil;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.i18n.locales.I18nYAMLAdapter;
import org.jetbrains.yaml.psi.YAMLKeyValue;

public class I18nYAMLItemPresentationProvider implements ItemPresentationProvider<YAMLKeyValue> {
  @Override
  public ItemPresentation getPresentation(@NotNull final YAMLKeyValue keyValue) {

    return new ItemPresentation() {
      public String getPresentableText() {
        String translation = I18nYAMLAdapter.getTranslation(keyValue);
        // When getTranslation returns null the key text is shown instead, so a key "title" with no
        // translation displays "title".
        return StringUtil.notNullize(translation, keyValue.getKeyText());
      }

      public String getLocationString() {
        return "[" + keyValue.getContainingFile().getName() + "]";
      }

      public Icon getIcon(final boolean open) {
        // Flags value 0 requests the icon without extra visibility or read-only markers.
        return keyValue.getIcon(0);
      }
    };
  }
}
