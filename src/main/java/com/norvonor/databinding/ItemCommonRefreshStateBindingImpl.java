/*
 * Binds the item_common_refresh_state layout as a RootBinding that has no variables. The
 * constructor locates the root, the progress bar and the retry text into a three-slot array,
 * clears the root's tag, re-tags the root with the binding and invalidates it. Because there is
 * nothing to bind, executeBindings only clears the dirty flag, which makes hasPendingBindings
 * report false afterwards.
 */
package com.norvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.databinding.RootBinding;
import com.norvonor.R;

public final class ItemCommonRefreshStateBindingImpl extends RootBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps view ids to array slots 1 and 2; slot 0 is left for the root, which is found by its
        // tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progressBar, 1);
        viewIdMap.put(R.id.tvRetry, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemCommonRefreshStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null , viewIdMap));
    }

    private ItemCommonRefreshStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
        );
        final ProgressBar progressBar = (ProgressBar) bindings[1];
        final TextView tvRetry = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
          // Clearing the flag is the whole pass; hasPendingBindings returns false until
          // invalidateAll runs again.
          mDirtyFlags = 0;
        }
    }


    @Override
    public final void invalidateAll() {
      synchronized(this) {
          // Bit 0 is the only flag this binding uses.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
      synchronized(this) {
          // Any set bit, including the initial -1, counts as pending.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }
}
