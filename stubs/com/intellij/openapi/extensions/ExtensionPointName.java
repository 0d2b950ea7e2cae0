// Stand-in for the host IDE's API: the instances of the classes that META-INF/plugin.xml registers for an extension point.
package com.intellij.openapi.extensions;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;

public class ExtensionPointName<T> {
  private static Map<String, List<Object>> ourExtensions;
  private final String myName;

  private ExtensionPointName(String name) {
    myName = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    return (List<T>)(List<?>)load().getOrDefault(myName, List.of());
  }

  private static synchronized Map<String, List<Object>> load() {
    if (ourExtensions != null) return ourExtensions;
    ourExtensions = new HashMap<>();
    try {
      NodeList groups = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(ExtensionPointName.class.getResourceAsStream("/META-INF/plugin.xml")).getElementsByTagName("extensions");
      for (int i = 0; i < groups.getLength(); i++) {
        Element group = (Element)groups.item(i);
        for (Node node = group.getFirstChild(); node != null; node = node.getNextSibling()) {
          if (!(node instanceof Element)) continue;
          Element extension = (Element)node;
          String className = extension.getAttribute("implementation") + extension.getAttribute("implementationClass");
          ourExtensions.computeIfAbsent(group.getAttribute("defaultExtensionNs") + "." + extension.getTagName(), k -> new ArrayList<>())
            .add(Class.forName(className).getDeclaredConstructor().newInstance());
        }
      }
    }
    catch (Exception e) {
      throw new IllegalStateException("Cannot load META-INF/plugin.xml", e);
    }
    return ourExtensions;
  }
}
