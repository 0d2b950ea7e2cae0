// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml;

import com.intellij.openapi.project.Project;
import org.jetbrains.yaml.psi.YAMLFile;

public class YAMLElementGenerator {
  private final Project myProject;

  private YAMLElementGenerator(Project project) { myProject = project; }
  public static YAMLElementGenerator getInstance(Project project) { return new YAMLElementGenerator(project); }
  // A scratch file, in no folder.
  public YAMLFile createDummyYamlWithText(String text) { return new YAMLFile(null, myProject, text); }
}
