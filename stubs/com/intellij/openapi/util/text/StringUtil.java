// Host IDE stand-in.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static boolean isEmptyOrSpaces(String s) { return s == null || s.isBlank(); }
  public static String notNullize(String s) { return notNullize(s, ""); }
  public static String notNullize(String s, String defaultValue) { return s == null ? defaultValue : s; }
  public static String wrapWithDoubleQuote(String s) { return '"' + s + '"'; }

  public static String substringAfter(String text, String subString) {
    int i = text.indexOf(subString);
    return i < 0 ? null : text.substring(i + subString.length());
  }
}
