package com.app.generated.callback;

import android.view.View;

/** Click listener that hands its source id to the binding. */
public final class OnClickListener implements View.OnClickListener {
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }

    public final Listener handler;
    public final int sourceId;

    public OnClickListener(Listener handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        handler._internalCallbackOnClick(sourceId);
    }
}
