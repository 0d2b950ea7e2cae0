package org.jetbrains.plugins.ruby.ruby.lang.psi.assoc;

import com.intellij.psi.PsiElement;

// A key => value pair of a Ruby hash.
public interface RAssoc extends PsiElement {
  // The symbol's name or the string's value.
  String getKeyText();
}
