// Stand-in for the host IDE.
package com.intellij.openapi.fileTypes;

public interface FileType {
}
