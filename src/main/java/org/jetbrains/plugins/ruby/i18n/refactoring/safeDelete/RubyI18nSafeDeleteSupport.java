/*
 * A member-free type returned by I18nProvider.createSafeDeleteSupport.
 */
package org.jetbrains.plugins.ruby.i18n.refactoring.safeDelete;

public interface RubyI18nSafeDeleteSupport {
}
