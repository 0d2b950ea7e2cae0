package org.jetbrains.plugins.ruby.gem.util;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemInfo;

public class GemSearchUtil {
  // The first gem of that name, and of that version unless it is null.
  @Nullable
  public static GemInfo findGem(@NotNull Collection<GemInfo> gems, @NotNull String name, @Nullable String version) {
    // Collection order decides which gem wins when several match; returns null when none does.
    for (GemInfo gem : gems) {
      if (gem.getName().equals(name) && (version == null || version.equals(gem.getVersion()))) return gem;
    }
    return null;
  }
}
