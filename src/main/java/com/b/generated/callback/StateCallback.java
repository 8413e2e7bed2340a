/*
 * Pull-to-refresh listener for the home list; its owner must be a HomeFragmentBinding, and that
 * binding's homeViewModel fragment is refreshed.
 */
package com.b.generated.callback;

import com.app.databinding2.HomeFragmentBinding;
import com.app.ui.home.HomeListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class StateCallback implements OnRefreshListener {
public interface StateOwner {
}
public final StateOwner owner;

public StateCallback(StateOwner owner) {
    this.owner = owner;
}

@Override
public final void onRefresh(RefreshLayout refreshLayout) {
    // Pull-to-refresh reloads the owner's list from its first page.
    HomeListFragment fragment = ((HomeFragmentBinding) owner).homeViewModel;
    // A binding with no fragment set ignores the pull.
    if (fragment != null) {
        fragment.refresh(false);
    }
}
}
