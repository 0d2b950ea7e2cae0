// The host's part, as the IDE would play it: opens APP_DIR as a project with INTERPRETER as its SDK,
// loads the plug-in from META-INF/plugin.xml and prints what its registered extensions make of the
// application's files.

import com.intellij.lang.annotation.AnnotationHolder;
import com.intellij.lang.annotation.Annotator;
import com.intellij.lang.findUsages.FindUsagesProvider;
import com.intellij.navigation.ItemPresentation;
import com.intellij.navigation.ItemPresentationProvider;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.ElementDescriptionLocation;
import com.intellij.psi.ElementDescriptionProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.usageView.UsageViewLongNameLocation;
import com.intellij.usageView.UsageViewShortNameLocation;
import com.intellij.usageView.UsageViewTypeLocation;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.plugins.ruby.gem.detector.GemDetector;
import org.jetbrains.plugins.ruby.i18n.I18nProvider;
import org.jetbrains.plugins.ruby.i18n.locales.LocaleEntry;
import org.jetbrains.plugins.ruby.rails.model.RailsApp;
import org.jetbrains.plugins.ruby.ruby.lang.psi.assoc.RAssoc;
import org.jetbrains.yaml.psi.YAMLFile;
import org.jetbrains.yaml.psi.YAMLKeyValue;

public class PluginHost {
  private static final List<GemDetector> ourGemDetectors = extensions("org.jetbrains.plugins.ruby.gemDetector");
  private static final List<I18nProvider> ourI18nProviders = extensions("org.jetbrains.plugins.ruby.i18nProvider");
  private static final List<Annotator> ourAnnotators = extensions("com.intellij.annotator");
  private static final List<FindUsagesProvider> ourFindUsagesProviders = extensions("com.intellij.findUsagesProvider");
  private static final List<ElementDescriptionProvider> ourDescriptionProviders = extensions("com.intellij.elementDescriptionProvider");
  private static final List<ItemPresentationProvider<YAMLKeyValue>> ourPresentationProviders = extensions("com.intellij.itemPresentationProvider");

  public static void main(String[] args) throws IOException {
    if (args.length != 2 && args.length != 5) {
      System.err.println("usage: APP_DIR INTERPRETER [LOCALE_FILE KEY TEXT]");
      System.exit(2);
    }
    Path appDir = Path.of(args[0]).toAbsolutePath().normalize();
    Project project = new Project();
    Sdk sdk = new Sdk(args[1]);
    List<Path> paths;
    try (Stream<Path> files = Files.walk(appDir)) {
      paths = files.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
    for (Path path : paths) {
      VirtualFile file = new VirtualFile(path);
      for (GemDetector detector : ourGemDetectors) {
        if (detector.accepts(file)) {
          System.out.println(appDir.relativize(path) + ": gems " + detector.detect(project, sdk, file).stream().map(String::valueOf).sorted().toList());
        }
      }
      PsiFile psiFile = PsiManager.getInstance(project).findFile(file);
      if (I18nProvider.isLocaleFile(psiFile)) {
        System.out.println(appDir.relativize(path) + ": locale file");
        printLocaleFile(psiFile);
      }
    }
    if (args.length == 5) {
      PsiFile localeFile = PsiManager.getInstance(project).findFile(new VirtualFile(appDir.resolve(args[2])));
      for (I18nProvider provider : ourI18nProviders) {
        LocaleEntry entry = provider.createLocaleEntry(localeFile, localesRoot(localeFile));
        ModificationTracker tracker = (ModificationTracker)provider.getDictionaryDependencies(project.getModule()).get(0);
        System.out.println("dictionary dependency count before: " + tracker.getModificationCount());
        entry.createI18nRecord(args[3], args[4]);
        System.out.println("dictionary dependency count after: " + tracker.getModificationCount());
        System.out.print(localeFile.getText());
      }
    }
  }

  private static void printLocaleFile(PsiFile psiFile) {
    AnnotationHolder holder = new AnnotationHolder();
    walk(psiFile, element -> ourAnnotators.forEach(annotator -> annotator.annotate(element, holder)));
    for (AnnotationHolder.Annotation annotation : holder.getAnnotations()) {
      System.out.println("  " + annotation.severity() + " at '" + annotation.element().getText() + "': " + annotation.message());
    }
    if (!(psiFile instanceof YAMLFile)) {
      walk(psiFile, element -> {
        if (element instanceof RAssoc) {
          System.out.println("  key " + ((RAssoc)element).getKeyText() + ": type " + describe(element, UsageViewTypeLocation.INSTANCE) +
                             ", short name " + describe(element, UsageViewShortNameLocation.INSTANCE) + ", full name " + describe(element, null));
        }
      });
      return;
    }
    for (I18nProvider provider : ourI18nProviders) {
      LocaleEntry entry = provider.createLocaleEntry(psiFile, localesRoot(psiFile));
      System.out.println("  " + entry + ", locale " + entry.getLocale());
      for (String key : entry.getAllKeys()) {
        PsiElement record = entry.getRecord(key);
        System.out.println("  " + key + " = " + provider.getTranslation(record) + (entry.isEmptyValue(record) ? " (empty)" : ""));
      }
    }
    walk(psiFile, element -> {
      for (FindUsagesProvider provider : ourFindUsagesProviders) {
        if (element instanceof YAMLKeyValue && provider.canFindUsagesFor(element)) {
          System.out.println("  " + provider.getType(element) + " " + provider.getNodeText(element, true) + ": long name " +
                             describe(element, UsageViewLongNameLocation.INSTANCE));
          for (ItemPresentationProvider<YAMLKeyValue> presentationProvider : ourPresentationProviders) {
            ItemPresentation presentation = presentationProvider.getPresentation((YAMLKeyValue)element);
            System.out.println("    shown as " + presentation.getPresentableText() + " " + presentation.getLocationString());
          }
        }
      }
    });
  }

  private static String describe(PsiElement element, ElementDescriptionLocation location) {
    return ourDescriptionProviders.stream().map(provider -> provider.getElementDescription(element, location))
      .filter(Objects::nonNull).findFirst().orElse(null);
  }

  private static String localesRoot(PsiFile psiFile) {
    return RailsApp.fromPsiElement(psiFile).getConfigRoot().getPath() + "/locales";
  }

  private static void walk(PsiElement element, Consumer<PsiElement> action) {
    action.accept(element);
    for (PsiElement child : element.getChildren()) {
      walk(child, action);
    }
  }

  private static <T> List<T> extensions(String extensionPoint) {
    return ExtensionPointName.<T>create(extensionPoint).getExtensionList();
  }
}
