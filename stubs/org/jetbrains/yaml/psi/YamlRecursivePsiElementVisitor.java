// Host IDE YAML stand-in: visits every element below the one it is handed.
package org.jetbrains.yaml.psi;

import com.intellij.psi.PsiElement;

public class YamlRecursivePsiElementVisitor {
  public void visitElement(PsiElement element) {
    for (PsiElement child : element.getChildren()) child.accept(this);
  }

  public void visitKeyValue(YAMLKeyValue keyValue) { visitElement(keyValue); }
  public void visitSequence(YAMLSequence sequence) { visitElement(sequence); }
}
