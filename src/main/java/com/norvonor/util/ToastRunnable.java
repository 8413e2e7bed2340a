/*
 * Shows a toast with the given message when run, and stores it in ToastUtil.currentToast before
 * showing it.
 */
package com.norvonor.util;

import android.content.Context;
import android.widget.Toast;

import com.norvonor.base.ArchitectureApplication;

public final class ToastRunnable implements Runnable {

    public final String message;
    public final int duration;

    public ToastRunnable(String message) {
        this.message = message;
        // Zero is the value of Toast.LENGTH_SHORT, so every toast built by this constructor is
        // short.
        duration = 0;
    }


    @Override
    public void run() {
        Context context = ArchitectureApplication.Companion.createLifecycleCallbacks();
        Toast toast = Toast.makeText(context, message, duration);
        ToastUtil.currentToast = toast;
        if (toast != null) {
            toast.show();
        }
    }
}
