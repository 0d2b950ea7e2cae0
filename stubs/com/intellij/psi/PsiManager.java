// Host IDE stand-in: parses each YAML or Ruby file once.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;
import org.jetbrains.yaml.YAMLFileType;
import org.jetbrains.yaml.psi.YAMLFile;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class PsiManager {
  private final Project myProject;
  private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();
  long myModificationCount;

  public PsiManager(Project project) { myProject = project; }
  public static PsiManager getInstance(Project project) { return project.getPsiManager(); }
  public long getModificationCount() { return myModificationCount; }

  public PsiFile findFile(VirtualFile file) {
    return myFiles.computeIfAbsent(file, f -> {
      boolean ruby = "rb".equals(f.getExtension());
      // Files other than Ruby or YAML give null here, where the IDE gives a file of some type,
      // plain text at least.
      if (!ruby && f.getFileType() != YAMLFileType.YML) return null;
      try {
        String text = Files.readString(Path.of(f.getPath()));
        return ruby ? new RFile(f, myProject, text) : new YAMLFile(f, myProject, text);
      }
      catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    });
  }
}
