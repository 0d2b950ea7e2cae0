// Host IDE YAML stand-in: a key and its value, named by the key.
package org.jetbrains.yaml.psi;

import com.intellij.psi.*;
import com.intellij.psi.impl.PsiElementBase;
import org.yaml.snakeyaml.nodes.*;

public class YAMLKeyValue extends PsiElementBase implements PsiNamedElement {
  private final PsiElementBase myKey;
  private final String myKeyText;
  private final YAMLValue myValue;

  YAMLKeyValue(YAMLMapping parent, NodeTuple tuple) {
    super(parent);
    Node key = tuple.getKeyNode();
    YAMLFile file = (YAMLFile)parent.getContainingFile();
    myKey = new PsiElementBase(this);
    myKey.setRange(file.offset(key.getStartMark()), file.offset(key.getEndMark()));
    myKeyText = key instanceof ScalarNode ? ((ScalarNode)key).getValue() : myKey.getText();
    myValue = YAMLValue.create(this, tuple.getValueNode());
    setRange(myKey.getTextOffset(), -1);
  }

  public PsiElement getKey() { return myKey; }
  public String getKeyText() { return myKeyText; }
  public String getName() { return myKeyText; }
  /**
   * Never null: an empty value is an empty scalar, where IntelliJ's returns null.
   */
  public YAMLValue getValue() { return myValue; }
  public String getValueText() { return myValue instanceof YAMLScalar ? ((YAMLScalar)myValue).getTextValue() : myValue.getText(); }

  // Puts the text of value in place of this key's value (after the colon where it is empty); the file is parsed anew.
  public void setValue(YAMLValue value) {
    String text = getContainingFile().getText();
    String separator = myValue.getText().isEmpty() ? " " : "";
    ((YAMLFile)getContainingFile()).setText(text.substring(0, myValue.getTextOffset()) + separator + value.getText() + text.substring(myValue.getTextEndOffset()));
  }

  public void accept(YamlRecursivePsiElementVisitor visitor) { visitor.visitKeyValue(this); }
}
