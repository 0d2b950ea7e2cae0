// Stand-in for the host IDE's API: parses each YAML or Ruby file once per project.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;
import org.jetbrains.yaml.YAMLFileType;
import org.jetbrains.yaml.psi.YAMLFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class PsiManager {
  private final Project myProject;
  private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();
  private long myModificationCount;

  public PsiManager(Project project) {
    myProject = project;
  }

  public static PsiManager getInstance(Project project) {
    return project.getPsiManager();
  }

  public PsiFile findFile(VirtualFile file) {
    return myFiles.computeIfAbsent(file, f -> {
      boolean ruby = "rb".equals(f.getExtension());
      if (!f.isValid() || (!ruby && f.getFileType() != YAMLFileType.YML)) return null;
      try {
        String text = Files.readString(Path.of(f.getPath()));
        return ruby ? new RFile(f, myProject, text) : new YAMLFile(f, myProject, text);
      }
      catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    });
  }

  public long getModificationCount() {
    return myModificationCount;
  }

  void incModificationCount() {
    myModificationCount++;
  }
}
