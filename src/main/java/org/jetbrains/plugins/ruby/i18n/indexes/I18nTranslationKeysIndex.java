/*
 * A single-entry file index whose value is the key list that computeValue gathers with the shared
 * YAML key visitor. The shared filter picks the files and the shared externalizer stores the list.
 */
package org.jetbrains.plugins.ruby.i18n.indexes;

import com.intellij.util.indexing.FileBasedIndex;
import com.intellij.util.indexing.FileContent;
import com.intellij.util.indexing.ID;
import com.intellij.util.indexing.SingleEntryFileBasedIndexExtension;
import com.intellij.util.io.DataExternalizer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// One entry per file: its translation keys without the locale segment ("messages.welcome").
public class I18nTranslationKeysIndex extends SingleEntryFileBasedIndexExtension<List<String>> {
  public static final ID<Integer, List<String>> KEY = ID.create("ruby.i18n.yaml.keys");

  public ID<Integer, List<String>> getName() {
    return KEY;
  }

  protected List<String> computeValue(@NotNull FileContent inputData) {
    List<String> keys = new ArrayList<>();
    // Cuts at the first dot, so en.a.b becomes a.b. A path without a dot stays whole, because
    // indexOf's -1 plus one is 0.
    I18nYamlIndexUtil.visitYamlI18nLikeKeys(inputData, (path, translation) -> keys.add(path.substring(path.indexOf('.') + 1)));
    return keys;
  }

  public DataExternalizer<List<String>> getValueExternalizer() {
    return I18nYamlIndexUtil.STRING_LIST_EXTERNALIZER;
  }

  public FileBasedIndex.InputFilter getInputFilter() {
    return I18nYamlIndexUtil.EXPLICIT_I18N_YAML_FILTER;
  }
}
