/*
 * Wraps one locale YAML file and answers translation queries from file-based indexes rather than
 * by walking its PSI. The locale is resolved once, at construction, from the possible-locale
 * index. Lookup keys are turned into locale-prefixed dotted paths, and the translation and
 * key-list indexes are queried in a scope limited to this file. New records are written into the
 * PSI through the YAML element generator. Static helpers map a YAML key-value or a
 * YamlKeyFakePsiElement to its full path and indexed translation.
 */
package org.jetbrains.plugins.ruby.i18n.locales;

import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.ArrayUtil;
import com.intellij.util.indexing.FileBasedIndex;
import com.intellij.util.indexing.SingleEntryFileBasedIndexExtension;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.i18n.I18nProvider;
import org.jetbrains.plugins.ruby.i18n.indexes.I18nTranslationKeysIndex;
import org.jetbrains.plugins.ruby.i18n.indexes.I18nYAMLPossibleLocaleIndex;
import org.jetbrains.plugins.ruby.i18n.indexes.I18nYAMLTranslationIndex;
import org.jetbrains.yaml.YAMLElementGenerator;
import org.jetbrains.yaml.YAMLUtil;
import org.jetbrains.yaml.psi.YAMLFile;
import org.jetbrains.yaml.psi.YAMLKeyValue;
import org.jetbrains.yaml.psi.YAMLValue;

public class I18nYAMLAdapter {
  @NotNull private final YAMLFile myYamlFile;
  @NotNull private final String myLocaleName;

  public I18nYAMLAdapter(@NotNull YAMLFile yamlFile) {
    myYamlFile = yamlFile;
    // Computed under a read action because it reads the virtual file and queries an index; the
    // field is final, so the locale stays fixed for the adapter's life even if the file changes.
    myLocaleName = ReadAction.compute(() -> calculateLocale());
  }

  @NotNull
  public PsiFile getPsiFile() {
    return myYamlFile;
  }

  @NotNull
  public String getLocale() {
    return myLocaleName;
  }

  /**
   * If the index lists exactly one locale for this file, that locale is used; otherwise the file
   * name is used, e.g. "de.yml" listing en and de gives "de".
   */
  @NotNull
  private String calculateLocale() {
    String withoutExtension = myYamlFile.getVirtualFile().getNameWithoutExtension();
    List<List<String>> result = FileBasedIndex.getInstance().getValues(
      I18nYAMLPossibleLocaleIndex.KEY,
      SingleEntryFileBasedIndexExtension.getFileKey(myYamlFile.getVirtualFile()), GlobalSearchScope.fileScope(myYamlFile)
    );

    // The index holds a single entry per file, so any other count is logged as an error and the
    // file name is used.
    if (result.size() != 1) {
      Logger.getInstance(I18nYAMLAdapter.class)
            .error("There should be only one list of locations in " + myYamlFile.getVirtualFile().getPath()
                   + " but the index has " + result.size());
      return withoutExtension;
    }
    List<String> localesFromThisFile = result.get(0);

    return localesFromThisFile.size() == 1 ? localesFromThisFile.get(0) : withoutExtension;
  }

  @Nullable
  public PsiElement getRecord(@NotNull String k) {
    // Example: locale "en" and key "foo.bar" give the path "en.foo.bar" and the key text "bar".
    String[] fullKey = getFullRecordPath(k);
    String thisLocalePath = String.join(".", fullKey);
    String keyText = ArrayUtil.getLastElement(fullKey);

    List<String> translations = FileBasedIndex.getInstance()
                                              .getValues(I18nYAMLTranslationIndex.KEY, thisLocalePath, GlobalSearchScope.fileScope(myYamlFile));
    // Only the presence of an index value is checked; the result is a YamlKeyFakePsiElement
    // carrying the file, full path and last key segment, not the real YAML node.
    return translations.isEmpty() ? null : new YamlKeyFakePsiElement(myYamlFile, thisLocalePath,
                                                                     StringUtil.notNullize(keyText, k));
  }

  @NotNull
  public List<String> getAllKeys() {
    List<List<String>> result = ReadAction.compute(() -> FileBasedIndex.getInstance().getValues(I18nTranslationKeysIndex.KEY,
                                     SingleEntryFileBasedIndexExtension.getFileKey(myYamlFile.getVirtualFile()),
                                     GlobalSearchScope.fileScope(myYamlFile)));
    // Same single-entry rule as the locale lookup; a wrong count is logged and an empty list is
    // returned.
    if (result.size() != 1) {
      Logger.getInstance(I18nYAMLAdapter.class)
            .error("There should be only one list of key list in " + myYamlFile.getVirtualFile().getPath()
                   + " but the index has " + result.size());
      return Collections.emptyList();
    }
    return result.get(0);
  }

