package com.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.R;

/**
 * Binding of layout/ad_pause_video_native, as the data-binding compiler makes it: the ad's views
 * by id, no variables.
 */
public class AdPauseVideoNativeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mediaView, 1);
        sViewsWithIds.put(R.id.optionsView, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    @NonNull
    public final FrameLayout mediaView;
    @NonNull
    public final FrameLayout optionsView;
    @NonNull
    public final TextView tvTitle;

    public AdPauseVideoNativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdPauseVideoNativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mediaView = (FrameLayout) bindings[1];
        optionsView = (FrameLayout) bindings[2];
        tvTitle = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
