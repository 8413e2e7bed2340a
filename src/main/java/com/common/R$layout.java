/*
 * Lists four layout identifiers, all blank finals assigned in the static block, so none is a
 * constant expression or usable as a switch case label.
 */
package com.common;

public final class R$layout {
    public static final int ad_banner_native;
    public static final int ad_movie_horizontal_native;
    public static final int ad_movie_vertical_native;
    public static final int ad_pause_video_native;

    static {
        ad_banner_native = 2131558453;
        ad_movie_horizontal_native = 2131558454;
        ad_movie_vertical_native = 2131558456;
        ad_pause_video_native = 2131558457;
    }

    private R$layout() {
    }
}
