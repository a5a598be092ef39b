// Replacement for the QuickReturn library's QuickReturnViewType: which view slides away (only a footer
// is used).
package com.etiennelawlor.quickreturn.library.enums;

public enum QuickReturnViewType {
    FOOTER
}
