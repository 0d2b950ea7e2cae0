// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml;

import com.intellij.psi.util.PsiTreeUtil;
import org.jetbrains.yaml.psi.*;

import java.util.*;

public class YAMLUtil {
  // The dotted path of keys from the document root down to keyValue.
  public static String getConfigFullName(YAMLKeyValue keyValue) {
    YAMLKeyValue parent = PsiTreeUtil.getParentOfType(keyValue, YAMLKeyValue.class);
    return (parent == null ? "" : getConfigFullName(parent) + ".") + keyValue.getKeyText();
  }

  public static YAMLKeyValue getQualifiedKeyInFile(YAMLFile file, String... keys) {
    List<YAMLKeyValue> found = findPath(file, keys);
    return keys.length > 0 && found.size() == keys.length ? found.get(keys.length - 1) : null;
  }

  // Adds the keys of the path that the file lacks, at their nesting, the last one with text as its value.
  public static YAMLKeyValue createI18nRecord(YAMLFile file, String[] keys, String text) {
    List<YAMLKeyValue> found = findPath(file, keys);
    String fileText = file.getText();
    int at = fileText.length(), indent = 0;
    if (!found.isEmpty()) {
      YAMLKeyValue parent = found.get(found.size() - 1);
      at = fileText.indexOf('\n', parent.getTextEndOffset()) + 1;
      at = at == 0 ? fileText.length() : at;
      boolean mapping = parent.getValue() instanceof YAMLMapping;
      int offset = mapping ? parent.getValue().getTextOffset() : parent.getTextOffset();
      indent = offset - fileText.lastIndexOf('\n', offset - 1) - 1 + (mapping ? 0 : 2);
    }
    StringBuilder record = new StringBuilder(at > 0 && fileText.charAt(at - 1) != '\n' ? "\n" : "");
    for (int i = found.size(); i < keys.length; i++, indent += 2) {
      record.append(" ".repeat(indent)).append(keys[i]).append(i == keys.length - 1 ? ": " + text : ":").append('\n');
    }
    file.setText(fileText.substring(0, at) + record + fileText.substring(at));
    return getQualifiedKeyInFile(file, keys);
  }

  // The key-values along the path, as far as the file has them.
  private static List<YAMLKeyValue> findPath(YAMLFile file, String[] keys) {
    List<YAMLKeyValue> found = new ArrayList<>();
    YAMLValue value = file.getDocuments().isEmpty() ? null : file.getDocuments().get(0).getTopLevelValue();
    for (String key : keys) {
      YAMLKeyValue keyValue = value instanceof YAMLMapping ? ((YAMLMapping)value).getKeyValueByKey(key) : null;
      if (keyValue == null) break;
      found.add(keyValue);
      value = keyValue.getValue();
    }
    return found;
  }
}
