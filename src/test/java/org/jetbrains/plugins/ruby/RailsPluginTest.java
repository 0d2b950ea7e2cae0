/*
 * Drives the first registered I18n provider, gem detector, annotator, find-usages, description and
 * presentation extensions against files written into a temporary Rails app. Each assertion
 * compares one joined string. file() writes config/environment.rb every time, so the temp folder
 * is the app root and anything under config/locales is a locale file. Files written earlier in a
 * test remain for its later calls.
 */
package org.jetbrains.plugins.ruby;

import com.intellij.lang.annotation.*;
import com.intellij.lang.findUsages.FindUsagesProvider;
import com.intellij.navigation.ItemPresentationProvider;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.*;
import com.intellij.usageView.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.jetbrains.plugins.ruby.gem.detector.GemDetector;
import org.jetbrains.plugins.ruby.i18n.I18nProvider;
import org.jetbrains.plugins.ruby.i18n.locales.LocaleEntry;
import org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete.YamlI18nSafeDeleteSupport;
import org.jetbrains.yaml.YAMLUtil;
import org.jetbrains.yaml.psi.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class RailsPluginTest {
  @TempDir Path myRoot;
  /**
   * Each field takes the first registered extension of its point; an empty point throws.
   */
  private final I18nProvider myProvider = extension("org.jetbrains.plugins.ruby.i18nProvider");
  private final GemDetector myDetector = extension("org.jetbrains.plugins.ruby.gemDetector");

  private static <T> T extension(String extensionPoint) {
    return ExtensionPointName.<T>create(extensionPoint).getExtensionList().get(0);
  }

  // Writes the file into the app and opens it in a new project.
  private PsiFile file(String path, String text) throws IOException {
    Files.createDirectories(myRoot.resolve(path).getParent());
    Files.createDirectories(myRoot.resolve("config"));
    Files.writeString(myRoot.resolve("config/environment.rb"), "");
    return PsiManager.getInstance(new Project()).findFile(new VirtualFile(Files.writeString(myRoot.resolve(path), text)));
  }

  private LocaleEntry entry(PsiFile file) {
    // The root matches the real config/locales, so relative paths come out like x/my.yml.
    return myProvider.createLocaleEntry(file, myRoot.resolve("config/locales").toString());
  }

  private static YAMLKeyValue key(PsiFile file, String path) {
    return YAMLUtil.getQualifiedKeyInFile((YAMLFile)file, path.split("\\."));
  }

  private static String join(Object... values) {
    // Arrays.toString prints null as null and nested lists through their toString.
    return Arrays.toString(values);
  }

  // The type, short name, long name and other description that the description provider gives.
  private static String descriptions(PsiElement element) {
    ElementDescriptionProvider provider = extension("com.intellij.elementDescriptionProvider");
    return Arrays.asList(UsageViewTypeLocation.INSTANCE, UsageViewShortNameLocation.INSTANCE, UsageViewLongNameLocation.INSTANCE, null)
      .stream().map(location -> provider.getElementDescription(element, location)).toList().toString();
  }

  @Test
  void localeEntry() throws IOException {
    PsiFile file = file("config/locales/x/my.yml", "en:\n  hi: Hi\n  blank: ' '\n  a:\n    b: B\n");
    LocaleEntry entry = entry(file);
    PsiElement b = entry.getRecord("a.b");
    // Keys are leaf paths without the locale, so a itself is not listed. The a.b record is named
    // b, a single space counts as empty, and a missing key gives null.
    assertEquals("[YAML locale entry: x/my.yml, en, [hi, blank, a.b], b, B, false, true, null]",
                 join(entry, entry.getLocale(), entry.getAllKeys(), ((PsiNamedElement)b).getName(), myProvider.getTranslation(b),
                      entry.isEmptyValue(b), entry.isEmptyValue(entry.getRecord("blank")), entry.getRecord("a.c")));
    assertEquals(new UsageInfo(b, 0, 1, false), entry.createUsageInfo(b));
    // The value is trimmed and its line break with spaces collapses to one space. It lands
    // double-quoted under a new c mapping at the end. Rewriting hi replaces its value in place and
    // leaves blank's quoting alone.
    entry.createI18nRecord("c.d", " Good\n  bye ");
    entry.createI18nRecord("hi", "Hello");
    assertEquals("en:\n  hi: \"Hello\"\n  blank: ' '\n  a:\n    b: B\n  c:\n    d: \"Good bye\"\n", file.getText());
    assertEquals("Good bye", myProvider.getTranslation(entry.getRecord("c.d")));
    // A Ruby locale file is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> entry(file("config/locales/en.rb", "{}")));
  }

  @Test
  void providerQueries() throws IOException {
    PsiFile file = file("config/locales/en.yml", "en:\n  hi: Hi\n");
    YAMLKeyValue hi = key(file, "en.hi");
    // Only the leaf hi counts. The root en is not a translation element, and the file is not a
    // reference target. The same key in config/a.yml, outside locales, is rejected. The full key
    // drops the locale.
    assertEquals("[true, true, false, false, false, Hi, hi, hi]",
                 join(myProvider.isTranslationElement(hi), myProvider.canBeTranslationReferenceTarget(hi), myProvider.isTranslationElement(key(file, "en")),
                      myProvider.canBeTranslationReferenceTarget(file), myProvider.isTranslationElement(key(file("config/a.yml", "en:\n  hi: Hi"), "en.hi")),
                      myProvider.getTranslation(hi), myProvider.getKeyText(hi), myProvider.getFullKey(hi)));
    assertSame(YamlI18nSafeDeleteSupport.INSTANCE, myProvider.createSafeDeleteSupport());
    ModificationTracker tracker = (ModificationTracker)myProvider.getDictionaryDependencies(file.getProject().getModule()).get(0);
    // Unlike I18nProvider's default tracker, reads without an edit agree here; creating a record
    // moves the count.
    long count = tracker.getModificationCount();
    assertEquals(count, tracker.getModificationCount());
    entry(file).createI18nRecord("bye", "Bye");
    assertNotEquals(count, tracker.getModificationCount());
  }

  @Test
  void indexesTranslationKeysAndLocales() throws IOException {
    LocaleEntry entry = entry(file("config/locales/en.yml", "en:\n  a: A\n  b:\n    c: C\n  n:\n    one: N\n    other: Ns\n" +
                                                            "  d: [x, y]\n  s:\n    - k: K\n  h:\n    one: H\n"));
    // n holds both one and other, so it is listed besides its children and translates to Ns; h,
    // with only one, appears as h.one. The flow sequence d is one key whose text is [x, y]. The
    // sequence s is listed only as s.
    assertEquals("[[a, b.c, n, n.one, n.other, d, s, h.one], Ns, [x, y]]",
                 join(entry.getAllKeys(), myProvider.getTranslation(entry.getRecord("n")), myProvider.getTranslation(entry.getRecord("d"))));
    // With two roots, or a root with no value, the locale is the file's base name. In localeEntry,
    // a single populated root gave en despite the name my.yml.
    assertEquals("de it", entry(file("config/locales/de.yml", "en:\n  a: A\nfr:\n  b: B\n")).getLocale() + " " +
                          entry(file("config/locales/it.yml", "pt:\n")).getLocale());
  }

  private String annotate(String path, String text) throws IOException {
    AnnotationHolder holder = new AnnotationHolder();
    ((Annotator)extension("com.intellij.annotator")).annotate(file(path, text), holder);
    return holder.getAnnotations().stream().map(a -> a.severity() + " " + a.element().getText() + ": " + a.message()).toList().toString();
  }

  @Test
  void annotatorChecksLocaleFileShape() throws IOException {
    String singleRoot = "ERROR en: Locale file should have a single root key";
    // Each expected error tells a rule. A bare scalar is not a mapping. Two roots give one error
    // on the first. An empty mapping errs on {}. Each YAML document is checked separately, so two
    // documents give two errors.
    assertEquals("[ERROR hi: Locale file should be a mapping of a locale key to its translations]", annotate("config/locales/a.yml", "hi"));
    assertEquals("[" + singleRoot + "]", annotate("config/locales/b.yml", "en:\n  a: A\nfr:\n  b: B\n"));
    assertEquals("[ERROR {}: Locale file should have a single root key]", annotate("config/locales/d.yml", "{}"));
    assertEquals("[" + singleRoot + ", " + singleRoot + "]", annotate("config/locales/c.yml", "en:\n  a: A\n---\nen:\n  b: B\n"));
    assertEquals("[WARNING en: Locale file name should contain its root key 'en']", annotate("config/locales/de.yml", "en:\n  a: A\n"));
    assertEquals("[][]", annotate("config/locales/en.yml", "en:\n  a: A\n") + annotate("config/a.yml", "hi"));
  }

  @Test
  void findUsagesDescriptionsAndPresentationOfYamlKeys() throws IOException {
    PsiFile file = file("config/locales/en.yml", "en:\n  a:\n    b: B\n");
    YAMLKeyValue b = key(file, "en.a.b");
    FindUsagesProvider findUsages = extension("com.intellij.findUsagesProvider");
    ItemPresentationProvider<YAMLKeyValue> presentations = extension("com.intellij.itemPresentationProvider");
    // For YAML keys only the long-name location is described, as a.b; the root en gets an empty
    // type and no descriptions. A leaf presents its value B and an inner key its name a. The
    // location is the file name in brackets.
    assertEquals("[true, i18n property key, a.b, a.b, , [null, null, a.b, null], [null, null, null, null], B, [en.yml], a]",
                 join(findUsages.canFindUsagesFor(b), findUsages.getType(b), findUsages.getDescriptiveName(b), findUsages.getNodeText(b, false),
                      findUsages.getType(key(file, "en")), descriptions(b), descriptions(key(file, "en")), presentations.getPresentation(b).getPresentableText(),
                      presentations.getPresentation(b).getLocationString(), presentations.getPresentation(key(file, "en.a")).getPresentableText()));
  }

  @Test
  void describesRubyLocaleKeys() throws IOException {
    String text = "{ :en => { :hi => \"Hi\", a: { b: 'B' } } }";
    PsiElement root = file("config/locales/en.rb", text).getChildren()[0];
    // The element at these child indexes is described as key b with long name a.b. The outer
    // element gets nothing, and so does the same text in lib/en.rb.
    assertEquals("[[i18n property key, b, a.b, a.b], [null, null, null, null], [null, null, null, null]]",
                 join(descriptions(root.getChildren()[1].getChildren()[0]), descriptions(root),
                      descriptions(file("lib/en.rb", text).getChildren()[0].getChildren()[0])));
  }

  private String detect(String interpreter, String path, String yml, String... installedGems) throws IOException {
    // Matches GemManager's layout, with the SDK home at ruby/bin/<interpreter>. The gemspecs are
    // empty, since only their names count.
    Path specifications = Files.createDirectories(myRoot.resolve("ruby/lib/ruby/gems/3.2.0/specifications"));
    for (String gem : installedGems) Files.writeString(specifications.resolve(gem + ".gemspec"), "");
    PsiFile file = file(path, yml);
    Sdk sdk = interpreter == null ? null : new Sdk(myRoot.resolve("ruby/bin/" + interpreter).toString());
    return myDetector.detect(file.getProject(), sdk, file.getVirtualFile()).stream().map(String::valueOf).sorted().toList().toString();
  }

  @Test
  void detectsOneGemPerKnownDatabaseAdapter() throws IOException {
    // Two sqlite3 entries give sqlite3-ruby once and postgresql gives pg. The unknown adapter
    // gives nothing.
    assertEquals("[pg, sqlite3-ruby]", detect("ruby", "config/database.yml", "a:\n  adapter: sqlite3\nb:\n  adapter: sqlite3\n" +
                                                                           "c:\n  adapter: postgresql\nd:\n  adapter: none\n"));
  }

  @Test
  void choosesInstalledAlternativeOrJRubyAdapterInConfigRootOnly() throws IOException {
    String postgresql = "adapter: postgresql\n";
    // With only postgres-pr installed it is chosen. Once pg is installed as well, pg wins. Under
    // jruby, mysql and jdbcmysql yield one activerecord-jdbcmysql-adapter. A root-level
    // database.yml, a blank file or a null SDK give nothing, and accepts takes a.yml but not a.rb.
    assertEquals("[[postgres-pr], [pg], [activerecord-jdbcmysql-adapter], [], [], [], true, false]",
                 join(detect("ruby", "config/database.yml", postgresql, "postgres-pr-0.7.0"), detect("ruby", "config/database.yml", postgresql, "pg-1"),
                      detect("jruby", "config/database.yml", "a:\n  adapter: mysql\nb:\n  adapter: jdbcmysql\n"),
                      detect("ruby", "database.yml", "adapter: sqlite3"), detect("ruby", "config/database.yml", " \n"),
                      detect(null, "config/database.yml", "adapter: sqlite3"),
                      myDetector.accepts(file("a.yml", "").getVirtualFile()), myDetector.accepts(file("a.rb", "").getVirtualFile())));
  }
}
