// Stand-in for the host IDE's API: indexes each file of a scope when asked, so the values always follow the PSI.
package com.intellij.util.indexing;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.io.DataExternalizer;

import java.io.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileBasedIndexImpl extends FileBasedIndex {
  static final FileBasedIndexImpl INSTANCE = new FileBasedIndexImpl();

  @Override
  @SuppressWarnings("unchecked")
  public <K, V> List<V> getValues(ID<K, V> indexId, K dataKey, GlobalSearchScope filter) {
    FileBasedIndexExtension<K, V> extension = (FileBasedIndexExtension<K, V>)ExtensionPointName
      .<FileBasedIndexExtension<?, ?>>create("com.intellij.fileBasedIndex").getExtensionList().stream()
      .filter(e -> e.getName() == indexId).findFirst().orElseThrow();
    List<V> result = new ArrayList<>();
    for (PsiFile file : filter.getFiles()) {
      if (!extension.getInputFilter().acceptInput(file.getVirtualFile())) continue;
      Map<K, V> values = extension.getIndexer().map(new FileContentImpl(file));
      if (values.containsKey(dataKey)) result.add(store(extension.getValueExternalizer(), values.get(dataKey)));
    }
    return result;
  }

  /** Writes the value and reads it back, as a stored index does. */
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

  /** Grows each time a file of the project changes. */
  public long getIndexModificationStamp(ID<?, ?> indexId, Project project) {
    return PsiManager.getInstance(project).getModificationCount();
  }
}
