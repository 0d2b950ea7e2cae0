/*
 * Lists installed gems from gemspec file names under the interpreter's install prefix, without
 * reading their contents. getInstance returns a new, stateless object each time.
 */
package org.jetbrains.plugins.ruby.gem;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GemManager {
  // The name ends at the first "-" that a digit follows.
  private static final Pattern GEMSPEC = Pattern.compile("[^/]+/specifications/(.+?)-(\\d[^/]*)\\.gemspec");

  public static GemManager getInstance() {
    return new GemManager();
  }

  // The gems of PREFIX/lib/ruby/gems/*/specifications, where the interpreter is PREFIX/bin/ruby.
  @NotNull
  public List<GemInfo> getAllGems(@NotNull Sdk sdk, @Nullable Module module) {
    // For a home of /opt/ruby/bin/ruby, getParent gives /opt/ruby/bin, and resolveSibling on that
    // gives /opt/ruby/lib/ruby/gems.
    Path gemsRoot = Path.of(sdk.getHomePath()).toAbsolutePath().getParent().resolveSibling("lib/ruby/gems");
    try (Stream<Path> files = Files.walk(gemsRoot, 3)) {
      return files.map(file -> GEMSPEC.matcher(gemsRoot.relativize(file).toString())).filter(Matcher::matches)
        .map(matcher -> new GemInfo(matcher.group(1), matcher.group(2))).toList();
    }
    catch (IOException e) {
      return List.of(); // no gems installed
    }
  }
}
