/*
 * An Animation that recomputes a progress ring's values on every frame. applyTransformation reads
 * the drawable's i field to pick a branch. One branch passes interpolated values to the drawable's
 * d and b, moving the ring's m toward the next whole group count. The other writes the ring's d
 * during the first half of the cycle and e during the second, then advances rotation and the
 * drawable's c. Both branches call the drawable's f with the ring first.
 */
package com.scwang.smart.refresh.header.material;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class a extends Animation {
    public final MaterialProgressDrawable b;
    public final MaterialProgressDrawable.Ring a;

    public a(MaterialProgressDrawable progressDrawable, MaterialProgressDrawable.Ring ring) {
        this.b = progressDrawable;
        this.a = ring;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        if (b.i) {
            MaterialProgressDrawable.Ring ring = this.a;
            b.f(interpolatedTime, ring);

            // For example, m = 1.0 gives floor(1.25) + 1 = 2, so over the run the value passed to
            // b moves from 1.0 to 2.
            float group = (float) (Math.floor(ring.m / 0.8F) + 1.0);
            // Divides g by 2π·q and converts the result from degrees to radians.
            float minArc = (float) Math.toRadians(ring.g / (ring.q * 6.283185307179586));
            float startTrim = ring.k;
            float endTrim = ring.l;
            // At t = 0 the first argument is k, and at t = 1 it is l minus minArc.
            b.d((endTrim - minArc - startTrim) * interpolatedTime + startTrim, endTrim);

            float rotation = ring.m;
            b.b((group - rotation) * interpolatedTime + rotation);
        } else {
            MaterialProgressDrawable.Ring ring = this.a;
            float minArc = (float) Math.toRadians(ring.g / (ring.q * 6.283185307179586));
            float endTrim = ring.l;
            float startTrim = ring.k;
            float rotation = ring.m;

            b.f(interpolatedTime, ring);
            // first half of the cycle moves d, second half moves e
            if (interpolatedTime <= 0.5F) {
                // Each half of the cycle rescales the interpolator's input to the range 0 to 1;
                // for example, t = 0.25 feeds 0.5 here.
                ring.d = MaterialProgressDrawable.k.getInterpolation(interpolatedTime / 0.5F)
                        * (0.8F - minArc) + startTrim;
            }

            if (interpolatedTime > 0.5F) {
                ring.e = MaterialProgressDrawable.k.getInterpolation((interpolatedTime - 0.5F) / 0.5F)
                        * (0.8F - minArc) + endTrim;
            }

            // Grows by 0.25 over one run, starting from m as it was read before f was called.
            b.b(0.25F * interpolatedTime + rotation);
            // With f at 0 through 4, as the listener's modulo step keeps it, this is 0, 216, 432,
            // 648 or 864 at t = 0; f = 4 at t = 1 reaches 1080.
            b.c = b.f / 5.0F * 1080.0F + interpolatedTime * 216.0F;
            b.invalidateSelf();
        }
    }

}
