/*
 * A gem name with a version requirement, equal only when both match. The sole factory, any, sets
 * the requirement to >= 0, which accepts every version.
 */
package org.jetbrains.plugins.ruby.gem;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class GemDependency {
  private final String myName;
  private final String myRequirement;

  private GemDependency(@NotNull String name, @NotNull String requirement) {
    myName = name;
    myRequirement = requirement;
  }

  @NotNull
  public static GemDependency any(@NotNull String name) {
    return new GemDependency(name, ">= 0");
  }

  public boolean equals(Object o) {
    return o instanceof GemDependency && myName.equals(((GemDependency)o).myName) && myRequirement.equals(((GemDependency)o).myRequirement);
  }

  public int hashCode() {
    return Objects.hash(myName, myRequirement);
  }

  /**
   * Only the name is printed, so dependency sets read like [pg, sqlite3-ruby].
   */
  public String toString() {
    return myName;
  }
}
