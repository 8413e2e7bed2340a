package com.app.generated.callback;

import android.view.View;

/** Click listener that hands its source id to the binding. */
public final class BackCallback implements View.OnClickListener {
    public interface BackHandler {
        void _internalCallbackOnClick(int sourceId);
    }

    public final BackHandler handler;
    public final int sourceId;

    public BackCallback(BackHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        handler._internalCallbackOnClick(sourceId);
    }
}
