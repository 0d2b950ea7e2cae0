// Host IDE YAML stand-in.
package org.jetbrains.yaml;

import com.intellij.psi.util.PsiTreeUtil;
import org.jetbrains.yaml.psi.*;

public class YAMLUtil {
  // The dotted path of keys from the document root down to keyValue.
  public static String getConfigFullName(YAMLKeyValue keyValue) {
    YAMLKeyValue parent = PsiTreeUtil.getParentOfType(keyValue, YAMLKeyValue.class);
    return (parent == null ? "" : getConfigFullName(parent) + ".") + keyValue.getKeyText();
  }

  public static YAMLKeyValue getQualifiedKeyInFile(YAMLFile file, String... keys) {
    YAMLKeyValue found = null;
    for (int depth = 0; depth < keys.length; depth++) {
      if ((found = child(file, found, keys[depth])) == null) return null;
    }
    return found;
  }

  // The key-value named key in parent's mapping value, or at the top of the file's first document.
  private static YAMLKeyValue child(YAMLFile file, YAMLKeyValue parent, String key) {
    YAMLValue value = parent != null ? parent.getValue() : file.getDocuments().isEmpty() ? null : file.getDocuments().get(0).getTopLevelValue();
    return value instanceof YAMLMapping ? ((YAMLMapping)value).getKeyValueByKey(key) : null;
  }

  // Adds the keys of the path that the file lacks, at their nesting, the last one with text as its value.
  public static YAMLKeyValue createI18nRecord(YAMLFile file, String[] keys, String text) {
    String fileText = file.getText();
    YAMLKeyValue parent = null;
    int depth = 0;
    for (YAMLKeyValue found; depth < keys.length && (found = child(file, parent, keys[depth])) != null; depth++) parent = found;
    int at = fileText.length(), indent = 0;
    if (parent != null) {
      at = fileText.indexOf('\n', parent.getTextEndOffset()) + 1;
      at = at == 0 ? fileText.length() : at;
      boolean mapping = parent.getValue() instanceof YAMLMapping;
      int offset = mapping ? parent.getValue().getTextOffset() : parent.getTextOffset();
      indent = offset - fileText.lastIndexOf('\n', offset - 1) - 1 + (mapping ? 0 : 2);
    }
    StringBuilder record = new StringBuilder(at > 0 && fileText.charAt(at - 1) != '\n' ? "\n" : "");
    for (; depth < keys.length; depth++, indent += 2) {
      record.append(" ".repeat(indent)).append(keys[depth]).append(depth == keys.length - 1 ? ": " + text : ":").append('\n');
    }
    file.setText(fileText.substring(0, at) + record + fileText.substring(at));
    return getQualifiedKeyInFile(file, keys);
  }
}
