/*
 * Binds a dialog action layout: the label string is copied into the text view, and clicks on the
 * root, the image and the linear layout are routed through onItemClick to the dialog. Setting a
 * variable ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears the flags under the object lock and updates only the views whose bits are set. Click
 * listeners are attached once, on the full-invalidate bit, and read mDialog at click time, so
 * replacing the dialog needs no view update.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;
import com.norvonor.util.BindingAdapters;

public final class DialogActionBindingImpl extends DialogActionBinding implements com.b.generated.callback.ClickCallback.ClickHandler {

    /**
     * Maps layout ids to slots 5 to 9 of the bindings array; this class keeps none of those views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 5);
        sViewsWithIds.put(R.id.imageView21, 6);
        sViewsWithIds.put(R.id.textView11, 7);
        sViewsWithIds.put(R.id.imageView25, 8);
        sViewsWithIds.put(R.id.textView42, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback2;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback3;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback1;

    public DialogActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a ten-slot array, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the lookup tags left on the bound views.
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Each callback carries this binding as handler and a number that matches a case in
        // onItemClick.
        callback2 = new com.b.generated.callback.ClickCallback(this, 2);
        callback3 = new com.b.generated.callback.ClickCallback(this, 3);
        callback1 = new com.b.generated.callback.ClickCallback(this, 1);
        // Sets the full-invalidate bit so the first executeBindings attaches the click listeners
        // and sets the text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.mDialog = (com.app.dialog.GoogleCastDialog) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (12 == variableId) {
            this.mLabel = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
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
        // The flags are copied and zeroed under the lock, so a bit set by setVariable while views
        // update is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;

        // Bit 0x4 is set only by invalidateAll, so listeners are attached once; the content layout
        // gets a null callback.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.onClick(this.imageView, 0, this.callback2);
            BindingAdapters.onClick(this.linearLayout, 0, this.callback3);
            BindingAdapters.onClick(this.rootLayout, 0, this.callback1);
            BindingAdapters.onClick(this.contentLayout, 0, null);
        }
        // Mask 0x6 is the label bit plus the invalidate bit: setting only the dialog (0x1) matches
        // neither mask and touches no view.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    /**
     * A null dialog makes any click a no-op, and a number with no case does nothing.
     */
    @Override
    public final void onItemClick(int sourceId) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.app.dialog.GoogleCastDialog dialog = mDialog;

        switch(sourceId) {
            case 1: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // dialog.dismissAllowingStateLoss()
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismissIfAllowed();
                }
                break;
            }
            case 3: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // dialog.onCancelClick()
                    dialog.onCancelClick();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any pass
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
