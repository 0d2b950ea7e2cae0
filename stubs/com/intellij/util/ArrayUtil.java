// Host IDE stand-in.
package com.intellij.util;

import java.util.*;

public class ArrayUtil {
  public static final String[] EMPTY_STRING_ARRAY = new String[0];

  public static String[] toStringArray(Collection<String> collection) { return collection.toArray(EMPTY_STRING_ARRAY); }
  public static <T> T getLastElement(T[] array) { return array.length == 0 ? null : array[array.length - 1]; }

  public static <T> T[] prepend(T element, T[] array) {
    T[] result = Arrays.copyOf(array, array.length + 1);
    System.arraycopy(array, 0, result, 1, array.length);
    result[0] = element;
    return result;
  }
}
