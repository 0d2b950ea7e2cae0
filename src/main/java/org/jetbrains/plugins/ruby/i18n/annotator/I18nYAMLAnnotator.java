/*
 * Checks YAML files that I18nProvider recognises as locale files and flags layouts that break the
 * single-root rule. annotate passes on only YAML files that pass the locale check.
 * annotateYAMLLocaleFile then branches on the document count, inspects the top-level mapping and
 * compares its sole key with the file name. Structural problems are reported as errors, and a key
 * that does not match the file name as a warning.
 */
package org.jetbrains.plugins.ruby.i18n.annotator;

import com.intellij.lang.annotation.AnnotationHolder;
import com.intellij.lang.annotation.Annotator;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.i18n.I18nProvider;
import org.jetbrains.yaml.psi.YAMLDocument;
import org.jetbrains.yaml.psi.YAMLFile;
import org.jetbrains.yaml.psi.YAMLKeyValue;
import org.jetbrains.yaml.psi.YAMLMapping;
import org.jetbrains.yaml.psi.YAMLValue;

public class I18nYAMLAnnotator implements Annotator {
  public void annotate(@NotNull PsiElement psiElement, @NotNull AnnotationHolder holder) {
    if (psiElement instanceof YAMLFile) {
      YAMLFile yamlFile = (YAMLFile)psiElement;
      if (I18nProvider.isLocaleFile(yamlFile)) {
        annotateYAMLLocaleFile(yamlFile, holder);
      }
    }
  }

  private static void annotateYAMLLocaleFile(final YAMLFile yamlFile, AnnotationHolder holder) {
    final List<YAMLDocument> documents = yamlFile.getDocuments();
    switch (documents.size()) {
      case 1: {
        final YAMLDocument document = documents.get(0);
        final YAMLValue value = document.getTopLevelValue();
        // A scalar, a sequence or a missing top-level value cannot hold a locale root, so the
        // error goes on the document's first leaf and the later checks are skipped.
        if (!(value instanceof YAMLMapping)) {
          holder.createErrorAnnotation(
            PsiTreeUtil.getDeepestFirst(document),
            RBundle.message("annotator.rails.i18n.locale.file.wrong.format")
          );
          return;
        }
        // An empty mapping and one with several keys both fail here; only exactly one root key
        // goes on to the file name check.
        if (((YAMLMapping)value).getKeyValues().size() != 1) {
          holder.createErrorAnnotation(PsiTreeUtil.getDeepestFirst(value),
                                       RBundle.message("annotator.rails.i18n.locale.file.should.have.single.root"));
        }
        else {
          final YAMLKeyValue yamlKeyValue = ((YAMLMapping)value).getKeyValues().iterator().next();
          final String key = yamlKeyValue.getKeyText();
          final String fileName = yamlFile.getName();
          // This is a plain substring test: key "en" passes for "en.yml" and also for
          // "general.yml", while key "de" in "en.yml" gets the warning.
          if (!fileName.contains(key)) {
            // The warning falls back to the whole pair when it has no key element.
            final PsiElement errorElement = (yamlKeyValue.getKey() != null) ? yamlKeyValue.getKey() : yamlKeyValue;
            holder.createWarningAnnotation(errorElement,
                                           RBundle.message("annotator.rails.i18n.locale.file.name", key));
          }
        }
        break;
      }
      case 0:
        // With no documents the loop below runs over an empty list, so this file-level error is
        // the only annotation. With two or more documents, each one is flagged.
        holder.createErrorAnnotation(yamlFile, RBundle.message("annotator.rails.i18n.locale.file.wrong.format"));
      default:
        for (YAMLDocument document : documents) {
          holder.createErrorAnnotation(
            PsiTreeUtil.getDeepestFirst(document),
            RBundle.message("annotator.rails.i18n.locale.file.should.have.single.root")
          );
        }
    }
  }
}
