// Host IDE stand-in: a usage: the range [startOffset, endOffset) of an element.
package com.intellij.usageView;

public record UsageInfo(com.intellij.psi.PsiElement element, int startOffset, int endOffset, boolean isNonCodeUsage) {
}
