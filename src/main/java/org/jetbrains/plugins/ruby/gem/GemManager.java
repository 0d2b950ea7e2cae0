package org.jetbrains.plugins.ruby.gem;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.Collection;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GemManager {
  private static final GemManager ourInstance = new GemManager();
  // The name ends at the first "-" that a digit follows: "activerecord-jdbc-adapter-1.3.0".
  private static final Pattern GEMSPEC_PATTERN = Pattern.compile("(.+?)-(\\d.*)\\.gemspec");

  @NotNull
  public static GemManager getInstance() {
    return ourInstance;
  }

  /**
   * The gems installed for the SDK whose interpreter is PREFIX/bin/ruby (or jruby): one per
   * PREFIX/lib/ruby/gems/DIR/specifications/NAME-VERSION.gemspec, where DIR is a Ruby
   * version or, for JRuby, "shared".
   */
  @NotNull
  public Collection<GemInfo> getAllGems(@NotNull Sdk sdk, @Nullable Module module) {
    Path gemsRoot = Path.of(sdk.getHomePath()).toAbsolutePath().getParent().resolveSibling("lib/ruby/gems");
    if (!Files.isDirectory(gemsRoot)) return Collections.emptyList();
    PathMatcher specifications = FileSystems.getDefault().getPathMatcher("glob:" + gemsRoot + "/*/specifications/*.gemspec");
    try (Stream<Path> files = Files.walk(gemsRoot, 3)) {
      return files.filter(specifications::matches)
        .map(file -> GEMSPEC_PATTERN.matcher(file.getFileName().toString()))
        .filter(Matcher::matches)
        .map(matcher -> new GemInfo(matcher.group(1), matcher.group(2)))
        .collect(Collectors.toList());
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
