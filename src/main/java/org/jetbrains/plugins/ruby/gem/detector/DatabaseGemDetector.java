/*
 * Reads a Rails app's database.yml, pulls out every "adapter:" value with a line-based regex, and
 * turns each known adapter into a gem dependency. Two adapter-to-gem tables are filled once at
 * class load, and the SDK picks between them: the JRuby table when it is a JRuby SDK, the plain
 * Ruby table otherwise. The JRuby table also gets a "jdbc"-prefixed copy of each key. detect only
 * reads a file named database.yml that sits directly in its Rails app's config root. Anything else
 * gives an empty set.
 */
package org.jetbrains.plugins.ruby.gem.detector;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.MultiValuesMap;
import com.intellij.openapi.util.NullableComputable;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.util.ArrayUtil;
import com.intellij.util.containers.hash.HashSet;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemDependency;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.GemManager;
import org.jetbrains.plugins.ruby.gem.util.GemSearchUtil;
import org.jetbrains.plugins.ruby.rails.model.RailsApp;
import org.jetbrains.plugins.ruby.ruby.sdk.jruby.JRubySdkUtil;
import org.jetbrains.yaml.YAMLFileType;

public class DatabaseGemDetector implements GemDetector {
  /**
   * MULTILINE makes ^ and $ match at each line, so every adapter line in the file is a separate
   * find. For example, "  adapter: sqlite3" captures "sqlite3".
   */
  @NonNls private final static Pattern ADAPTER_PATTERN = Pattern.compile("^\\s*adapter:\\s*(\\S*)\\s*$", Pattern.MULTILINE);

  @NonNls private final static MultiValuesMap<String, String> RUBY_ADAPTER_TO_GEM = new MultiValuesMap<String, String>(true);
  @NonNls private final static MultiValuesMap<String, String> JRUBY_ADAPTER_TO_GEM;

  static {
    // static ruby gems
    RUBY_ADAPTER_TO_GEM.put("sqlite", "sqlite-ruby");
    RUBY_ADAPTER_TO_GEM.put("sqlite3", "sqlite3-ruby");
    // An adapter with several gems leaves the choice to detect, which takes the first of these
    // that is installed. If none are installed, it takes the first the collection yields.
    RUBY_ADAPTER_TO_GEM.putAll("postgresql", "pg", "postgres", "postgres-pr");
    RUBY_ADAPTER_TO_GEM.put("mysql", "mysql");

    // extensions
    RUBY_ADAPTER_TO_GEM.put("amalgalite", "activerecord-amalgalite-adapter");
    RUBY_ADAPTER_TO_GEM.put("dbslayer", "activerecord-dbslayer-adapter");
    RUBY_ADAPTER_TO_GEM.put("interbase", "activerecord-interbase-adapter");
    RUBY_ADAPTER_TO_GEM.put("odbc", "activerecord-odbc-adapter");
    RUBY_ADAPTER_TO_GEM.put("sqlanywhere", "activerecord-sqlanywhere-adapter");
    RUBY_ADAPTER_TO_GEM.put("firebird", "activerecord-firebird-adapter");
    RUBY_ADAPTER_TO_GEM.put("frontbase", "activerecord-frontbase-adapter");
    RUBY_ADAPTER_TO_GEM.put("informix", "activerecord-informix-adapter");
    RUBY_ADAPTER_TO_GEM.put("openbase", "activerecord-openbase-adapter");
    RUBY_ADAPTER_TO_GEM.put("oracle", "activerecord-oracle-adapter");
    RUBY_ADAPTER_TO_GEM.put("sqlserver", "activerecord-sqlserver-adapter");
    RUBY_ADAPTER_TO_GEM.put("sybase", "activerecord-sybase-adapter");

    // JRuby gems
    JRUBY_ADAPTER_TO_GEM = new MultiValuesMap<String, String>(true);
    JRUBY_ADAPTER_TO_GEM.put("sqlite", "activerecord-jdbcsqlite3-adapter");
    JRUBY_ADAPTER_TO_GEM.put("sqlite3", "activerecord-jdbcsqlite3-adapter");
    JRUBY_ADAPTER_TO_GEM.put("postgresql", "activerecord-jdbcpostgresql-adapter");
    JRUBY_ADAPTER_TO_GEM.put("mysql", "activerecord-jdbcmysql-adapter");
    JRUBY_ADAPTER_TO_GEM.put("oracle", "activerecord-jdbcoracle-adapter");
    JRUBY_ADAPTER_TO_GEM.put("derby", "activerecord-jdbcderby-adapter");
    JRUBY_ADAPTER_TO_GEM.put("h2", "activerecord-jdbch2-adapter");
    JRUBY_ADAPTER_TO_GEM.put("hsqldb", "activerecord-jdbchsqldb-adapter");

    // every adapter is also available under a "jdbc"-prefixed name
    for (String adapterName : ArrayUtil.toStringArray(JRUBY_ADAPTER_TO_GEM.keySet())) {
      JRUBY_ADAPTER_TO_GEM.putAll("jdbc" + adapterName, JRUBY_ADAPTER_TO_GEM.get(adapterName));
    }
  }

