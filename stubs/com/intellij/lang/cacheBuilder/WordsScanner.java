// Host IDE stand-in.
package com.intellij.lang.cacheBuilder;

public interface WordsScanner {
}
