// Host IDE YAML stand-in: a value, built from a node that SnakeYAML composed.
package org.jetbrains.yaml.psi;

import com.intellij.psi.PsiElement;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.nodes.*;

public abstract class YAMLValue extends com.intellij.psi.impl.PsiElementBase {
  YAMLValue(PsiElement parent) { super(parent); }

  static YAMLValue create(PsiElement parent, Node node) {
    YAMLValue value;
    if (node instanceof MappingNode) {
      YAMLMapping mapping = new YAMLMapping(parent);
      for (NodeTuple tuple : ((MappingNode)node).getValue()) new YAMLKeyValue(mapping, tuple);
      value = mapping;
    }
    else if (node instanceof SequenceNode) {
      value = new YAMLSequence(parent);
      for (Node item : ((SequenceNode)node).getValue()) create(value, item);
    }
    else {
      // An absent value, as after a bare key, becomes an empty scalar here; the IDE gives no value
      // element.
      value = new YAMLScalar(parent, ((ScalarNode)node).getValue());
    }
    YAMLFile file = (YAMLFile)parent.getContainingFile();
    boolean block = node instanceof CollectionNode && ((CollectionNode<?>)node).getFlowStyle() == DumperOptions.FlowStyle.BLOCK;
    value.setRange(file.offset(node.getStartMark()), block ? -1 : file.offset(node.getEndMark()));
    return value;
  }
}
