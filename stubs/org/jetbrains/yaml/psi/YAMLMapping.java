// Host IDE YAML stand-in.
package org.jetbrains.yaml.psi;

import java.util.List;

public class YAMLMapping extends YAMLValue {
  YAMLMapping(com.intellij.psi.PsiElement parent) { super(parent); }

  public List<YAMLKeyValue> getKeyValues() { return (List<YAMLKeyValue>)(List<?>)myChildren; }

  public YAMLKeyValue getKeyValueByKey(String key) {
    return getKeyValues().stream().filter(keyValue -> keyValue.getKeyText().equals(key)).findFirst().orElse(null);
  }
}
