// Host IDE stand-in.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class ModuleUtilCore {
  /**
   * The file is ignored here; the IDE gives null for files outside any module.
   */
  public static Module findModuleForFile(VirtualFile file, Project project) { return project.getModule(); }
}
