package org.jetbrains.plugins.ruby.gem.detector;

import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.psi.PsiFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.jetbrains.plugins.ruby.RailsAppFixture.extension;
import static org.jetbrains.plugins.ruby.RailsAppFixture.file;
import static org.junit.jupiter.api.Assertions.*;

class DatabaseGemDetectorTest {
  @TempDir Path myRoot;
  private final GemDetector myDetector = extension("org.jetbrains.plugins.ruby.gemDetector");

  private Set<String> detect(String interpreter, String path, String databaseYml, String... installedGems) throws IOException {
    Path specifications = Files.createDirectories(myRoot.resolve("ruby/lib/ruby/gems/3.2.0/specifications"));
    for (String gem : installedGems) {
      Files.writeString(specifications.resolve(gem + ".gemspec"), "");
    }
    PsiFile file = file(myRoot.resolve("app"), path, databaseYml);
    Sdk sdk = interpreter == null ? null : new Sdk(myRoot.resolve("ruby/bin/" + interpreter).toString());
    return myDetector.detect(file.getProject(), sdk, file.getVirtualFile()).stream().map(String::valueOf).collect(Collectors.toSet());
  }

  @Test
  void detectsOneGemPerKnownAdapter() throws IOException {
    String yml = "development:\n  adapter: sqlite3\ntest:\n  adapter: sqlite3\nproduction:\n  adapter: postgresql\n" +
                 "legacy:\n  adapter: unknowndb\n";
    assertEquals(Set.of("sqlite3-ruby", "pg"), detect("ruby", "config/database.yml", yml));
  }

  @Test
  void picksTheFirstInstalledAlternative() throws IOException {
    assertEquals(Set.of("postgres-pr"), detect("ruby", "config/database.yml", "adapter: postgresql\n", "postgres-pr-0.7.0"));
    assertEquals(Set.of("pg"), detect("ruby", "config/database.yml", "adapter: postgresql\n", "pg-1.5.4"));
  }

  @Test
  void usesTheJdbcTableForJRuby() throws IOException {
    assertEquals(Set.of("activerecord-jdbcmysql-adapter"),
                 detect("jruby", "config/database.yml", "a:\n  adapter: mysql\nb:\n  adapter: jdbcmysql\n"));
  }

  @Test
  void detectsNothingOutsideTheConfigRootOrWithoutSdkOrAdapters() throws IOException {
    assertEquals(Set.of(), detect("ruby", "database.yml", "adapter: sqlite3\n"));
    assertEquals(Set.of(), detect("ruby", "config/database.yml", "  \n"));
    assertEquals(Set.of(), detect(null, "config/database.yml", "adapter: sqlite3\n"));
    assertTrue(myDetector.accepts(file(myRoot, "config/database.yml", "").getVirtualFile()));
    assertFalse(myDetector.accepts(file(myRoot, "config/database.rb", "").getVirtualFile()));
  }
}
