// Stand-in for the host IDE's API: one thread, so a read action just runs.
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

public class Application {
  public <T> T runReadAction(Computable<T> computation) {
    return computation.compute();
  }
}
