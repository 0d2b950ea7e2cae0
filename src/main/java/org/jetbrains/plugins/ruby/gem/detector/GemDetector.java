/*
 * Contract for extensions that infer gem dependencies from one project file. Callers screen the
 * file with accepts; detect then returns a set, and both the SDK and the file may be null.
 */
package org.jetbrains.plugins.ruby.gem.detector;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemDependency;

public interface GemDetector {
  @NotNull
  Set<GemDependency> detect(@NotNull Project project, @Nullable Sdk sdk, @Nullable VirtualFile provider);

  boolean accepts(@NotNull VirtualFile providerCandidate);
}
