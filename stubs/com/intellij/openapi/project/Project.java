// Host IDE stand-in: an opened folder with its one module.
package com.intellij.openapi.project;

import com.intellij.openapi.module.Module;
import com.intellij.psi.PsiManager;

public class Project {
  private final Module myModule = new Module(this);
  private final PsiManager myPsiManager = new PsiManager(this);

  public Module getModule() { return myModule; }
  public PsiManager getPsiManager() { return myPsiManager; }
}
