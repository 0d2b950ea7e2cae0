// Host IDE stand-in.
package com.intellij.util.indexing;

import com.intellij.psi.PsiFile;

public class FileContentImpl implements FileContent {
  private final PsiFile myPsiFile;

  public FileContentImpl(PsiFile psiFile) { myPsiFile = psiFile; }
  public com.intellij.openapi.vfs.VirtualFile getFile() { return myPsiFile.getVirtualFile(); }
  public PsiFile getPsiFileForPsiDependentIndex() { return myPsiFile; }
}
