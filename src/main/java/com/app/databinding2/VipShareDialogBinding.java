/*
 * Binds the share dialog's three clickable views. cancelButton dismisses the dialog, confirmButton
 * sends the stored share text through a system chooser, and messageText opens the VIP screen. Each
 * action reads the ShareDialog held in viewModel at click time. The share and VIP actions set
 * shareClicked on that dialog's view model to true and false. Only bit 0x2, from invalidateAll,
 * wires the listeners, so setting the dialog later needs no rebind.
 */
package com.app.databinding2;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.app.R;
import com.app.ui2.VipActivity;
import com.norvonor.util.BindingAdapters;
import com.common.PreferenceStore;
import com.safedk.android.utils.Logger;

public final class VipShareDialogBinding extends DialogShareBinding implements com.b.generated.callback.ClickCallback.ClickHandler {

    /**
     * Slots 4 to 6 hold views with no expressions. With slots 0 to 3 bound, this gives the size 7
     * used by mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.image, 4);
        viewIds.put(R.id.tv_title, 5);
        viewIds.put(R.id.tv_content, 6);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final com.b.generated.callback.ClickCallback shareCallback;
    @Nullable
    public final com.b.generated.callback.ClickCallback confirmCallback;
    @Nullable
    public final com.b.generated.callback.ClickCallback dismissCallback;
    public VipShareDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }
    private VipShareDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[1]);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // The source ids must match the branches of onItemClick: 3 shares, 1 opens the VIP screen,
        // 2 dismisses.
        shareCallback = new com.b.generated.callback.ClickCallback(this, 3);
        confirmCallback = new com.b.generated.callback.ClickCallback(this, 1);
        dismissCallback = new com.b.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId) {
        if (sourceId == 1) {
            com.app.dialog.vip.ShareDialog viewModel = this.viewModel;
            if (viewModel != null) {
                // Set to false before opening the VIP screen, while the share branch sets it to
                // true, so the flag records which of the two was tapped last.
                viewModel.getViewModel().shareClicked = false;
                androidx.fragment.app.FragmentActivity activity = viewModel.getActivity();
                if (activity != null) {
                    VipActivity.Companion.start(activity);
                }
            }
        } else if (sourceId == 2) {
            // The assignment to DialogFragment shows that ShareDialog is one, so dismiss closes it
            // directly.
            DialogFragment dialog = this.viewModel;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (sourceId == 3) {
            com.app.dialog.vip.ShareDialog viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getViewModel().shareClicked = true;
                androidx.fragment.app.FragmentActivity activity = viewModel.getActivity();
                if (activity != null) {
                    // An unset preference gives the empty string, so the chooser still opens, with
                    // empty text.
                    String content = PreferenceStore.INSTANCE.getString("share_content", "");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setFlags(268435456);
                    intent.putExtra("android.intent.extra.TEXT", content);
                    intent.setType("text/plain");
                    // The chooser titled "Share" lets the user pick the target app each time.
                    safedkStartActivity(activity, Intent.createChooser(intent, "Share"));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 from setVariable is not checked here, so only invalidateAll's 0x2 attaches the
        // listeners. No data is needed, since the handlers read viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setOnClick(this.cancelButton, 0, dismissCallback);
                BindingAdapters.setOnClick(this.confirmButton, 0, shareCallback);
                BindingAdapters.setOnClick(this.messageText, 0, confirmCallback);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Id 39 is the only variable; any other id returns false and changes nothing.
        if (39 == variableId) {
            this.viewModel = (com.app.dialog.vip.ShareDialog) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Logs the call, then starts the intent on the given context. A null intent is skipped
     * silently.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
