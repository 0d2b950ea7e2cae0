/*
 * Connects YAML locale files to the I18n provider framework. It wraps YAML files as locale entries
 * and passes translation text, translation-element checks and full key paths to I18nYAMLAdapter.
 * It treats YAML key-value elements as targets for translation references. When the concrete file
 * index implementation is present, cached dictionaries depend on the translation-keys index's
 * modification stamp.
 */
package org.jetbrains.plugins.ruby.i18n;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.util.ObjectUtils;
import com.intellij.util.indexing.FileBasedIndex;
import com.intellij.util.indexing.FileBasedIndexImpl;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.i18n.indexes.I18nTranslationKeysIndex;
import org.jetbrains.plugins.ruby.i18n.locales.I18nYAMLAdapter;
import org.jetbrains.plugins.ruby.i18n.locales.LocaleEntry;
import org.jetbrains.plugins.ruby.i18n.locales.YAMLLocaleEntry;
import org.jetbrains.plugins.ruby.i18n.locales.YamlKeyFakePsiElement;
import org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete.RubyI18nSafeDeleteSupport;
import org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete.YamlI18nSafeDeleteSupport;
import org.jetbrains.yaml.psi.YAMLFile;
import org.jetbrains.yaml.psi.YAMLKeyValue;

public class YamlI18nProvider extends I18nProvider {

  @NotNull
  public LocaleEntry createLocaleEntry(@NotNull final PsiFile psiFile,
                                       @NotNull final String localesRootPath) {
    // Only YAMLFile instances are accepted; any other PsiFile throws an IllegalArgumentException
    // with no message.
    if (!(psiFile instanceof YAMLFile)) {
      throw new IllegalArgumentException();
    }
    return new YAMLLocaleEntry((YAMLFile)psiFile, localesRootPath);
  }

  @Override
  public List<?> getDictionaryDependencies(@NotNull Module module) {
    // tryCast gives null when the index instance is not a FileBasedIndexImpl, and then the
    // superclass dependencies are used.
    final FileBasedIndexImpl fileBasedIndex = ObjectUtils.tryCast(FileBasedIndex.getInstance(), FileBasedIndexImpl.class);
    if (fileBasedIndex != null) {
      // The tracker reads the stamp each time it is queried, not once. A change to the
      // translation-keys index for the module's project therefore shows up as a new modification
      // count.
      final ModificationTracker tracker = () -> fileBasedIndex.getIndexModificationStamp(I18nTranslationKeysIndex.KEY, module.getProject());
      return Collections.singletonList(tracker);
    }
    return super.getDictionaryDependencies(module);
  }

  public boolean isTranslationElement(@NotNull final PsiElement element) {
    return I18nYAMLAdapter.isTranslationElement(element);
  }

  @Nullable
  public String getTranslation(@Nullable final PsiElement element) {
    return I18nYAMLAdapter.getTranslation(element);
  }

  @Nullable
  public String getKeyText(@Nullable final PsiElement element) {
    // Only named elements have key text, their name; any other element or null gives null.
    if (element instanceof PsiNamedElement) {
      return ((PsiNamedElement)element).getName();
    } else {
      return null;
    }
  }

  @Nullable
  public PsiElement getKeyElement(@Nullable final PsiElement element) {
    // The element passed in serves as its own key element, null included.
    return element;
  }

  @Nullable
  public String getFullKey(@Nullable final PsiElement element) {
    return I18nYAMLAdapter.getI18nKeyPath(element);
  }

  public boolean canBeTranslationReferenceTarget(@NotNull final PsiElement element) {
    // Both real YAML key-values and the fake key elements can be targets of a translation
    // reference.
    return element instanceof YAMLKeyValue || element instanceof YamlKeyFakePsiElement;
  }

  @NotNull
  public RubyI18nSafeDeleteSupport createSafeDeleteSupport() {
    // Every call returns the same shared instance.
    return YamlI18nSafeDeleteSupport.INSTANCE;
  }
}
