// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml.psi;

import com.intellij.psi.PsiElement;

import java.util.List;

public class YAMLMapping extends YAMLValue {
  YAMLMapping(PsiElement parent) {
    super(parent);
  }

  @SuppressWarnings("unchecked")
  public List<YAMLKeyValue> getKeyValues() {
    return (List<YAMLKeyValue>)(List<?>)myChildren;
  }

  public YAMLKeyValue getKeyValueByKey(String keyText) {
    return getKeyValues().stream().filter(keyValue -> keyValue.getKeyText().equals(keyText)).findFirst().orElse(null);
  }
}
