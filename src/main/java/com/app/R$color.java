/*
 * Holds color resource IDs as compile-time constants whose values rise with the field names in
 * character-code order, from 2131099755 to 2131099845, with a jump between the color_ and font_
 * groups.
 */
package com.app;

public final class R$color {
    /**
     * Private constructor blocks instantiation.
     */
    private R$color() {
    }

    public static final int color_enable_font1_font2 = 2131099755;
    public static final int color_enable_white_font2 = 2131099756;
    public static final int color_selected_accent_font1 = 2131099757;
    public static final int color_selected_window_bg_font1 = 2131099758;
    public static final int color_selected_window_bg_font2 = 2131099759;
    public static final int color_selected_window_bg_vip = 2131099760;
    public static final int font_video_collect = 2131099842;
    public static final int font_video_down = 2131099843;
    public static final int font_video_newest_se = 2131099844;
    public static final int font_video_select = 2131099845;

}
