/*
 * Listener paired with the ring animation. A start resets the drawable's f counter. Each repeat
 * copies the ring's current d, e and f into k, l and m and steps to the next index of array i,
 * wrapping around. It then either clears the drawable's i flag, sets the duration to 1332 ms and
 * calls e(false), or advances f.
 */
package com.scwang.smart.refresh.header.material;

import android.view.animation.Animation;

public final class b implements Animation.AnimationListener  {
    public final MaterialProgressDrawable b;
    public final MaterialProgressDrawable.Ring a;

    public b(MaterialProgressDrawable progressDrawable, MaterialProgressDrawable.Ring ring) {
        this.b = progressDrawable;
        this.a = ring;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        b.f = 0.0F;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // do nothing
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        a.k = a.d;
        a.l = a.e;
        a.m = a.f;
        // Wraps to 0 past the last index; for example, j = 2 with three entries gives 0.
        a.a((a.j + 1) % a.i.length);
        a.d = a.e;
        if (b.i) {
            b.i = false;
            animation.setDuration(1332L);
            b.e(false);
        } else {
            // Cycles through 0, 1, 2, 3, 4 and back to 0.
            b.f = (b.f + 1.0F) % 5.0F;
        }
    }
}
