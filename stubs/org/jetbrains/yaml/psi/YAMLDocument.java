// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml.psi;

import com.intellij.psi.impl.PsiElementBase;
import org.yaml.snakeyaml.nodes.Node;

public class YAMLDocument extends PsiElementBase {
  YAMLDocument(YAMLFile file, Node node) {
    super(file);
    setRange(YAMLValue.create(this, node).getTextOffset(), -1);
  }

  public YAMLValue getTopLevelValue() {
    return (YAMLValue)myChildren.get(0);
  }
}
