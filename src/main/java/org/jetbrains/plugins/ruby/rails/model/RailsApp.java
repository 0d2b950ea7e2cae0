/*
 * Finds the Rails application that owns a PSI element and exposes its config folder, from which
 * callers build the config/locales path.
 */
package org.jetbrains.plugins.ruby.rails.model;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RailsApp {
  private final VirtualFile myRoot;

  private RailsApp(@NotNull VirtualFile root) {
    myRoot = root;
  }

  // Its root is the nearest folder above the element's file that holds config/environment.rb.
  @Nullable
  public static RailsApp fromPsiElement(@NotNull PsiElement element) {
    PsiFile file = element.getContainingFile();
    VirtualFile virtualFile = file == null ? null : file.getVirtualFile();
    // The search starts at the file's own folder, which can itself be the root. An element with no
    // containing file or virtual file gives null.
    for (VirtualFile dir = virtualFile == null ? null : virtualFile.getParent(); dir != null; dir = dir.getParent()) {
      if (dir.findFileByRelativePath("config/environment.rb") != null) return new RailsApp(dir);
    }
    return null;
  }

  public VirtualFile getConfigRoot() {
    return myRoot.findFileByRelativePath("config");
  }
}
