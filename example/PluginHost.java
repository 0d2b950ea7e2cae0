// The host's part: opens APP_DIR with INTERPRETER as SDK; prints what plugin.xml's extensions make of it.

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
import org.jetbrains.plugins.ruby.gem.detector.GemDetector;
import org.jetbrains.plugins.ruby.i18n.I18nProvider;
import org.jetbrains.plugins.ruby.i18n.locales.LocaleEntry;
import org.jetbrains.plugins.ruby.rails.model.RailsApp;
import org.jetbrains.plugins.ruby.ruby.lang.psi.assoc.RAssoc;
import org.jetbrains.yaml.psi.*;

import java.nio.file.*;
import java.util.List;

public class PluginHost {
  public static void main(String[] args) throws Exception {
    // args[0] is the app folder and args[1] the interpreter path used as the SDK home. args[2] to
    // args[4] are read only at the end and give a locale file relative to the app, a key and a
    // value.
    Path appDir = Path.of(args[0]).toAbsolutePath();
    Project project = new Project();
    // Sorting makes the output follow path order rather than the order the file system lists
    // entries in, and folders are dropped.
    for (Path path : Files.walk(appDir).filter(Files::isRegularFile).sorted().toList()) {
      VirtualFile file = new VirtualFile(path);
      for (GemDetector detector : PluginHost.<GemDetector>extensions("org.jetbrains.plugins.ruby.gemDetector")) {
        // Each detector screens the file with accepts before detect runs, and every match gets a
        // new Sdk built from args[1].
        if (detector.accepts(file)) System.out.println(path + ": gems " + detector.detect(project, new Sdk(args[1]), file));
      }
      PsiFile psiFile = PsiManager.getInstance(project).findFile(file);
      // A null psiFile is harmless here, because isLocaleFile returns false for null.
      if (I18nProvider.isLocaleFile(psiFile)) {
        System.out.println(path + ": locale file");
        AnnotationHolder holder = new AnnotationHolder();
        // walk hands the file and every element below it to each annotator, and they all write
        // into one holder. The annotations print only after the whole tree is done.
        walk(psiFile, e -> PluginHost.<Annotator>extensions("com.intellij.annotator").forEach(a -> a.annotate(e, holder)));
        holder.getAnnotations().forEach(a -> System.out.println("  " + a.severity() + " at '" + a.element().getText() + "': " + a.message()));
        // Only YAML files get a locale entry; a Ruby locale file goes straight to key printing.
        if (psiFile instanceof YAMLFile) {
          for (I18nProvider provider : PluginHost.<I18nProvider>extensions("org.jetbrains.plugins.ruby.i18nProvider")) {
            LocaleEntry entry = entry(provider, psiFile);
            System.out.println("  " + entry + ", locale " + entry.getLocale());
            for (String key : entry.getAllKeys()) {
              PsiElement record = entry.getRecord(key);
              System.out.println("  " + key + " = " + provider.getTranslation(record) + (entry.isEmptyValue(record) ? " (empty)" : ""));
            }
          }
        }
        walk(psiFile, PluginHost::printKey);
      }
    }
    // The record-writing step runs only when all five arguments are given.
    if (args.length < 5) return;
    PsiFile localeFile = PsiManager.getInstance(project).findFile(new VirtualFile(appDir.resolve(args[2])));
    for (I18nProvider provider : PluginHost.<I18nProvider>extensions("org.jetbrains.plugins.ruby.i18nProvider")) {
      // The first dependency must be a ModificationTracker or the cast fails. With I18nProvider's
      // default, every read advances the count, so before and after differ even without an edit.
      ModificationTracker tracker = (ModificationTracker)provider.getDictionaryDependencies(project.getModule()).get(0);
      long before = tracker.getModificationCount();
      entry(provider, localeFile).createI18nRecord(args[3], args[4]);
      System.out.println("tracker count " + before + ", then " + tracker.getModificationCount() + "\n" + localeFile.getText());
    }
  }

  /**
   * Lists a YAML key once per find-usages provider that accepts it, with how each presentation
   * provider shows it. A Ruby hash pair instead gets its type, short-name and null-location
   * descriptions.
   */
  static void printKey(PsiElement e) {
    for (FindUsagesProvider provider : PluginHost.<FindUsagesProvider>extensions("com.intellij.findUsagesProvider")) {
      if (!(e instanceof YAMLKeyValue) || !provider.canFindUsagesFor(e)) continue;
      System.out.print("  " + provider.getType(e) + " " + provider.getNodeText(e, true) + ": " + describe(e, UsageViewLongNameLocation.INSTANCE));
      for (ItemPresentationProvider<YAMLKeyValue> p : PluginHost.<ItemPresentationProvider<YAMLKeyValue>>extensions("com.intellij.itemPresentationProvider")) {
        System.out.print(", shown as " + p.getPresentation((YAMLKeyValue)e).getPresentableText() + " " + p.getPresentation((YAMLKeyValue)e).getLocationString());
      }
      System.out.println();
    }
    if (e instanceof RAssoc) {
      System.out.println("  key " + ((RAssoc)e).getKeyText() + ": " + describe(e, UsageViewTypeLocation.INSTANCE) + ", " +
                         describe(e, UsageViewShortNameLocation.INSTANCE) + ", " + describe(e, null));
    }
  }

  /**
   * The file must lie inside a Rails app, meaning a folder above it holds config/environment.rb.
   * The locales root is that app's config folder plus /locales.
   */
  static LocaleEntry entry(I18nProvider provider, PsiFile psiFile) {
    return provider.createLocaleEntry(psiFile, RailsApp.fromPsiElement(psiFile).getConfigRoot().getPath() + "/locales");
  }

  /**
   * Providers are asked in registration order and the first non-null description wins; the result
   * is null when none answers.
   */
  static String describe(PsiElement element, ElementDescriptionLocation location) {
    for (ElementDescriptionProvider provider : PluginHost.<ElementDescriptionProvider>extensions("com.intellij.elementDescriptionProvider")) {
      String description = provider.getElementDescription(element, location);
      if (description != null) return description;
    }
    return null;
  }

  /**
   * Depth first, with each parent visited before its children.
   */
  static void walk(PsiElement element, java.util.function.Consumer<PsiElement> action) {
    action.accept(element);
    for (PsiElement child : element.getChildren()) walk(child, action);
  }

  /**
   * The list is typed only by the caller's type argument, so a mismatch fails later, where an
   * element is used.
   */
  static <T> List<T> extensions(String name) {
    return ExtensionPointName.<T>create(name).getExtensionList();
  }
}
