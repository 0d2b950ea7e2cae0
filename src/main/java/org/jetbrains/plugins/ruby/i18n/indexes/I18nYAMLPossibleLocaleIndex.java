/*
 * Wired like the translation-keys index, with the same visitor, filter and externalizer, but its
 * value lists locales instead of keys.
 */
package org.jetbrains.plugins.ruby.i18n.indexes;

import com.intellij.util.indexing.FileBasedIndex;
import com.intellij.util.indexing.FileContent;
import com.intellij.util.indexing.ID;
import com.intellij.util.indexing.SingleEntryFileBasedIndexExtension;
import com.intellij.util.io.DataExternalizer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

// One entry per file: the distinct locales (first path segments) of its translation keys, in order.
public class I18nYAMLPossibleLocaleIndex extends SingleEntryFileBasedIndexExtension<List<String>> {
  public static final ID<Integer, List<String>> KEY = ID.create("ruby.i18n.yaml.locales");

  public ID<Integer, List<String>> getName() {
    return KEY;
  }

  protected List<String> computeValue(@NotNull FileContent inputData) {
    Set<String> locales = new LinkedHashSet<>();
    // Keeps the text before the first dot. The LinkedHashSet drops repeats and keeps first-seen
    // order, so en.a, fr.b and en.c give [en, fr].
    I18nYamlIndexUtil.visitYamlI18nLikeKeys(inputData, (path, translation) -> locales.add(path.substring(0, path.indexOf('.'))));
    // Copied into a list because the index value type is List.
    return new ArrayList<>(locales);
  }

  public DataExternalizer<List<String>> getValueExternalizer() {
    return I18nYamlIndexUtil.STRING_LIST_EXTERNALIZER;
  }

  public FileBasedIndex.InputFilter getInputFilter() {
    return I18nYamlIndexUtil.EXPLICIT_I18N_YAML_FILTER;
  }
}
