package org.jetbrains.plugins.ruby.i18n.locales;

import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.impl.PsiElementBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.yaml.psi.YAMLFile;

/**
 * A translation key found by its full path in a YAML file rather than by its PSI; named by the
 * key's own text.
 */
public class YamlKeyFakePsiElement extends PsiElementBase implements PsiNamedElement {
  @NotNull private final YAMLFile myYamlFile;
  @NotNull private final String myFullKeyPath;
  @NotNull private final String myKeyText;

  public YamlKeyFakePsiElement(@NotNull YAMLFile yamlFile, @NotNull String fullKeyPath, @NotNull String keyText) {
    super(null);
    myYamlFile = yamlFile;
    myFullKeyPath = fullKeyPath;
    myKeyText = keyText;
  }

  @NotNull
  public YAMLFile getYamlFile() {
    return myYamlFile;
  }

  @NotNull
  public String getFullKeyPath() {
    return myFullKeyPath;
  }

  @Override
  public PsiFile getContainingFile() {
    return myYamlFile;
  }

  @NotNull
  public String getName() {
    return myKeyText;
  }
}
