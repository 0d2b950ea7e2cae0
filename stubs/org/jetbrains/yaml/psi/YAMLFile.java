// Host IDE YAML stand-in: a YAML file whose documents SnakeYAML parses.
package org.jetbrains.yaml.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.nodes.Node;

import java.util.List;

public class YAMLFile extends PsiFile {
  public YAMLFile(VirtualFile file, Project project, String text) {
    super(file, project, text);
  }

  protected void parse() {
    for (Node node : new Yaml().composeAll(new java.io.StringReader(getText()))) new YAMLDocument(this, node);
  }

  // The offset in the text of a parser mark, which counts code points.
  int offset(Mark mark) { return getText().offsetByCodePoints(0, mark.getIndex()); }

  public List<YAMLDocument> getDocuments() { return (List<YAMLDocument>)(List<?>)myChildren; }
}
