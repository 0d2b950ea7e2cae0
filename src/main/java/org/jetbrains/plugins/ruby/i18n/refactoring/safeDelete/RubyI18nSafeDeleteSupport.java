package org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete;

/**
 * Safe-delete support for the translation keys of one kind of locale file.
 */
public interface RubyI18nSafeDeleteSupport {
}
