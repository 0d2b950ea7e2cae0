// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml.psi;

import com.intellij.psi.PsiElement;

public class YAMLScalar extends YAMLValue {
  private final String myTextValue;

  YAMLScalar(PsiElement parent, String textValue) {
    super(parent);
    myTextValue = textValue;
  }

  /** The value without quotes or escapes. */
  public String getTextValue() {
    return myTextValue;
  }
}
