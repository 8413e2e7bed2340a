/*
 * Adapts SwipeRefreshLayout's refresh callback to a RefreshHandler, forwarding each pull to
 * onRefresh2 with no arguments.
 */
package com.b.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public interface RefreshHandler {
        void onRefresh2();
    }
    public final int viewId;
    public final RefreshHandler handler;

    public RefreshCallback(RefreshHandler handler,int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public final void onRefresh() {
        handler.onRefresh2();
    }
}
