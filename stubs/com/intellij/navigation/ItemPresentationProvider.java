// Stand-in for the host IDE.
package com.intellij.navigation;

public interface ItemPresentationProvider<T> {
  ItemPresentation getPresentation(T item);
}
