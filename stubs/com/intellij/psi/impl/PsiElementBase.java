// Stand-in for the host IDE's API: a tree node over the range [myStart, myEnd) of its file's text.
package com.intellij.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;

import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;

public class PsiElementBase implements PsiElement {
  private final PsiElement myParent;
  protected final List<PsiElement> myChildren = new ArrayList<>();
  private int myStart;
  private int myEnd;

  /** Adds the new element as the last child of its parent. */
  public PsiElementBase(PsiElement parent) {
    myParent = parent;
    if (parent instanceof PsiElementBase) ((PsiElementBase)parent).myChildren.add(this);
  }

  /** Spans [start, end), up to the end of the last child for a negative end, less trailing white space. */
  public void setRange(int start, int end) {
    if (end < 0) end = ((PsiElementBase)myChildren.get(myChildren.size() - 1)).myEnd;
    String text = getContainingFile().getText();
    while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
    myStart = start;
    myEnd = end;
  }

  public int getTextOffset() {
    return myStart;
  }

  public int getTextEndOffset() {
    return myEnd;
  }

  public PsiElement getParent() {
    return myParent;
  }

  public PsiElement[] getChildren() {
    return myChildren.toArray(new PsiElement[0]);
  }

  public PsiFile getContainingFile() {
    return myParent.getContainingFile();
  }

  public boolean isValid() {
    return getContainingFile().isValid();
  }

  public String getText() {
    return getContainingFile().getText().substring(myStart, myEnd);
  }

  public void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }

  public Icon getIcon(int flags) {
    return null;
  }
}
