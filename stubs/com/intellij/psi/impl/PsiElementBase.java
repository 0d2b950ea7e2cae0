// Stand-in for the host IDE: a tree node over a range of its file's text; it joins its parent's children.
package com.intellij.psi.impl;

import com.intellij.psi.*;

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

  // Spans [start, end) (to the last child's end for a negative end), less trailing white space.
  public void setRange(int start, int end) {
    if (end < 0) end = ((PsiElementBase)myChildren.get(myChildren.size() - 1)).myEnd;
    while (end > start && Character.isWhitespace(getContainingFile().getText().charAt(end - 1))) end--;
    myStart = start;
    myEnd = end;
  }

  public int getTextOffset() { return myStart; }
  public int getTextEndOffset() { return myEnd; }
  public PsiElement getParent() { return myParent; }
  public PsiElement[] getChildren() { return myChildren.toArray(new PsiElement[0]); }
  public PsiFile getContainingFile() { return myParent.getContainingFile(); }
  public boolean isValid() { return getContainingFile().isValid(); }
  public String getText() { return getContainingFile().getText().substring(myStart, myEnd); }
  public void accept(PsiElementVisitor visitor) { visitor.visitElement(this); }
  public javax.swing.Icon getIcon(int flags) { return null; }
}
