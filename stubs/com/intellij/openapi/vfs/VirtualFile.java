// Host IDE stand-in: a file or folder of the disk, equal by path.
package com.intellij.openapi.vfs;

import org.jetbrains.yaml.YAMLFileType;

import java.nio.file.*;

public class VirtualFile {
  private final Path myPath;

  public VirtualFile(Path path) { myPath = path.toAbsolutePath().normalize(); }
  public String getName() { return String.valueOf(myPath.getFileName()); }
  public String getPath() { return myPath.toString(); }
  public VirtualFile getParent() { return myPath.getParent() == null ? null : new VirtualFile(myPath.getParent()); }
  public boolean isValid() { return Files.exists(myPath); }
  public String getExtension() { return getName().matches(".*\\..*") ? getName().replaceAll(".*\\.", "") : null; }
  public String getNameWithoutExtension() { return getName().replaceAll("\\.[^.]*$", ""); }
  /**
   * Gives null for files other than yml or yaml, where the IDE returns a file type, unknown at
   * worst.
   */
  public YAMLFileType getFileType() { return String.valueOf(getExtension()).matches("yml|yaml") ? YAMLFileType.YML : null; }
  public VirtualFile findFileByRelativePath(String path) { return Files.exists(myPath.resolve(path)) ? new VirtualFile(myPath.resolve(path)) : null; }
  public boolean equals(Object o) { return o instanceof VirtualFile && myPath.equals(((VirtualFile)o).myPath); }
  public int hashCode() { return myPath.hashCode(); }
}
