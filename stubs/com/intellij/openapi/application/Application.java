// Host IDE stand-in: one thread, so a read action just runs.
package com.intellij.openapi.application;

import com.intellij.openapi.util.NullableComputable;

public class Application {
  public <T> T runReadAction(NullableComputable<T> computation) { return computation.compute(); }
}
