package org.jetbrains.plugins.ruby.gem;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * A dependency on a gem, equal by the gem's name and the version requirement.
 */
public class GemDependency {
  @NotNull private final String myName;
  @NotNull private final String myRequirement;

  private GemDependency(@NotNull String name, @NotNull String requirement) {
    myName = name;
    myRequirement = requirement;
  }

  /**
   * A dependency on any version of the gem.
   */
  @NotNull
  public static GemDependency any(@NotNull String name) {
    return new GemDependency(name, ">= 0");
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof GemDependency && myName.equals(((GemDependency)o).myName) &&
           myRequirement.equals(((GemDependency)o).myRequirement);
  }

  @Override
  public int hashCode() {
    return Objects.hash(myName, myRequirement);
  }

  @Override
  public String toString() {
    return myName;
  }
}
