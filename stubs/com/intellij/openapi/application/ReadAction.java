// Host IDE stand-in.
package com.intellij.openapi.application;

import com.intellij.openapi.util.NullableComputable;

public class ReadAction {
  public static <T> T compute(NullableComputable<T> c) { return ApplicationManager.getApplication().runReadAction(c); }
}
