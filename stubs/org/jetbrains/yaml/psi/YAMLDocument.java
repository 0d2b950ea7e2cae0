// Host IDE YAML stand-in.
package org.jetbrains.yaml.psi;

public class YAMLDocument extends com.intellij.psi.impl.PsiElementBase {
  YAMLDocument(YAMLFile file, org.yaml.snakeyaml.nodes.Node node) {
    super(file);
    setRange(YAMLValue.create(this, node).getTextOffset(), -1);
  }

  public YAMLValue getTopLevelValue() { return (YAMLValue)myChildren.get(0); }
}
