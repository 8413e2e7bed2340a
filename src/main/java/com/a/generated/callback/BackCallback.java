package com.a.generated.callback;

import android.view.View;

/** Click listener that hands its callback id to the binding. */
public final class BackCallback implements View.OnClickListener {
    public interface BackHandler {
        void onCallback(int callbackId);
    }

    public final BackHandler handler;
    public final int callbackId;

    public BackCallback(BackHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(View view) {
        handler.onCallback(callbackId);
    }
}
