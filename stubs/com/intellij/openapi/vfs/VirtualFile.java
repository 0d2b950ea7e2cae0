// Stand-in for the host IDE's API: a file or folder of the local disk, equal by path.
package com.intellij.openapi.vfs;

import com.intellij.openapi.fileTypes.FileType;
import org.jetbrains.yaml.YAMLFileType;

import java.nio.file.Files;
import java.nio.file.Path;

public class VirtualFile {
  private final Path myPath;

  public VirtualFile(Path path) {
    myPath = path.toAbsolutePath().normalize();
  }

  public String getName() {
    return String.valueOf(myPath.getFileName());
  }

  public String getPath() {
    return myPath.toString();
  }

  public VirtualFile getParent() {
    return myPath.getParent() == null ? null : new VirtualFile(myPath.getParent());
  }

  public VirtualFile findFileByRelativePath(String relativePath) {
    Path path = myPath.resolve(relativePath);
    return Files.exists(path) ? new VirtualFile(path) : null;
  }

  public boolean isValid() {
    return Files.exists(myPath);
  }

  public String getExtension() {
    String name = getName();
    int dot = name.lastIndexOf('.');
    return dot < 0 ? null : name.substring(dot + 1);
  }

  public String getNameWithoutExtension() {
    String name = getName();
    int dot = name.lastIndexOf('.');
    return dot < 0 ? name : name.substring(0, dot);
  }

  public FileType getFileType() {
    String extension = String.valueOf(getExtension());
    return extension.equals("yml") || extension.equals("yaml") ? YAMLFileType.YML : null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof VirtualFile && myPath.equals(((VirtualFile)o).myPath);
  }

  @Override
  public int hashCode() {
    return myPath.hashCode();
  }

  @Override
  public String toString() {
    return getPath();
  }
}
