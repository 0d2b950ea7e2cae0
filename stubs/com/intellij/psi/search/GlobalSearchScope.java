// Stand-in for the host IDE's API: the files a search looks in.
package com.intellij.psi.search;

import com.intellij.psi.PsiFile;

import java.util.List;

public class GlobalSearchScope {
  private final List<PsiFile> myFiles;

  private GlobalSearchScope(List<PsiFile> files) {
    myFiles = files;
  }

  public static GlobalSearchScope fileScope(PsiFile file) {
    return new GlobalSearchScope(List.of(file));
  }

  public List<PsiFile> getFiles() {
    return myFiles;
  }
}
