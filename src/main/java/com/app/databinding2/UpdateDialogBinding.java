/*
 * Binds an update prompt dialog. The rebind after invalidateAll attaches two ClickCallbacks, one
 * to confirmButton and one to cancelButton, and clicks come back through onItemClick with source
 * ids 2 and 1. The update branch reads the VersionDialog's version map, opens a store link or a
 * fallback link from the dialog fragment, and logs an "update" event with the version number. The
 * dismiss branch closes the dialog. Setting the dialog variable marks a bit but changes no view,
 * because clicks read the dialog field when they happen.
 */
package com.app.databinding2;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.norvonor.util.BindingAdapters;
import com.app.R;
import com.b.generated.callback.ClickCallback;
import com.app.dialog.VersionDialog;
import com.common.App;
import com.common.EventUtil;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public final class UpdateDialogBinding extends DialogButtonsBinding implements ClickCallback.ClickHandler {
    /**
     * Slots 3 to 6 are found by id; slots 0 to 2 come from layout tags, so mapBindings uses 7
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
    }

    // listeners
    @Nullable
    public final ClickCallback updateCallback;
    @Nullable
    public final ClickCallback dismissCallback;

    public UpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slots 1, 2 and 6 go to DialogButtonsBinding as the two buttons and the content text; slot 0
     * is the root, whose tag is cleared.
     */
    private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[6]
            );
        ImageView headerImage = (ImageView) bindings[3];
        ScrollView contentScroll = (ScrollView) bindings[5];
        TextView titleView = (TextView) bindings[4];
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        updateCallback = new ClickCallback(this, 2);
        dismissCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so this makes the next rebind attach
                // both listeners.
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
            // Id 16 sets the dialog and marks 0x1. Any other id returns false, telling the caller
            // that this binding has no such variable.
            if (16 == variableId) {
                this.dialog = (VersionDialog) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(16);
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
                BindingAdapters.setOnClick(this.confirmButton, 0, updateCallback);
                BindingAdapters.setOnClick(this.cancelButton, 0, dismissCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                VersionDialog dialog = this.dialog;
                // Both the dialog and its version map must be present; otherwise the click does
                // nothing, not even the event log.
                if (dialog != null && dialog.getVersionInfo() != null) {
                    // open the store page, or the download url when no store app handles it
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(dialog.getVersionInfo().get("uri")));
                    // Setting a package makes resolveActivity return null when that app isn't
                    // installed. The intent is then replaced by a plain VIEW intent for the "url"
                    // entry that any handler may open.
                    intent.setPackage("com.android.vending");
                    if (intent.resolveActivity(App.Companion.getContext().getPackageManager()) == null) {
                        intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(dialog.getVersionInfo().get("url")));
                    }
                    // Starting can throw, for example when no app handles the fallback link or the
                    // fragment is not attached; the exception is logged and the event is still
                    // recorded.
                    try {
                        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(dialog, intent);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    EventUtil eventUtil = EventUtil.INSTANCE;
                    String version = dialog.getVersionInfo().get("version");
                    // A missing "version" entry is logged as 0, while a value such as "42" is
                    // logged as the number 42.
                    int newVersion = version != null ? Integer.parseInt(version) : 0;
                    HashMap map = new HashMap<>();
                    map.put("new_version", newVersion);
                    eventUtil.logEvent("update", map);
                }
                break;
            }
            case 1: {
                // dismissAllowingStateLoss avoids the exception a plain dismiss can throw after
                // the host has saved its state.
                DialogFragment dialog = this.dialog;
                if (dialog != null) {
                    // dialog.dismissAllowingStateLoss()
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }

    /**
     * Logs the call, then starts the activity from the given fragment; a null intent returns
     * without starting anything.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;

        fragment.startActivity(intent);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
