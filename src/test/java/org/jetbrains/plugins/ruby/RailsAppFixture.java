package org.jetbrains.plugins.ruby;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes files of a Rails application and opens each in a project of its own.
 */
public class RailsAppFixture {
  public static PsiFile file(Path appRoot, String path, String text) throws IOException {
    Files.createDirectories(appRoot.resolve("config"));
    Files.writeString(appRoot.resolve("config/environment.rb"), "");
    Path file = appRoot.resolve(path);
    Files.createDirectories(file.getParent());
    Files.writeString(file, text);
    return PsiManager.getInstance(new Project()).findFile(new VirtualFile(file));
  }

  /**
   * The first extension that plugin.xml registers for the extension point.
   */
  public static <T> T extension(String extensionPoint) {
    return ExtensionPointName.<T>create(extensionPoint).getExtensionList().get(0);
  }
}
