package com.widget.sheet;

/**
 * Stand-in for the action-sheet library that no registry serves: what the caller hears from an
 * OptionSheet.
 */
public interface OptionSheetListener {
    /** The button at index (in the order of the titles given) was tapped. */
    void onOtherButtonClick(OptionSheet sheet, int index);

    /** The sheet closed; isCancel is true unless one of the other buttons closed it. */
    void onDismiss(OptionSheet sheet, boolean isCancel);
}
