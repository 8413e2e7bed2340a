/*
 * Lists int identifiers for view ids; only cardView is set inline and the other six in the static
 * block.
 */
package com.common;

public final class R$id {
    public static final int btnCallToAction;
    public static final int cardView = 2131361969;
    public static final int key_select_all;
    public static final int mediaView;
    public static final int optionsView;
    public static final int tvAdvertiser;
    public static final int tvTitle;

    static {
        btnCallToAction = 2131361951;
        key_select_all = 2131362344;
        mediaView = 2131362554;
        optionsView = 2131362694;
        tvAdvertiser = 2131362964;
        tvTitle = 2131362994;
    }

    private R$id() {
    }
}
