/*
 * Abstract view of one locale file. Subclasses supply the locale, keys, records and edits; the
 * base keeps the file and the locales root only to compute the relative path.
 */
package org.jetbrains.plugins.ruby.i18n.locales;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.usageView.UsageInfo;

import java.nio.file.Path;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class LocaleEntry {
  private final PsiFile myPsiFile;
  private final String myLocalesRootPath;

  protected LocaleEntry(@NotNull PsiFile psiFile, @NotNull String localesRootPath) {
    myPsiFile = psiFile;
    myLocalesRootPath = localesRootPath;
  }

  public abstract PsiFile getPsiFile();

  public abstract String getLocale();

  public abstract List<String> getAllKeys();

  public abstract PsiElement getRecord(String key);

  public abstract UsageInfo createUsageInfo(PsiElement value);

  public abstract void createI18nRecord(String key, String value);

  public abstract boolean isEmptyValue(PsiElement element);

  // Relative to the locales root: "devise/en.yml".
  public String getRelativeFilePath() {
    // Both paths are used as given. A file outside the root yields a path beginning with .., such
    // as ../en.yml.
    return Path.of(myLocalesRootPath).relativize(Path.of(myPsiFile.getVirtualFile().getPath())).toString();
  }
}
