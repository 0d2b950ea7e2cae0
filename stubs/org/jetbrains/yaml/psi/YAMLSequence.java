// Host IDE YAML stand-in.
package org.jetbrains.yaml.psi;

public class YAMLSequence extends YAMLValue {
  YAMLSequence(com.intellij.psi.PsiElement parent) { super(parent); }
  public void accept(YamlRecursivePsiElementVisitor visitor) { visitor.visitSequence(this); }
}
