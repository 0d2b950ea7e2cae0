// Host IDE stand-in: a tree node over a range of its file's text.
package com.intellij.psi.impl;

import com.intellij.psi.*;
import org.jetbrains.yaml.psi.YamlRecursivePsiElementVisitor;

import java.util.*;

public class PsiElementBase implements PsiElement {
  private final PsiElement myParent;
  protected final List<PsiElement> myChildren = new ArrayList<>();
  private int myStart;
  private int myEnd;

  public PsiElementBase(PsiElement parent) {
    myParent = parent;
    if (parent instanceof PsiElementBase) ((PsiElementBase)parent).myChildren.add(this);
  }

  // Spans [start, end), or up to the last child's end for a negative end.
  public void setRange(int start, int end) {
    myStart = start;
    myEnd = end < 0 ? ((PsiElementBase)myChildren.get(myChildren.size() - 1)).myEnd : end;
  }

  public int getTextOffset() { return myStart; }
  public int getTextEndOffset() { return myEnd; }
  public PsiElement getParent() { return myParent; }
  public PsiElement[] getChildren() { return myChildren.toArray(new PsiElement[0]); }
  public PsiFile getContainingFile() { return myParent.getContainingFile(); }
  public boolean isValid() { return getContainingFile().isValid(); }
  public String getText() { return getContainingFile().getText().substring(myStart, myEnd); }
  public void accept(YamlRecursivePsiElementVisitor visitor) { visitor.visitElement(this); }
  public javax.swing.Icon getIcon(int flags) { return null; }
}
