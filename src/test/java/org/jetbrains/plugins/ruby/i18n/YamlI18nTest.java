package org.jetbrains.plugins.ruby.i18n;

import com.intellij.lang.annotation.AnnotationHolder;
import com.intellij.lang.annotation.Annotator;
import com.intellij.lang.findUsages.FindUsagesProvider;
import com.intellij.navigation.ItemPresentationProvider;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.psi.ElementDescriptionProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.usageView.UsageInfo;
import com.intellij.usageView.UsageViewLongNameLocation;
import com.intellij.usageView.UsageViewShortNameLocation;
import com.intellij.usageView.UsageViewTypeLocation;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.i18n.locales.LocaleEntry;
import org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete.YamlI18nSafeDeleteSupport;
import org.jetbrains.yaml.YAMLUtil;
import org.jetbrains.yaml.psi.YAMLFile;
import org.jetbrains.yaml.psi.YAMLKeyValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.jetbrains.plugins.ruby.RailsAppFixture.extension;
import static org.junit.jupiter.api.Assertions.*;

class YamlI18nTest {
  @TempDir Path myRoot;
  private final I18nProvider myProvider = extension("org.jetbrains.plugins.ruby.i18nProvider");
  private final ElementDescriptionProvider myDescriptions = extension("com.intellij.elementDescriptionProvider");

  private PsiFile file(String path, String text) throws IOException {
    return org.jetbrains.plugins.ruby.RailsAppFixture.file(myRoot, path, text);
  }

  private LocaleEntry entry(PsiFile file) {
    return myProvider.createLocaleEntry(file, myRoot.resolve("config/locales").toString());
  }

  private static YAMLKeyValue keyValue(PsiFile file, String path) {
    return YAMLUtil.getQualifiedKeyInFile((YAMLFile)file, path.split("\\."));
  }

  @Test
  void localeEntry() throws IOException {
    PsiFile file = file("config/locales/devise/en.yml", "en:\n  hello: Hi\n  blank: ' '\n  messages:\n    welcome: Welcome\n");
    LocaleEntry entry = entry(file);
    assertEquals("YAML locale entry: devise/en.yml", entry.toString());
    assertEquals("en", entry.getLocale());
    assertEquals(List.of("hello", "blank", "messages.welcome"), entry.getAllKeys());
    PsiElement welcome = entry.getRecord("messages.welcome");
    assertEquals("welcome", ((PsiNamedElement)welcome).getName());
    assertEquals("Welcome", myProvider.getTranslation(welcome));
    assertNull(entry.getRecord("messages.missing"));
    assertFalse(entry.isEmptyValue(welcome));
    assertTrue(entry.isEmptyValue(entry.getRecord("blank")));
    assertEquals(new UsageInfo(welcome, 0, 7, false), entry.createUsageInfo(welcome));

    entry.createI18nRecord("greetings.bye", "  Good\n  bye ");
    entry.createI18nRecord("hello", "Hello");
    assertEquals("en:\n  hello: \"Hello\"\n  blank: ' '\n  messages:\n    welcome: Welcome\n  greetings:\n    bye: \"Good bye\"\n",
                 file.getText());
    assertEquals("Good bye", myProvider.getTranslation(entry.getRecord("greetings.bye")));
    assertThrows(IllegalArgumentException.class, () -> entry(file("config/locales/en.rb", "{}")));
  }

  @Test
  void localeComesFromFileNameWithoutSingleRoot() throws IOException {
    assertEquals("de", entry(file("config/locales/de.yml", "en:\n  a: A\nfr:\n  b: B\n")).getLocale());
    assertEquals("it", entry(file("config/locales/it.yml", "pt:\n")).getLocale());
  }

  @Test
  void providerQueries() throws IOException {
    PsiFile file = file("config/locales/en.yml", "en:\n  hello: Hi\n");
    YAMLKeyValue hello = keyValue(file, "en.hello");
    assertTrue(myProvider.isTranslationElement(hello));
    assertFalse(myProvider.isTranslationElement(keyValue(file, "en")));
    assertFalse(myProvider.isTranslationElement(keyValue(file("config/settings.yml", "en:\n  hello: Hi\n"), "en.hello")));
    assertEquals("Hi", myProvider.getTranslation(hello));
    assertEquals("hello", myProvider.getKeyText(hello));
    assertSame(hello, myProvider.getKeyElement(hello));
    assertEquals("hello", myProvider.getFullKey(hello));
    assertTrue(myProvider.canBeTranslationReferenceTarget(hello));
    assertFalse(myProvider.canBeTranslationReferenceTarget(file));
    assertSame(YamlI18nSafeDeleteSupport.INSTANCE, myProvider.createSafeDeleteSupport());

    ModificationTracker tracker = (ModificationTracker)myProvider.getDictionaryDependencies(file.getProject().getModule()).get(0);
    long count = tracker.getModificationCount();
    assertEquals(count, tracker.getModificationCount());
    entry(file).createI18nRecord("bye", "Bye");
    assertNotEquals(count, tracker.getModificationCount());
  }

