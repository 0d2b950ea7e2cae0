// Stand-in for the host IDE's YAML support.
package org.jetbrains.yaml;

import com.intellij.openapi.fileTypes.FileType;

public enum YAMLFileType implements FileType {
  YML
}
