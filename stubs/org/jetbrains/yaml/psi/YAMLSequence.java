// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml.psi;

import com.intellij.psi.PsiElementVisitor;

public class YAMLSequence extends YAMLValue {
  YAMLSequence(com.intellij.psi.PsiElement parent) { super(parent); }

  public void accept(PsiElementVisitor visitor) {
    if (visitor instanceof YamlRecursivePsiElementVisitor) ((YamlRecursivePsiElementVisitor)visitor).visitSequence(this);
    else super.accept(visitor);
  }
}