  @Test
  void indexesTranslationKeysOnly() throws IOException {
    LocaleEntry entry = entry(file("config/locales/en.yml", "en:\n  plain: Plain\n  nested:\n    key: Nested\n" +
                                                            "  apples:\n    one: apple\n    other: apples\n  days: [Mon, Tue]\n" +
                                                            "  list:\n    - item: In a sequence\n  half:\n    one: only one\n"));
    assertEquals(List.of("plain", "nested.key", "apples", "apples.one", "apples.other", "days", "list", "half.one"), entry.getAllKeys());
    assertEquals("apples", myProvider.getTranslation(entry.getRecord("apples")));
    assertEquals("[Mon, Tue]", myProvider.getTranslation(entry.getRecord("days")));
  }

  private List<String> annotate(String path, String text) throws IOException {
    AnnotationHolder holder = new AnnotationHolder();
    ((Annotator)extension("com.intellij.annotator")).annotate(file(path, text), holder);
    return holder.getAnnotations().stream().map(a -> a.severity() + " " + a.element().getText() + ": " + a.message()).toList();
  }

  @Test
  void annotatorChecksLocaleFileShape() throws IOException {
    String wrongFormat = "ERROR hello: " + RBundle.message("annotator.rails.i18n.locale.file.wrong.format");
    String singleRoot = "ERROR en: " + RBundle.message("annotator.rails.i18n.locale.file.should.have.single.root");
    assertEquals(List.of(wrongFormat), annotate("config/locales/a.yml", "hello\n"));
    assertEquals(List.of(singleRoot), annotate("config/locales/b.yml", "en:\n  a: A\nfr:\n  b: B\n"));
    assertEquals(List.of(singleRoot, singleRoot), annotate("config/locales/c.yml", "en:\n  a: A\n---\nen:\n  b: B\n"));
    assertEquals(List.of("WARNING en: Locale file name should contain its root key 'en'"), annotate("config/locales/de.yml", "en:\n  a: A\n"));
    assertEquals(List.of(), annotate("config/locales/en.yml", "en:\n  a: A\n"));
    assertEquals(List.of(), annotate("config/settings.yml", "hello\n"));
  }

  @Test
  void findUsagesAndDescriptionsOfYamlKeys() throws IOException {
    PsiFile file = file("config/locales/en.yml", "en:\n  messages:\n    welcome: Welcome\n");
    YAMLKeyValue welcome = keyValue(file, "en.messages.welcome");
    YAMLKeyValue root = keyValue(file, "en");
    FindUsagesProvider findUsages = extension("com.intellij.findUsagesProvider");
    assertTrue(findUsages.canFindUsagesFor(welcome));
    assertFalse(findUsages.canFindUsagesFor(root));
    assertEquals("i18n property key", findUsages.getType(welcome));
    assertEquals("", findUsages.getType(root));
    assertEquals("messages.welcome", findUsages.getDescriptiveName(welcome));
    assertEquals("messages.welcome", findUsages.getNodeText(welcome, false));
    assertEquals("messages.welcome", myDescriptions.getElementDescription(welcome, UsageViewLongNameLocation.INSTANCE));
    assertNull(myDescriptions.getElementDescription(welcome, UsageViewShortNameLocation.INSTANCE));
    assertNull(myDescriptions.getElementDescription(root, UsageViewLongNameLocation.INSTANCE));
  }

  @Test
  void presentationShowsTranslationAndFileName() throws IOException {
    PsiFile file = file("config/locales/en.yml", "en:\n  hello: Hi\n");
    ItemPresentationProvider<YAMLKeyValue> presentations = extension("com.intellij.itemPresentationProvider");
    assertEquals("Hi", presentations.getPresentation(keyValue(file, "en.hello")).getPresentableText());
    assertEquals("[en.yml]", presentations.getPresentation(keyValue(file, "en.hello")).getLocationString());
    assertEquals("en", presentations.getPresentation(keyValue(file, "en")).getPresentableText());
  }

  @Test
  void describesRubyLocaleKeys() throws IOException {
    String text = "{ :en => { :hello => \"Hi\", messages: { welcome: 'Welcome' } } }\n";
    PsiElement root = file("config/locales/en.rb", text).getChildren()[0];
    PsiElement welcome = root.getChildren()[1].getChildren()[0];
    assertEquals("i18n property key", myDescriptions.getElementDescription(welcome, UsageViewTypeLocation.INSTANCE));
    assertEquals("welcome", myDescriptions.getElementDescription(welcome, UsageViewShortNameLocation.INSTANCE));
    assertEquals("messages.welcome", myDescriptions.getElementDescription(welcome, UsageViewLongNameLocation.INSTANCE));
    assertEquals("messages.welcome", myDescriptions.getElementDescription(welcome, null));
    assertEquals("hello", myDescriptions.getElementDescription(root.getChildren()[0], null));
    assertNull(myDescriptions.getElementDescription(root, null));
    assertNull(myDescriptions.getElementDescription(file("lib/en.rb", text).getChildren()[0].getChildren()[0], null));
  }
}
