// Host IDE stand-in.
package com.intellij.openapi.util;

public class Comparing {
  public static boolean equal(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
