// Stand-in for the host IDE's API.
package com.intellij.lang.cacheBuilder;

public interface WordsScanner {
}
