// Helper of the ad stand-ins (AppLovin MAX, Google Mobile Ads; no registry serves them): the
// placeholder shown in place of an ad, the load rules, and the main-thread post of callbacks.
package com.standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    public static final int INVALID_AD_UNIT = 1, NO_NETWORK = 2;

    private AdPlaceholder() {
    }

    /** Runs r on the main looper, where the SDKs deliver their callbacks. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Why a load fails (INVALID_AD_UNIT, NO_NETWORK), or 0 when it loads. */
    public static int loadError(Context context, String adUnitId) {
        if (TextUtils.isEmpty(adUnitId) || adUnitId.trim().isEmpty()) return INVALID_AD_UNIT;
        return online(context) ? 0 : NO_NETWORK;
    }

    /** Whether the device has a connected network (true when there is no context to ask). */
    public static boolean online(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
        return cm == null || (net != null && net.isConnected());
    }

    public static String message(int error) {
        return error == INVALID_AD_UNIT ? "Invalid ad unit id" : "No network connection";
    }

    /** A view marked as an ad: "Ad" in white on a solid colour; a click runs onClick. */
    public static TextView view(Context context, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF455A64);
        if (onClick != null) v.setOnClickListener(x -> onClick.run());
        return v;
    }

    /**
     * Shows a full-screen placeholder over the activity in a Dialog, with a Close button; closing
     * it (button or back) runs onClose. False when there is no live activity to show it on.
     */
    public static boolean show(Activity activity, Runnable onClick, Runnable onClose) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view(activity, onClick));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(x -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return true;
    }
}
