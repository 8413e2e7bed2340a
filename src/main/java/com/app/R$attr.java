/*
 * Holds attribute resource IDs as compile-time constants, which javac copies into each class that
 * reads them. The fourteen etv_ values rise by one from 2130969107 to 2130969120 in name order,
 * and R$styleable.ExpandableTextView lists the same numbers in that same order.
 */
package com.app;

public final class R$attr {
    /**
     * Private constructor blocks instantiation; the class only carries static IDs.
     */
    private R$attr() {
    }

    public static final int etv_EllipsisHint = 2130969107;
    public static final int etv_EnableToggle = 2130969108;
    public static final int etv_GapToExpandHint = 2130969109;
    public static final int etv_GapToShrinkHint = 2130969110;
    public static final int etv_InitState = 2130969111;
    public static final int etv_MaxLinesOnShrink = 2130969112;
    public static final int etv_ToExpandHint = 2130969113;
    public static final int etv_ToExpandHintColor = 2130969114;
    public static final int etv_ToExpandHintColorBgPressed = 2130969115;
    public static final int etv_ToExpandHintShow = 2130969116;
    public static final int etv_ToShrinkHint = 2130969117;
    public static final int etv_ToShrinkHintColor = 2130969118;
    public static final int etv_ToShrinkHintColorBgPressed = 2130969119;
    public static final int etv_ToShrinkHintShow = 2130969120;
    public static final int showLines = 2130969707;
}
