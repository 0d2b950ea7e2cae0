package org.jetbrains.plugins.ruby.gem;

import org.jetbrains.annotations.NotNull;

/**
 * An installed gem.
 */
public class GemInfo {
  @NotNull private final String myName;
  @NotNull private final String myVersion;

  public GemInfo(@NotNull String name, @NotNull String version) {
    myName = name;
    myVersion = version;
  }

  @NotNull
  public String getName() {
    return myName;
  }

  @NotNull
  public String getVersion() {
    return myVersion;
  }
}
