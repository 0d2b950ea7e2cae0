package org.jetbrains.plugins.ruby.ruby.lang.psi.assoc;

import com.intellij.psi.PsiElement;

/**
 * A key => value pair of a Ruby hash.
 */
public interface RAssoc extends PsiElement {
  /**
   * The key's symbol name or string value, without the colon or quotes.
   */
  String getKeyText();
}
