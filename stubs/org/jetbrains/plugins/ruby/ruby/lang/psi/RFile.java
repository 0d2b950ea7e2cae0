// Ruby PSI stand-in: one RAssoc per pair of the hash literals, nested as in the source; jrubyparser parses.
package org.jetbrains.plugins.ruby.ruby.lang.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.*;
import com.intellij.psi.impl.PsiElementBase;
import org.jetbrains.plugins.ruby.ruby.lang.psi.assoc.RAssoc;
import org.jrubyparser.*;
import org.jrubyparser.ast.*;
import org.jrubyparser.parser.ParserConfiguration;

import java.util.List;

public class RFile extends PsiFile {
  public RFile(VirtualFile file, Project project, String text) {
    super(file, project, text);
  }

  protected void parse() {
    build(this, new Parser().parse(getName(), new java.io.StringReader(getText()), new ParserConfiguration(0, CompatVersion.RUBY2_0)));
  }

  /**
   * Only hash-literal pairs become elements, nested under the nearest enclosing pair or the file;
   * the Ruby plugin builds a full tree.
   */
  private static void build(PsiElement parent, Node node) {
    List<Node> pairs = node instanceof HashNode ? ((HashNode)node).getListNode().childNodes() : List.of();
    for (int i = 0; i + 1 < pairs.size(); i += 2) {
      Node key = pairs.get(i);
      Assoc assoc = new Assoc(parent, key instanceof INameNode ? ((INameNode)key).getName() : key instanceof StrNode ? ((StrNode)key).getValue() : null);
      assoc.setRange(key.getPosition().getStartOffset(), pairs.get(i + 1).getPosition().getEndOffset());
      build(assoc, pairs.get(i + 1));
    }
    if (pairs.isEmpty()) node.childNodes().forEach(child -> build(parent, child));
  }

  private static class Assoc extends PsiElementBase implements RAssoc {
    private final String myKeyText;

    Assoc(PsiElement parent, String keyText) {
      super(parent);
      myKeyText = keyText;
    }

    public String getKeyText() { return myKeyText; }
  }
}
