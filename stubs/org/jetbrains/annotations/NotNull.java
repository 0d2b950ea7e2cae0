// Stand-in for the host IDE's API: a marker annotation.
package org.jetbrains.annotations;

public @interface NotNull {
}
