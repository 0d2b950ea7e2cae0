// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml;

import com.intellij.psi.util.PsiTreeUtil;
import org.jetbrains.yaml.psi.YAMLFile;
import org.jetbrains.yaml.psi.YAMLKeyValue;
import org.jetbrains.yaml.psi.YAMLMapping;
import org.jetbrains.yaml.psi.YAMLValue;

import java.util.ArrayList;
import java.util.List;

public class YAMLUtil {
  /** The dotted path of keys from the document root down to keyValue. */
  public static String getConfigFullName(YAMLKeyValue keyValue) {
    YAMLKeyValue parent = PsiTreeUtil.getParentOfType(keyValue, YAMLKeyValue.class);
    return parent == null ? keyValue.getKeyText() : getConfigFullName(parent) + "." + keyValue.getKeyText();
  }

  public static YAMLKeyValue getQualifiedKeyInFile(YAMLFile file, String... keys) {
    List<YAMLKeyValue> found = findPath(file, keys);
    return keys.length > 0 && found.size() == keys.length ? found.get(keys.length - 1) : null;
  }

  /** Adds the keys of the path that the file lacks, at their nesting, the last one with text as its value. */
  public static YAMLKeyValue createI18nRecord(YAMLFile file, String[] keys, String text) {
    List<YAMLKeyValue> found = findPath(file, keys);
    String fileText = file.getText();
    int depth = found.size();
    int at = fileText.length();
    int indent = 0;
    if (depth > 0) {
      YAMLKeyValue parent = found.get(depth - 1);
      int lineEnd = fileText.indexOf('\n', parent.getTextEndOffset());
      at = lineEnd < 0 ? fileText.length() : lineEnd + 1;
      YAMLValue value = parent.getValue();
      indent = value instanceof YAMLMapping ? column(fileText, value.getTextOffset()) : column(fileText, parent.getTextOffset()) + 2;
    }
    StringBuilder record = new StringBuilder(at > 0 && fileText.charAt(at - 1) != '\n' ? "\n" : "");
    for (int i = depth; i < keys.length; i++) {
      record.append(" ".repeat(indent + 2 * (i - depth))).append(keys[i]).append(':')
        .append(i == keys.length - 1 ? " " + text : "").append('\n');
    }
    file.setText(fileText.substring(0, at) + record + fileText.substring(at));
    return getQualifiedKeyInFile(file, keys);
  }

  /** The key-values along the path, as far as the file has them. */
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

  private static int column(String text, int offset) {
    return offset - text.lastIndexOf('\n', offset - 1) - 1;
  }
}
