// Host IDE stand-in: a parsed file, whose tree is built anew when its text changes.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.impl.PsiElementBase;

public abstract class PsiFile extends PsiElementBase implements PsiNamedElement {
  private final VirtualFile myVirtualFile;
  private final Project myProject;
  private String myText;

  protected PsiFile(VirtualFile file, Project project, String text) {
    super(null);
    myVirtualFile = file;
    myProject = project;
    myText = text;
    parse();
  }

  // Builds the children from the text.
  protected abstract void parse();

  /**
   * The IDE changes text through a document, with no such setter; here the tree is rebuilt and the
   * count grows at once.
   */
  public void setText(String text) {
    myText = text;
    myChildren.clear();
    parse();
    PsiManager.getInstance(myProject).myModificationCount++;
  }

  public String getText() { return myText; }
  public String getName() { return myVirtualFile == null ? "dummy" : myVirtualFile.getName(); }
  public VirtualFile getVirtualFile() { return myVirtualFile; }
  public Project getProject() { return myProject; }
  public PsiFile getContainingFile() { return this; }
  public boolean isValid() { return myVirtualFile == null || myVirtualFile.isValid(); }
}
