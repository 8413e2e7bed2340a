/*
 * Shows three selectable options from a `FilterDialog` as three rows, each with a text view and a
 * check icon. Option labels come from the first element of each pair in `getOptions()`. The check
 * icon and the selected state follow the `getSelection()` LiveData. Clicking row 1, 2 or 3 calls
 * `selectAndDismiss` with index 0, 1 or 2. Dirty bit 1 means the selection changed, bit 2 means a
 * new dialog was set and bit 4 is a full refresh. `executeBindings` recomputes the selection
 * display for any of these bits, the labels only for bits 2 or 4, and the click listeners only for
 * bit 4.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.dialog.FilterDialog;
import com.norvonor.util.BindingAdapters;
import com.b.generated.callback.ClickCallback;

import java.util.List;

import kotlin.Pair;

public final class DialogBindingImpl extends TextDialogBinding implements ClickCallback.ClickHandler {
    public DialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots and no id map, so every view here is located by its binding tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (IncludedLayouts) null, null));
    }

    private DialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        // The text views at slots 1, 3 and 5 go to the parent as `titleView`, `messageView` and
        // `buttonView`, carrying options 0, 1 and 2; their check icons sit in the even slots 2, 4
        // and 6.
        super(dataBindingComponent, view, (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[5]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ImageView imageView = (ImageView) objArr[2];
        this.imageView1 = imageView;
        imageView.setTag((Object) null);
        ImageView imageView2 = (ImageView) objArr[4];
        this.imageView2 = imageView2;
        imageView2.setTag((Object) null);
        ImageView imageView3 = (ImageView) objArr[6];
        this.imageView3 = imageView3;
        imageView3.setTag((Object) null);
        TextView textView = this.titleView;
        textView.setTag((Object) null);
        TextView textView2 = this.messageView;
        textView2.setTag((Object) null);
        TextView textView3 = this.buttonView;
        textView3.setTag((Object) null);
        setRootTag(view);
        // Each callback passes its id back to `onItemClick`, which maps ids 1–3 to option indexes
        // 0–2.
        this.callback2 = new ClickCallback(this, 2);
        this.callback3 = new ClickCallback(this, 3);
        this.callback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; both masks 7 and 6 include it, so everything is rebound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 16, the dialog, is accepted.
        if (16 != variableId) {
            return false;
        }
        this.dialogItem = (FilterDialog) variable;
        synchronized (this) {
            // Bit 2 makes `executeBindings` reload both the options and the selection LiveData of
            // the new dialog.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        return true;
    }

    private boolean onChangeDialogItemSelection(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls in mask 7 but not mask 6, so a selection change redraws icons and
            // selected states without reloading the labels.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one object is observed, registered as slot 0 in `executeBindings`.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDialogItemSelection((MutableLiveData) object, fieldId);
    }

    // Selects the option whose row was clicked.
    @Override
    public final void onItemClick(int sourceId) {
        // Source ids 1, 2 and 3 select indexes 0, 1 and 2; with no dialog set, or an unknown id,
        // the click is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    FilterDialog filterDialog = this.dialogItem;
                    if (filterDialog != null) {
                        filterDialog.selectAndDismiss(2);
                    }
                }
            } else {
                FilterDialog filterDialog2 = this.dialogItem;
                if (filterDialog2 != null) {
                    filterDialog2.selectAndDismiss(1);
                }
            }
        } else {
            FilterDialog filterDialog3 = this.dialogItem;
            if (filterDialog3 != null) {
                filterDialog3.selectAndDismiss(0);
            }
        }
    }

    @Override
    public final void executeBindings() {
        boolean secondSelected = false;
        boolean firstSelected = false;
        boolean thirdSelected = false;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterDialog filterDialog = this.dialogItem;
        if ((dirtyFlags & 7) != 0) {
            LiveData selectionData;
            Integer selection;
            if (filterDialog != null) {
                selectionData = filterDialog.getSelection();
            } else {
                selectionData = null;
            }
            // Re-registering slot 0 on each pass moves the observer to the current dialog's
            // selection LiveData; passing null drops the observer.
            updateLiveDataRegistration(0, selectionData);
            if (selectionData != null) {
                selection = (Integer) selectionData.getValue();
            } else {
                selection = null;
            }
            // `safeUnbox` turns a null selection into 0, so a missing value highlights the first
            // row; a value outside 0–2, such as 5, highlights none.
            if (ViewDataBinding.safeUnbox(selection) == 1) {
                secondSelected = true;
            }
            if (ViewDataBinding.safeUnbox(selection) == 0) {
                firstSelected = true;
            }
            if (ViewDataBinding.safeUnbox(selection) == 2) {
                thirdSelected = true;
            }
            // Option labels are reloaded only for a new dialog or a full refresh, not when just
            // the selection changes.
            if ((dirtyFlags & 6) != 0) {
                List<Pair<String, String>> list;
                Pair<String, String> thirdOption;
                Pair<String, String> secondOption;
                Pair<String, String> firstOption;
                if (filterDialog != null) {
                    list = filterDialog.getOptions();
                } else {
                    list = null;
                }
                if (list != null) {
                    // When the list is non-null it must hold at least three entries, because
                    // indexes 2, 1 and 0 are always read.
                    thirdOption = list.get(2);
                } else {
                    thirdOption = null;
                }
                if (list != null) {
                    secondOption = list.get(1);
                } else {
                    secondOption = null;
                }
                if (list != null) {
                    firstOption = list.get(0);
                } else {
                    firstOption = null;
                }
                if (thirdOption != null) {
                    // Only the first element of each pair is displayed; the second is not used by
                    // this binding.
                    thirdText = thirdOption.getFirst();
                }
                if (secondOption != null) {
                    secondText = secondOption.getFirst();
                }
                if (firstOption != null) {
                    firstText = firstOption.getFirst();
                }
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Each row's icon visibility and selected state follow the same flag, so at most one
            // row appears chosen.
            BindingAdapters.setVisible(this.imageView1, firstSelected);
            BindingAdapters.setVisible(this.imageView2, secondSelected);
            BindingAdapters.setVisible(this.imageView3, thirdSelected);
            BindingAdapters.setSelectedState(this.titleView, firstSelected);
            BindingAdapters.setSelectedState(this.messageView, secondSelected);
            BindingAdapters.setSelectedState(this.buttonView, thirdSelected);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, firstText);
            TextViewBindingAdapter.setText(this.messageView, secondText);
            TextViewBindingAdapter.setText(this.buttonView, thirdText);
        }
        if ((dirtyFlags & 4) != 0) {
            // The callbacks are final, so the listeners are attached only on a full refresh.
            BindingAdapters.setOnClick(this.titleView, 0, this.callback1);
            BindingAdapters.setOnClick(this.messageView, 0, this.callback2);
            BindingAdapters.setOnClick(this.buttonView, 0, this.callback3);
        }
    }

    /**
     * All bits stay set until the constructor's `invalidateAll` sets 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @Nullable
    public final ClickCallback callback1;
    @Nullable
    public final ClickCallback callback2;
    @Nullable
    public final ClickCallback callback3;
}
