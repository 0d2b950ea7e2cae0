// Host IDE stand-in.
package com.intellij.openapi.util;

public interface NullableComputable<T> {
  T compute();
}
