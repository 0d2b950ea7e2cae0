// Host IDE stand-in: an SDK whose home path is its interpreter.
package com.intellij.openapi.projectRoots;

public class Sdk {
  private final String myHomePath;

  public Sdk(String homePath) { myHomePath = homePath; }
  public String getHomePath() { return myHomePath; }
}
