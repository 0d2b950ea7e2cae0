// Stand-in for the host IDE's API.
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

public class ReadAction {
  public static <T> T compute(Computable<T> computation) {
    return ApplicationManager.getApplication().runReadAction(computation);
  }
}
