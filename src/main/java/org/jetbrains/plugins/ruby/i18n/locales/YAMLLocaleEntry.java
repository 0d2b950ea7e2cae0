/*
 * Plugs a YAML locale file into LocaleEntry by forwarding most queries to an I18nYAMLAdapter built
 * once in the constructor. Because of that, the locale is resolved when the entry is created
 * rather than on each call.
 */
package org.jetbrains.plugins.ruby.i18n.locales;

import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.usageView.UsageInfo;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.yaml.psi.YAMLFile;

public class YAMLLocaleEntry extends LocaleEntry {
  private final I18nYAMLAdapter myI18nYAMLAdapter;

  /**
   * @param yamlFile       entry's YAMLFile
   * @param localesRootPath common path to locale entry
   */
  public YAMLLocaleEntry(YAMLFile yamlFile, String localesRootPath) {
    super(yamlFile, localesRootPath);
    myI18nYAMLAdapter = new I18nYAMLAdapter(yamlFile);
  }

  @NotNull
  @Override
  public PsiFile getPsiFile() {
    return myI18nYAMLAdapter.getPsiFile();
  }

  @Override
  public String getLocale() {
    return myI18nYAMLAdapter.getLocale();
  }

  @Override
  public List<String> getAllKeys() {
    return myI18nYAMLAdapter.getAllKeys();
  }

  @Override
  public PsiElement getRecord(final String key) {
    return myI18nYAMLAdapter.getRecord(key);
  }

  @Override
  public UsageInfo createUsageInfo(PsiElement value) {
    // The usage range covers the element's name from offset 0; the element must be a
    // PsiNamedElement with a non-null name, otherwise a ClassCastException or NullPointerException
    // is thrown.
    return new UsageInfo(value, 0, Objects.requireNonNull(((PsiNamedElement)value).getName()).length(), false);
  }

  @Override
  public void createI18nRecord(String key, String value) {
    // The record that the adapter creates or updates is returned by it but discarded here.
    myI18nYAMLAdapter.createI18nRecord(key, value);
  }

  @Override
  public boolean isEmptyValue(PsiElement element) {
    // A missing translation, which comes back as null, counts as empty, as does a blank one.
    return StringUtil.isEmptyOrSpaces(I18nYAMLAdapter.getTranslation(element));
  }

  @Override
  public String toString() {
    return "YAML locale entry: " + getRelativeFilePath();
  }
}
