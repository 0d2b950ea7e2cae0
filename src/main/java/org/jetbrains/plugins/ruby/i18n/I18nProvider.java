package org.jetbrains.plugins.ruby.i18n;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.i18n.locales.LocaleEntry;
import org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete.RubyI18nSafeDeleteSupport;
import org.jetbrains.plugins.ruby.rails.model.RailsApp;

/**
 * Gives the locale entries and translation keys of one kind of locale file.
 */
public abstract class I18nProvider {
  @NotNull
  public abstract LocaleEntry createLocaleEntry(@NotNull PsiFile psiFile, @NotNull String localesRootPath);

  /**
   * Trackers whose change invalidates a cached dictionary; without an index to watch it counts as
   * changed at every look.
   */
  public List<?> getDictionaryDependencies(@NotNull Module module) {
    return Collections.singletonList(ModificationTracker.EVER_CHANGED);
  }

  public abstract boolean isTranslationElement(@NotNull PsiElement element);

  @Nullable
  public abstract String getTranslation(@Nullable PsiElement element);

  @Nullable
  public abstract String getKeyText(@Nullable PsiElement element);

  @Nullable
  public abstract PsiElement getKeyElement(@Nullable PsiElement element);

  @Nullable
  public abstract String getFullKey(@Nullable PsiElement element);

  public abstract boolean canBeTranslationReferenceTarget(@NotNull PsiElement element);

  @NotNull
  public abstract RubyI18nSafeDeleteSupport createSafeDeleteSupport();

  /**
   * True for a file below the locales folder of its Rails application's config root, at any depth.
   */
  public static boolean isLocaleFile(@Nullable PsiFile file) {
    RailsApp app = file == null ? null : RailsApp.fromPsiElement(file);
    VirtualFile locales = app == null ? null : app.getConfigRoot().findFileByRelativePath("locales");
    for (VirtualFile dir = locales == null ? null : file.getVirtualFile().getParent(); dir != null; dir = dir.getParent()) {
      if (dir.equals(locales)) return true;
    }
    return false;
  }
}
