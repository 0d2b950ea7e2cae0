// Host IDE stand-in: records each annotation for the host to show.
package com.intellij.lang.annotation;

import com.intellij.psi.PsiElement;

import java.util.*;

public class AnnotationHolder {
  public record Annotation(String severity, PsiElement element, String message) {}

  private final List<Annotation> myAnnotations = new ArrayList<>();

  /**
   * The platform's method returns the new Annotation; this stub returns nothing.
   */
  public void createErrorAnnotation(PsiElement e, String message) { myAnnotations.add(new Annotation("ERROR", e, message)); }
  public void createWarningAnnotation(PsiElement e, String message) { myAnnotations.add(new Annotation("WARNING", e, message)); }
  public List<Annotation> getAnnotations() { return myAnnotations; }
}
