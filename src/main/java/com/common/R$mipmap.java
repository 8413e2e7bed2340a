/*
 * Lists mipmap identifiers; img_default_movie and img_no_data are assigned in the static block,
 * the rest inline.
 */
package com.common;

public final class R$mipmap {
    public static final int img_default_movie;
    public static final int img_loading = 2131689514;
    public static final int img_no_data;
    public static final int img_score = 2131689523;
    public static final int img_update_version = 2131689532;

    static {
        img_default_movie = 2131689496;
        img_no_data = 2131689519;
    }

    private R$mipmap() {
    }
}
