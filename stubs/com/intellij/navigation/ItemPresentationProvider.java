// Stand-in for the host IDE's API.
package com.intellij.navigation;

public interface ItemPresentationProvider<T> {
  ItemPresentation getPresentation(T item);
}
