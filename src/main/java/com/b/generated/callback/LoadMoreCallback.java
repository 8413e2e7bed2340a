/*
 * Load-more listener for the home list. It reaches the fragment through its owner, which must be a
 * HomeFragmentBinding, and asks for the position after the fragment's current one.
 */
package com.b.generated.callback;

import com.app.databinding2.HomeFragmentBinding;
import com.app.ui.home.HomeListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreCallback implements OnLoadMoreListener {
    public interface LoadMoreOwner {
    }
    public final LoadMoreOwner owner;

    public LoadMoreCallback(LoadMoreOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        HomeListFragment fragment = ((HomeFragmentBinding) owner).homeViewModel;
        boolean condition = fragment != null;
        // Nothing loads while the binding's homeViewModel is null.
        if (condition) {
            fragment.loadHomeList(fragment.position+1,false);
        }
    }
}
