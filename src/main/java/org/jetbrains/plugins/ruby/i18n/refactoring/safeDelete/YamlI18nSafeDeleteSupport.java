/*
 * Stateless YAML variant; the private constructor leaves INSTANCE as its only object.
 */
package org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete;

public class YamlI18nSafeDeleteSupport implements RubyI18nSafeDeleteSupport {
  public static final YamlI18nSafeDeleteSupport INSTANCE = new YamlI18nSafeDeleteSupport();

  private YamlI18nSafeDeleteSupport() {
  }
}
