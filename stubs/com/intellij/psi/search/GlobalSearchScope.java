// Host IDE stand-in: the files a search looks in.
package com.intellij.psi.search;

import com.intellij.psi.PsiFile;

import java.util.List;

public record GlobalSearchScope(List<PsiFile> files) {
  public static GlobalSearchScope fileScope(PsiFile file) { return new GlobalSearchScope(List.of(file)); }
}
