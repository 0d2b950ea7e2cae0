/*
 * Returns bundle text for a key with its {0}-style placeholders filled from params by
 * MessageFormat; a missing key throws MissingResourceException.
 */
package org.jetbrains.plugins.ruby;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;

public class RBundle {
  private static final ResourceBundle ourBundle = ResourceBundle.getBundle("org.jetbrains.plugins.ruby.RBundle");

  @NotNull
  public static String message(@NotNull String key, Object... params) {
    return MessageFormat.format(ourBundle.getString(key), params);
  }
}
