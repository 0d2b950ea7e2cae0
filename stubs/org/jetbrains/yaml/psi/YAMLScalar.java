// Host IDE YAML stand-in.
package org.jetbrains.yaml.psi;

public class YAMLScalar extends YAMLValue {
  private final String myTextValue;

  YAMLScalar(com.intellij.psi.PsiElement parent, String textValue) {
    super(parent);
    myTextValue = textValue;
  }

  // The value without quotes or escapes.
  public String getTextValue() { return myTextValue; }
}
