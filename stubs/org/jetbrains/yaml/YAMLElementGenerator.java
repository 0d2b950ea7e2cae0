// Host IDE YAML stand-in.
package org.jetbrains.yaml;

import org.jetbrains.yaml.psi.YAMLFile;

public class YAMLElementGenerator {
  public static YAMLElementGenerator getInstance(com.intellij.openapi.project.Project project) { return new YAMLElementGenerator(); }
  // A scratch file, in no folder or project.
  public YAMLFile createDummyYamlWithText(String text) { return new YAMLFile(null, null, text); }
}
