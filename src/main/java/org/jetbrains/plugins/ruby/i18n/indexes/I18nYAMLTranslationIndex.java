/*
 * Maps every key path of a file to its text, one entry per key rather than one per file. The
 * shared visitor fills the map, and each text is stored as a UTF string.
 */
package org.jetbrains.plugins.ruby.i18n.indexes;

import com.intellij.util.indexing.FileBasedIndex;
import com.intellij.util.indexing.FileBasedIndexExtension;
import com.intellij.util.indexing.FileContent;
import com.intellij.util.indexing.ID;
import com.intellij.util.io.DataExternalizer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

// Each translation key's full dotted path ("en.messages.welcome") to its translation text.
public class I18nYAMLTranslationIndex extends FileBasedIndexExtension<String, String> {
  public static final ID<String, String> KEY = ID.create("ruby.i18n.yaml.translations");

  public ID<String, String> getName() {
    return KEY;
  }

  public Function<FileContent, Map<String, String>> getIndexer() {
    return inputData -> {
      Map<String, String> translations = new HashMap<>();
      // The visitor's (path, translation) pairs go straight into put, so a path seen twice in one
      // file keeps its last text.
      I18nYamlIndexUtil.visitYamlI18nLikeKeys(inputData, translations::put);
      return translations;
    };
  }

  public DataExternalizer<String> getValueExternalizer() {
    return new DataExternalizer<>() {
      public void save(DataOutput out, String value) throws IOException {
        // writeUTF writes a two-byte length and then modified UTF-8, so a text over 65535 encoded
        // bytes throws UTFDataFormatException. read mirrors it with readUTF.
        out.writeUTF(value);
      }

      public String read(DataInput in) throws IOException {
        return in.readUTF();
      }
    };
  }

  public FileBasedIndex.InputFilter getInputFilter() {
    return I18nYamlIndexUtil.EXPLICIT_I18N_YAML_FILTER;
  }
}
