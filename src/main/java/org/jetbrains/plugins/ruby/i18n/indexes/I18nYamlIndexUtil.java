/*
 * Collects translation-like key/value pairs from YAML files for indexing. The input filter admits
 * files whose extension is yml or yaml in any letter case. The visitor walks the file's PSI and
 * hands each qualifying key's dotted full path and its value text to a consumer. Keys inside
 * sequences and top-level keys are skipped, and a mapping that holds both "one" and "other" keys
 * is reported under its own path with the "other" text. The externalizer stores index values that
 * are string lists.
 */
package org.jetbrains.plugins.ruby.i18n.indexes;

import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.indexing.FileBasedIndex;
import com.intellij.util.indexing.FileContent;
import com.intellij.util.indexing.FileContentImpl;
import com.intellij.util.io.DataExternalizer;
import com.intellij.util.io.IOUtil;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.yaml.YAMLUtil;
import org.jetbrains.yaml.psi.YAMLKeyValue;
import org.jetbrains.yaml.psi.YAMLMapping;
import org.jetbrains.yaml.psi.YAMLScalar;
import org.jetbrains.yaml.psi.YAMLSequence;
import org.jetbrains.yaml.psi.YAMLValue;
import org.jetbrains.yaml.psi.YamlRecursivePsiElementVisitor;

class I18nYamlIndexUtil {
  private I18nYamlIndexUtil() {
  }

  @NotNull
  final static DataExternalizer<List<String>> STRING_LIST_EXTERNALIZER = new DataExternalizer<List<String>>() {
    @Override
    public void save(@NotNull DataOutput out, @NotNull List<String> info) throws IOException {
      IOUtil.writeStringList(out, info);
    }

    @Override
    @NotNull
    public List<String> read(@NotNull DataInput in) throws IOException {
      return IOUtil.readStringList(in);
    }
  };

  @NotNull
  final static FileBasedIndex.InputFilter EXPLICIT_I18N_YAML_FILTER = file -> {
    String extension = file.getExtension();
    if (extension == null) {
      return false;
    }
    // Lowercasing uses a fixed locale, so "de.YML" passes; a file with no extension was already
    // rejected above.
    extension = extension.toLowerCase(Locale.ENGLISH);
    return "yml".equals(extension) || "yaml".equals(extension);
  };


  static void visitYamlI18nLikeKeys(@NotNull FileContent inputData,
                                    @NotNull BiConsumer<String, String> consumer) {
    ((FileContentImpl)inputData).getPsiFileForPsiDependentIndex().accept(new YamlRecursivePsiElementVisitor() {
      @Override
      public void visitKeyValue(@NotNull YAMLKeyValue keyValue) {
        processKeyValue(keyValue, consumer);
        // The walk goes on after reporting, so for a plural mapping both the parent path and its
        // children are reported, e.g. en.apples and en.apples.one.
        super.visitKeyValue(keyValue);
      }

      // Leaving this empty stops the walk from entering sequence items, so keys nested in list
      // entries are not visited.
      public void visitSequence(@NotNull YAMLSequence sequence) {
        // sequences are not descended into
      }
    });
  }

  private static void processKeyValue(@NotNull YAMLKeyValue keyValue, @NotNull BiConsumer<String, String> consumer) {
    if (keyValue.getKey() == null) return;

    if (PsiTreeUtil.getParentOfType(keyValue, YAMLSequence.class) != null) {
      return;
    }


    String fullPath = YAMLUtil.getConfigFullName(keyValue);
    // A path with no dot is a top-level key, such as the locale name "en", which is not reported.
    if (fullPath.indexOf(".") == -1) return;

    // For a sequence value, the whole sequence text is stored as one string.
    if (keyValue.getValue() instanceof YAMLScalar || keyValue.getValue() instanceof YAMLSequence) {
      consumer.accept(fullPath, keyValue.getValueText());
    }
    else {
      // Other values, such as mappings or a missing value, are reported only when they have a
      // plural shape; otherwise nothing is emitted.
      String otherTranslation = getPluralizedKeyTranslation(keyValue);
      if (otherTranslation != null) consumer.accept(fullPath, otherTranslation);
    }
  }

  @Nullable
  private static String getPluralizedKeyTranslation(@NotNull YAMLKeyValue element) {
    boolean hasOne = false;
    String other = null;
    YAMLValue value = element.getValue();
    if (value instanceof YAMLMapping) {
      for (YAMLKeyValue child : ((YAMLMapping)value).getKeyValues()) {
        String text = child.getKeyText();
        // The |= keeps hasOne true once any child key is "one"; if "other" appears twice, the last
        // one wins.
        hasOne |= "one".equals(text);
        if ("other".equals(text)) {
          other = child.getValueText();
        }
      }
    }

    // Example: apples: {one: apple, other: apples} yields "apples", while a mapping with only
    // "other" yields null.
    return hasOne && other != null ? other : null;
  }
}
