/*
 * An installed gem's name and version, both taken from its gemspec file name by GemManager.
 */
package org.jetbrains.plugins.ruby.gem;

import org.jetbrains.annotations.NotNull;

public class GemInfo {
  private final String myName;
  private final String myVersion;

  public GemInfo(@NotNull String name, @NotNull String version) {
    myName = name;
    myVersion = version;
  }

  public String getName() {
    return myName;
  }

  public String getVersion() {
    return myVersion;
  }
}
