// Stand-in for the host IDE's API.
package com.intellij.util.indexing;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;

public class FileContentImpl implements FileContent {
  private final PsiFile myPsiFile;

  public FileContentImpl(PsiFile psiFile) {
    myPsiFile = psiFile;
  }

  public VirtualFile getFile() {
    return myPsiFile.getVirtualFile();
  }

  public PsiFile getPsiFileForPsiDependentIndex() {
    return myPsiFile;
  }
}
