// Host IDE YAML stand-in.
package org.jetbrains.yaml;

public enum YAMLFileType {
  YML
}
