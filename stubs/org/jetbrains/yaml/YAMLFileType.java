// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml;

public enum YAMLFileType implements com.intellij.openapi.fileTypes.FileType {
  YML
}
