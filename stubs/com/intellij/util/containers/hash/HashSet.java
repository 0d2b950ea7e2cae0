// Host IDE stand-in.
package com.intellij.util.containers.hash;

public class HashSet<E> extends java.util.HashSet<E> {
}
