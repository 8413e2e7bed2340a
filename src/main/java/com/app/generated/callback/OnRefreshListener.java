package com.app.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Refresh listener that hands the pull-to-refresh on to the binding. */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public interface Listener {
        void _internalCallbackOnRefresh();
    }

    public final Listener listener;
    public final int sourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onRefresh() {
        listener._internalCallbackOnRefresh();
    }
}
