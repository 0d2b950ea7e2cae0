package org.jetbrains.plugins.ruby.ruby.sdk.jruby;

import com.intellij.openapi.projectRoots.Sdk;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

public class JRubySdkUtil {
  // The interpreter is a JRuby one, such as PREFIX/bin/jruby.
  public static boolean isJRubySDK(@NotNull Sdk sdk) {
    // Goes by file name alone: bin/jruby and bin/jruby.exe count, bin/ruby does not.
    return Path.of(sdk.getHomePath()).getFileName().toString().startsWith("jruby");
  }
}
