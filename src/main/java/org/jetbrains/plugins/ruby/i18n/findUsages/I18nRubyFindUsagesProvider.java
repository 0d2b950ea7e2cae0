package org.jetbrains.plugins.ruby.i18n.findUsages;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.ruby.lang.psi.assoc.RAssoc;

public class I18nRubyFindUsagesProvider {
  @NotNull
  public static String getElementType(@NotNull PsiElement element) {
    return RBundle.message("rails.i18n.property.key");
  }

  // The dotted key path without the locale: "messages.welcome" for { :en => { messages: { welcome: 'Hi' } } }.
  @NotNull
  public static String getFullDescription(@NotNull PsiElement element) {
    LinkedList<String> keys = new LinkedList<>();
    for (PsiElement assoc = element; assoc != null; assoc = PsiTreeUtil.getParentOfType(assoc, RAssoc.class)) {
      keys.addFirst(((RAssoc)assoc).getKeyText());
    }
    keys.removeFirst();
    return String.join(".", keys);
  }
}
