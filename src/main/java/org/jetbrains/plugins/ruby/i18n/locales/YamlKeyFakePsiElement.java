package org.jetbrains.plugins.ruby.i18n.locales;

import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.impl.PsiElementBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.yaml.psi.YAMLFile;

// A translation key found by its full path rather than by its PSI, named by the key's own text.
public class YamlKeyFakePsiElement extends PsiElementBase implements PsiNamedElement {
  private final YAMLFile myYamlFile;
  private final String myFullKeyPath;
  private final String myKeyText;

  public YamlKeyFakePsiElement(@NotNull YAMLFile yamlFile, @NotNull String fullKeyPath, @NotNull String keyText) {
    super(null);
    myYamlFile = yamlFile;
    myFullKeyPath = fullKeyPath;
    myKeyText = keyText;
  }

  public YAMLFile getYamlFile() {
    return myYamlFile;
  }

  public String getFullKeyPath() {
    return myFullKeyPath;
  }

  /**
   * Containing file is the given YAML file, so RailsApp.fromPsiElement can find the app from this
   * element.
   */
  public PsiFile getContainingFile() {
    return myYamlFile;
  }

  /**
   * The name is the last key segment, with the full path kept apart: "en.a.b" gives the name "b".
   */
  public String getName() {
    return myKeyText;
  }
}
