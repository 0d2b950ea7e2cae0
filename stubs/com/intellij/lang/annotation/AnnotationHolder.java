// Stand-in for the host IDE's API: records each annotation for the host to show.
package com.intellij.lang.annotation;

import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;

public class AnnotationHolder {
  public record Annotation(String severity, PsiElement element, String message) {
  }

  private final List<Annotation> myAnnotations = new ArrayList<>();

  public void createErrorAnnotation(PsiElement element, String message) {
    myAnnotations.add(new Annotation("ERROR", element, message));
  }

  public void createWarningAnnotation(PsiElement element, String message) {
    myAnnotations.add(new Annotation("WARNING", element, message));
  }

  public List<Annotation> getAnnotations() {
    return myAnnotations;
  }
}
