// Stand-in for the host IDE's API: a usage, the range [startOffset, endOffset) of an element.
package com.intellij.usageView;

import com.intellij.psi.PsiElement;

public record UsageInfo(PsiElement element, int startOffset, int endOffset, boolean isNonCodeUsage) {
}
