/*
 * Lets a long press run the same action as a click, passed in as a click listener.
 */
package com.norvonor.util;

import android.view.View;

public final class OnLongClickDelegate implements View.OnLongClickListener {

    public final View.OnClickListener clickListener;

    public OnLongClickDelegate(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // Returning true marks the long press as handled, so no ordinary click follows it, even
        // when no listener was given.
        return true;
    }

}
