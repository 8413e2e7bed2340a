/*
 * Binds a layout whose only bound behaviour is a click on its image. The first rebind after
 * construction attaches a ClickCallback to imageView. A later click asks the DetailViewModel held
 * in viewModel to hide the actor list. State moves through mDirtyFlags: invalidateAll and
 * setVariable set bits under the object's lock, and executeBindings takes and clears them before
 * acting. Setting the view model marks a bit but changes no view, because the click reads
 * viewModel only when it happens.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.util.BindingAdapters;
import com.app.R;
import com.b.generated.callback.ClickCallback;
import com.movie.viewmodel2.DetailViewModel;

public final class ActorBinding extends ViewModelOnlyBinding implements ClickCallback.ClickHandler {
    /**
     * Maps layout view ids to binding slots 2 and 3 for views with no expressions. Slots 0 and 1
     * are found from tags in the layout, so mapBindings is told there are 4 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView31, 2);
        sViewsWithIds.put(R.id.ry_actor_list, 3);
    }

    // views
    @NonNull
    public final ImageView imageView;
    // listeners
    @Nullable
    public final ClickCallback callback;

    public ActorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * bindings holds the views by slot: 0 is the root ConstraintLayout, 1 is the image, and 2 and
     * 3 are the views from sViewsWithIds. Clearing the tags removes the binding markers once each
     * view has been found.
     */
    private ActorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        RecyclerView actorList = (RecyclerView) bindings[3];
        TextView actorTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2 alone, the only bit executeBindings checks before
                // attaching the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (40 == variableId) {
                this.viewModel = (DetailViewModel) variable;
                synchronized(this) {
                    // Only marks the view model bit; executeBindings never tests it, since no view
                    // reads the view model.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(40);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setOnClick(this.imageView, 0, callback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // The field is copied to a local so the null check and the call see the same object. A
        // click before any view model is set does nothing.
        DetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // viewModel.setActorListShown(false)
            viewModel.setActorListShown(false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
