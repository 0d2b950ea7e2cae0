/*
 * Base for locale-file support. Subclasses wrap files in LocaleEntry objects and answer questions
 * about translation elements, keys and safe delete. The static isLocaleFile decides which files
 * count: those below the locales folder of the Rails app that RailsApp finds for them. The host
 * and I18nRubyAdapter both call it.
 */
package org.jetbrains.plugins.ruby.i18n;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.i18n.locales.LocaleEntry;
import org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete.RubyI18nSafeDeleteSupport;
import org.jetbrains.plugins.ruby.rails.model.RailsApp;

public abstract class I18nProvider {
  public abstract LocaleEntry createLocaleEntry(PsiFile psiFile, String localesRootPath);

  // Without an index to watch, a cached dictionary counts as changed at every look.
  public List<?> getDictionaryDependencies(@NotNull Module module) {
    // The lambda reads and then bumps a fresh AtomicLong, so reads return 0, 1, 2 and on. Each
    // call gets its own counter.
    return Collections.singletonList((ModificationTracker)new AtomicLong()::getAndIncrement);
  }

  public abstract boolean isTranslationElement(PsiElement element);

  public abstract String getTranslation(PsiElement element);

  public abstract String getKeyText(PsiElement element);

  public abstract PsiElement getKeyElement(PsiElement element);

  public abstract String getFullKey(PsiElement element);

  public abstract boolean canBeTranslationReferenceTarget(PsiElement element);

  public abstract RubyI18nSafeDeleteSupport createSafeDeleteSupport();

  // A file at any depth below the locales folder of its Rails application's config root.
  public static boolean isLocaleFile(@Nullable PsiFile file) {
    RailsApp app = file == null ? null : RailsApp.fromPsiElement(file);
    VirtualFile locales = app == null ? null : app.getConfigRoot().findFileByRelativePath("locales");
    // Climbs from the file's folder. config/locales/x/my.yml matches on the second step, while a
    // file directly in config never reaches locales. With no locales folder the loop never starts
    // and the result is false.
    for (VirtualFile dir = locales == null ? null : file.getVirtualFile().getParent(); dir != null; dir = dir.getParent()) {
      if (dir.equals(locales)) return true;
    }
    return false;
  }
}
