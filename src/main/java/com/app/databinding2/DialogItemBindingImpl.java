/*
 * Binds the dialog item by resolving the inflated views into fields and creating three numbered
 * click callbacks that route back into onItemClick. executeBindings then attaches those callbacks
 * to views. invalidateAll sets bit 2, so the first pending rebind attaches the listeners.
 * setVariable sets only bit 1 for the dialog, because each click reads the current dialog when it
 * happens instead of capturing it at bind time. Dirty flags are read and cleared under the object
 * lock, so a set arriving after the clear raises a fresh bit and another rebind.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.R;
import com.app.dialog.HomeRecommendDialog;
import com.b.generated.callback.ClickCallback;
import com.norvonor.util.BindingAdapters;

public final class DialogItemBindingImpl extends DialogItemBinding implements ClickCallback.ClickHandler {

    @NonNull
    public final ImageView actionImage;
    @Nullable
    public final ClickCallback cancelCallback;
    @Nullable
    public final ClickCallback confirmCallback;
    @Nullable
    public final ClickCallback dismissCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids with no binding expression to their slot in the 7-slot array that
        // mapBindings fills: the card view goes to 4, the cover to 5 and the checkbox to 6. Slots
        // 0 to 3 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.imgCover, 5);
        sViewsWithIds.put(R.id.checkBox, 6);
    }

    public DialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private DialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] object) {
        // Slot 6 is the checkbox, 1 the frame, 2 the cover and 5 the close image. The tags used
        // only to find views during mapping are cleared afterwards.
        super(bindingComponent, root, (CheckBox)object[6], (FrameLayout)object[1], (ImageView)object[2], (ImageView)object[5]);
        CardView cardView = (CardView)object[4];
        this.frameLayout.setTag(null);
        this.coverImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)object[0];
        constraintLayout.setTag(null);
        this.actionImage = (ImageView)object[3];
        this.actionImage.setTag(null);
        // setRootTag lets this binding be looked up again from the root view.
        setRootTag(root);
        // These ids are the values onItemClick switches on. executeBindings pairs 1 with the
        // frame, 2 with the cover and 3 with the action image.
        this.dismissCallback = new ClickCallback(this, 3);
        this.confirmCallback = new ClickCallback(this, 1);
        this.cancelCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id) {
        if(id != 1) {
            if(id != 2) {
                if(id == 3) {
                    HomeRecommendDialog currentDialog = this.dialog;
                    if(currentDialog != null) {
                        currentDialog.onClose();
                    }
                }
            } else {
                HomeRecommendDialog currentDialog = this.dialog;
                if(currentDialog != null) {
                    currentDialog.onActionClick();
                }
            }
        } else {
            HomeRecommendDialog currentDialog = this.dialog;
            if(currentDialog != null) {
                currentDialog.onActionClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, set by invalidateAll, re-attaches listeners. A dialog change sets bit 1 and
        // skips this step, since the callbacks read this.dialog at click time.
        if((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setOnClick(this.frameLayout, 0 , confirmCallback);
            BindingAdapters.setOnClick(this.coverImage, 0 , cancelCallback);
            BindingAdapters.setOnClick(this.actionImage, 0 ,  dismissCallback);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops any pending bit 1, which executeBindings would ignore anyway.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object var) {
        boolean variableSet = true;
        // 16 is the dialog variable's id. Any other id returns false to tell the caller that this
        // layout has no such variable.
        if(16 == variableId) {
            this.dialog = (HomeRecommendDialog) var;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
