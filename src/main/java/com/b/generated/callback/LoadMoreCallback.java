package com.b.generated.callback;

import com.app.databinding2.HomeFragmentBinding;
import com.app.ui.home.HomeListFragment;
import com.scwang.smart.refresh.layout.listener.e;

public final class LoadMoreCallback implements e {
    public interface LoadMoreOwner {
    }
    public final LoadMoreOwner owner;

    public LoadMoreCallback(LoadMoreOwner owner) {
        this.owner = owner;
    }

    public final void a() {
        // Owner has to be a HomeFragmentBinding or this cast fails; without a fragment, loading
        // more does nothing.
        HomeListFragment fragment = ((HomeFragmentBinding) owner).fragment;
        boolean condition = fragment != null;
        if (condition) {
            // Asks for the page after the current position, with false as the second argument.
            fragment.loadHomeList(fragment.position+1,false);
        }
    }
}