  @Nullable
  public YAMLKeyValue createI18nRecord(@NotNull String k, @NotNull String text) {
    String[] fullKey = getFullRecordPath(k);
    // Whitespace is collapsed and the text is quoted, e.g. "  Hello\n  world " becomes "Hello
    // world" in double quotes, so it parses as one scalar.
    String formatedText = StringUtil.wrapWithDoubleQuote(text.trim().replaceAll("\\s+", " "));
    final YAMLKeyValue record = YAMLUtil.getQualifiedKeyInFile(myYamlFile, fullKey);
    final YAMLElementGenerator generator = YAMLElementGenerator.getInstance(myYamlFile.getProject());

    // The value element is obtained by parsing the quoted text in a throwaway YAML file.
    YAMLFile dummyFile = generator.createDummyYamlWithText(formatedText);
    YAMLValue topLevelValue = dummyFile.getDocuments().get(0).getTopLevelValue();
    // When the key path does not exist yet, or parsing gave no value, YAMLUtil builds the record
    // along the full key path from the text.
    if (topLevelValue == null || record == null) {
      return YAMLUtil.createI18nRecord(myYamlFile, fullKey, formatedText);
    }

    // An existing record keeps its key and has only its value replaced.
    record.setValue(topLevelValue);
    return record;
  }

  public static boolean isTranslationElement(@NotNull PsiElement element) {
    return ReadAction.compute(() -> {
      // Fake elements count as translations without a lookup.
      if (element instanceof YamlKeyFakePsiElement) return true;

      // A real key-value must be valid, sit in a locale file and have an indexed value, so
      // top-level locale keys and non-plural mappings give false.
      if (!element.isValid() || !(element instanceof YAMLKeyValue) ||
          !I18nProvider.isLocaleFile(element.getContainingFile())) {
        return false;
      }

      return getTranslation(element) != null;
    });
  }

  /**
   * Returns the first indexed value for the element's full path in its own file, or null when the
   * element type is unsupported or nothing is indexed.
   */
  @Nullable
  @Contract("null -> null")
  public static String getTranslation(@Nullable PsiElement element) {
    String path;
    PsiFile file;

    if (element instanceof YAMLKeyValue) {
      YAMLKeyValue yamlKeyValue = (YAMLKeyValue)element;
      path = YAMLUtil.getConfigFullName(yamlKeyValue);
      file = yamlKeyValue.getContainingFile();
    }
    else if (element instanceof YamlKeyFakePsiElement) {
      YamlKeyFakePsiElement fake = (YamlKeyFakePsiElement)element;
      path = fake.getFullKeyPath();
      file = fake.getYamlFile();
    }
    else {
      return null;
    }

    List<String> translations = ReadAction.compute(() -> FileBasedIndex.getInstance()
                                      .getValues(I18nYAMLTranslationIndex.KEY, path, GlobalSearchScope.fileScope(file)));

    return translations.isEmpty() ? null : translations.get(0);
  }

  @NotNull
  public static String getI18nKeyPath(@NotNull PsiElement element) {
    String fullPath;
    if (element instanceof YAMLKeyValue) {
      YAMLKeyValue yamlKeyValue = (YAMLKeyValue)element;
      fullPath = YAMLUtil.getConfigFullName(yamlKeyValue);
    }
    else if (element instanceof YamlKeyFakePsiElement) {
      YamlKeyFakePsiElement fake = (YamlKeyFakePsiElement)element;
      fullPath = fake.getFullKeyPath();
    }
    else {
      return "";
    }

    // Drops the leading locale segment: "en.foo.bar" gives "foo.bar", and a path with no dot gives
    // an empty string.
    return StringUtil.notNullize(StringUtil.substringAfter(fullPath, "."));
  }

  @NotNull
  private String[] getFullRecordPath(@NotNull String keyStr) {
    // An empty key yields only the locale segment, so the path points at the locale's root key.
    final String[] key =
      (keyStr.length() == 0) ? ArrayUtil.EMPTY_STRING_ARRAY : keyStr.split("\\.");
    return ArrayUtil.prepend(myLocaleName, key);
  }
}
