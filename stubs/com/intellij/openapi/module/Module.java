// Host IDE stand-in.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

public class Module {
  private final Project myProject;

  public Module(Project project) { myProject = project; }
  public Project getProject() { return myProject; }
}