  @NotNull
  public Set<GemDependency> detect(@NotNull final Project project, @Nullable final Sdk sdk, @Nullable final VirtualFile provider) {
    // A missing SDK or provider, or a file with any other name, falls through to the empty set at
    // the end.
    if (sdk != null && provider != null && "database.yml".equals(provider.getName())) {
      // PSI is read inside a read action. It returns null when the file has no PSI or no Rails
      // app, or when its parent is not that app's config root, so a database.yml elsewhere is
      // ignored.
      String contents = ApplicationManager.getApplication().runReadAction(new NullableComputable<String>() {
        public String compute() {
          final PsiFile psiFile = PsiManager.getInstance(project).findFile(provider);
          if (psiFile == null) return null;
          RailsApp app = RailsApp.fromPsiElement(psiFile);
          if (app == null || !Comparing.equal(provider.getParent(), app.getConfigRoot())) return null;
          return psiFile.getText();
        }
      });
      // Null or whitespace-only text ends here, before any regex work.
      if (StringUtil.isEmptyOrSpaces(contents)) return Collections.emptySet();
      // poor yml adapter detection
      final Matcher matcher = ADAPTER_PATTERN.matcher(contents);
      Set<GemDependency> result = new HashSet<GemDependency>();

      // The installed gems for the SDK and the file's module are fetched once and reused for every
      // adapter line.
      Collection<GemInfo> gems = GemManager.getInstance().getAllGems(sdk, ModuleUtilCore.findModuleForFile(provider, project));
      while (matcher.find()) {
        final String adapterName = matcher.group(1);
        // An adapter name missing from the chosen table gives null, and that line is skipped.
        final Collection<String> alternatives =
          JRubySdkUtil.isJRubySDK(sdk) ? JRUBY_ADAPTER_TO_GEM.get(adapterName) : RUBY_ADAPTER_TO_GEM.get(adapterName);
        if (alternatives != null) {
          // Take the first alternative by default. When there are several, the first one found
          // among the installed gems replaces it. For example, for postgresql with only "postgres"
          // installed, the loop picks "postgres".
          String dependency = alternatives.iterator().next();
          if (alternatives.size() > 1) {
            for (String alternative : alternatives) {
              if (GemSearchUtil.findGem(gems, alternative, null) != null) {
                dependency = alternative;
                break;
              }
            }
          }

          // The dependency is recorded for any gem version.
          result.add(GemDependency.any(dependency));
        }
      }
      return result;
    }
    return Collections.emptySet();
  }

  public boolean accepts(@NotNull VirtualFile providerCandidate) {
    // Any YAML file is accepted here; the database.yml name is checked later in detect.
    return providerCandidate.getFileType() == YAMLFileType.YML;
  }
}
