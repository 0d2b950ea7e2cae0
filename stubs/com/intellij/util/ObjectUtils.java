// Host IDE stand-in.
package com.intellij.util;

public class ObjectUtils {
  public static <T> T tryCast(Object o, Class<T> type) { return type.isInstance(o) ? type.cast(o) : null; }
}
