// Stand-in for the host IDE.
package com.intellij.lang.cacheBuilder;

public interface WordsScanner {
}
