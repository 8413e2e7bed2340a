/*
 * Groups attribute IDs for two view styles. Each int[] lists attribute resource IDs, and each int
 * constant is the position of one attribute within its array. ExpandableTextView repeats the
 * fourteen etv_ values of R$attr in order, and ExpandTextView holds the value of showLines.
 */
package com.app;

public final class R$styleable {

      /**
       * Declared blank and assigned in the static initializer, so both arrays are built once, when
       * the class is first initialized.
       */
      public static final int[] ExpandTextView;
      public static final int[] ExpandableTextView;
      /**
       * Index constants are positions in the matching array. For example,
       * ExpandableTextView_etv_InitState is 4, and ExpandableTextView[4] is 2130969111, the value
       * of R$attr.etv_InitState.
       */
      public static final int ExpandTextView_showLines;
      public static final int ExpandableTextView_etv_EllipsisHint;
      public static final int ExpandableTextView_etv_EnableToggle;
      public static final int ExpandableTextView_etv_GapToExpandHint;
      public static final int ExpandableTextView_etv_GapToShrinkHint;
      public static final int ExpandableTextView_etv_InitState;
      public static final int ExpandableTextView_etv_MaxLinesOnShrink;
      public static final int ExpandableTextView_etv_ToExpandHint;
      public static final int ExpandableTextView_etv_ToExpandHintColor;
      public static final int ExpandableTextView_etv_ToExpandHintColorBgPressed;
      public static final int ExpandableTextView_etv_ToExpandHintShow;
      public static final int ExpandableTextView_etv_ToShrinkHint;
      public static final int ExpandableTextView_etv_ToShrinkHintColor;
      public static final int ExpandableTextView_etv_ToShrinkHintColorBgPressed;
      public static final int ExpandableTextView_etv_ToShrinkHintShow;

      static {
          // Both this and ExpandableTextView_etv_EllipsisHint are 0 because each indexes its own
          // array, so an index only has meaning with the array whose name it carries.
          ExpandTextView_showLines = 0;
          ExpandableTextView_etv_EllipsisHint = 0;
          ExpandableTextView_etv_EnableToggle = 1;
          ExpandableTextView_etv_GapToExpandHint = 2;
          ExpandableTextView_etv_GapToShrinkHint = 3;
          ExpandableTextView_etv_InitState = 4;
          ExpandableTextView_etv_MaxLinesOnShrink = 5;
          ExpandableTextView_etv_ToExpandHint = 6;
          ExpandableTextView_etv_ToExpandHintColor = 7;
          ExpandableTextView_etv_ToExpandHintColorBgPressed = 8;
          ExpandableTextView_etv_ToExpandHintShow = 9;
          ExpandableTextView_etv_ToShrinkHint = 10;
          ExpandableTextView_etv_ToShrinkHintColor = 11;
          ExpandableTextView_etv_ToShrinkHintColorBgPressed = 12;
          ExpandableTextView_etv_ToShrinkHintShow = 13;
          ExpandTextView = new int[]{
                  2130969707
          };
          // The numbers are written out rather than read from R$attr fields. This order must stay
          // in step with the index constants 0 to 13 above; reordering the array without
          // renumbering them would pair names with the wrong attribute.
          ExpandableTextView = new int[]{
                  2130969107, 2130969108, 2130969109,
                  2130969110, 2130969111, 2130969112,
                  2130969113, 2130969114, 2130969115,
                  2130969116, 2130969117, 2130969118,
                  2130969119,
                  2130969120
          };
      }

      private R$styleable() {
      }
}
