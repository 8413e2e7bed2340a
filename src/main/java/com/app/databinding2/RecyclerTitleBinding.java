/*
 * Binds a layout with a title and a RecyclerView and no variables. The constructor maps the root
 * into slot 0 and, through sViewIds, the title and list into slots 1 and 2, then hands them to
 * RecyclerItemBinding. The only dirty state is one bit from invalidateAll, which executeBindings
 * clears; setVariable accepts any id and stores nothing.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public final class RecyclerTitleBinding extends RecyclerItemBinding {
   @Nullable
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewIds.put(R.id.tvTitle, 1);
      sViewIds.put(R.id.recyclerView, 2);
   }

   public RecyclerTitleBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewIds));
   }

   private RecyclerTitleBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 2 (the RecyclerView) is passed first and slot 1 (the title) second.
      super(component, view, (RecyclerView) bindings[2], (TextView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 1 is the only bit used, so hasPendingBindings reports true until executeBindings resets
         // it.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Every id is accepted without being stored, since the layout binds no variables.
      return true;
   }
}
