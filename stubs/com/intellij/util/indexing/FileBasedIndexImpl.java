// Host IDE stand-in: indexes a scope's files when asked, so values follow the PSI.
package com.intellij.util.indexing;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.io.DataExternalizer;

import java.io.*;
import java.util.*;

public class FileBasedIndexImpl extends FileBasedIndex {
  static final FileBasedIndexImpl INSTANCE = new FileBasedIndexImpl();

  public <K, V> List<V> getValues(ID<K, V> indexId, K dataKey, GlobalSearchScope filter) {
    FileBasedIndexExtension<K, V> index = (FileBasedIndexExtension<K, V>)ExtensionPointName.<FileBasedIndexExtension<?, ?>>create(
      "com.intellij.fileBasedIndex").getExtensionList().stream().filter(e -> e.getName() == indexId).findFirst().orElseThrow();
    List<V> result = new ArrayList<>();
    for (PsiFile file : filter.files()) {
      if (!index.getInputFilter().acceptInput(file.getVirtualFile())) continue;
      V value = index.getIndexer().apply(new FileContentImpl(file)).get(dataKey);
      if (value != null) result.add(store(index.getValueExternalizer(), value));
    }
    return result;
  }

  // Writes the value and reads it back, as a stored index does.
  private static <V> V store(DataExternalizer<V> externalizer, V value) {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      externalizer.save(new DataOutputStream(bytes), value);
      return externalizer.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  // Grows each time a file of the project changes.
  public long getIndexModificationStamp(ID<?, ?> indexId, Project project) {
    return PsiManager.getInstance(project).getModificationCount();
  }
}
