// Host IDE stand-in: the instances of the classes that META-INF/plugin.xml registers.
package com.intellij.openapi.extensions;

import java.util.*;
import java.util.regex.*;

public class ExtensionPointName<T> {
  private static final Pattern GROUP = Pattern.compile("<extensions defaultExtensionNs=\"(.+?)\">(.+?)</extensions>", Pattern.DOTALL);
  private static final Pattern EXTENSION = Pattern.compile("<(\\w+)[^>]*? implementation(?:Class)?=\"(.+?)\"");
  private static Map<String, List<Object>> ourExtensions;
  private final String myName;

  private ExtensionPointName(String name) { myName = name; }
  public static <T> ExtensionPointName<T> create(String name) { return new ExtensionPointName<>(name); }

  public List<T> getExtensionList() {
    if (ourExtensions == null) {
      ourExtensions = new HashMap<>();
      try {
        // Unlike the IDE, which loads every plugin's descriptor, this reads only this one
        // plugin.xml, by regex, and builds each extension at once.
        Matcher group = GROUP.matcher(new String(getClass().getResourceAsStream("/META-INF/plugin.xml").readAllBytes()));
        while (group.find()) {
          for (Matcher e = EXTENSION.matcher(group.group(2)); e.find(); ) {
            ourExtensions.computeIfAbsent(group.group(1) + "." + e.group(1), k -> new ArrayList<>())
              .add(Class.forName(e.group(2)).getConstructor().newInstance());
          }
        }
      }
      catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
    return (List<T>)ourExtensions.getOrDefault(myName, List.of());
  }
}
