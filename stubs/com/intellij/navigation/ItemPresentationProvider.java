// Host IDE stand-in.
package com.intellij.navigation;

public interface ItemPresentationProvider<T> {
  ItemPresentation getPresentation(T item);
}
