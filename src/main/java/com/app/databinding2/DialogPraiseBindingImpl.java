/*
 * Wires the two buttons of a dialog to click callbacks that act on the bound PraiseDialog. The
 * constructor maps the layout's views into slots, creates two ClickCallback objects with source
 * ids 1 and 2, and marks everything dirty, so the first executeBindings attaches them to the
 * buttons. A click routes through ClickCallback back into onItemClick, which reads the dialog
 * field at click time. Id 1 records that praise finished, closes the dialog and opens this app's
 * store page. Id 2 closes it and calls the dialog's listener.
 */
package com.app.databinding2;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.dialog.vip.PraiseDialog;
import com.b.generated.callback.ClickCallback;
import com.common.App;
import com.common.PreferenceStore;
import com.safedk.android.utils.Logger;

public final class DialogPraiseBindingImpl extends DialogVipBinding implements ClickCallback.ClickHandler {
  /**
   * Maps layout ids to binding slots 3 to 5 so mapBindings stores those views; slots 0 to 2 hold
   * the root and the two buttons.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Bit 0x1 marks the dialog variable as changed and 0x2 marks a full rebind. Starting at -1 keeps
   * every bit set until invalidateAll runs in the constructor.
   */
  public long dirtyFlags = -1L;

  @Nullable
  public final ClickCallback praiseListener;

  @Nullable
  public final ClickCallback closeListener;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.image, 3);
    viewIds.put(R.id.tv_title, 4);
    viewIds.put(R.id.tv_content, 5);
  }

  public DialogPraiseBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, viewIds));
  }

  private DialogPraiseBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (Button) bindings[2], (Button) bindings[1]);
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 are the case labels onItemClick switches on.
    praiseListener = new ClickCallback(this, 1);
    closeListener = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set; the dialog variable bit is not needed because the click
        // handlers read that field at click time.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 39 is the dialog variable id, and a value that is not a PraiseDialog makes the cast throw.
    // Setting it raises only bit 0x1, which executeBindings ignores, so the listeners already
    // attached stay in place and simply see the new dialog.
    if (39 == variableId) {
        this.vipViewModel = (PraiseDialog) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Example: after construction the flags are 2, so both buttons get listeners. A later
    // setVariable leaves the flags at 1 and nothing is rebound. The confirm button gets callback 2
    // and the cancel button gets callback 1.
    if ((dirtyFlags & 0x2L) != 0) {
        com.norvonor.util.BindingAdapters.bindClick(this.confirmButton, 0, this.closeListener);
        com.norvonor.util.BindingAdapters.bindClick(this.cancelButton, 0, this.praiseListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                PraiseDialog vipViewModel = this.vipViewModel;
                boolean vipViewModelJavaLangObjectNull = false;

                // A null dialog makes the click do nothing.
                vipViewModelJavaLangObjectNull = (vipViewModel) != (null);
                if (vipViewModelJavaLangObjectNull) {
                    // The flag is stored before any launch attempt, so it stays set even if the
                    // store page cannot open.
                    PreferenceStore.INSTANCE.putBoolean("praise_finish", true);
                    vipViewModel.dismiss();
                    // open the store page of this app for rating
                    try {
                        // Any Throwable from building or starting the intent is swallowed, so a
                        // device with no handler for it does not crash the click.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://details?id=" + App.Companion.getContext().getPackageName()));
                        // Restricting the package means only the store app may handle this intent.
                        intent.setPackage("com.android.vending");
                        safedkStartActivity(vipViewModel, intent);
                    } catch (Throwable ignored) {}
                }
                break;
            }
            case 2: {
                PraiseDialog vipViewModel = this.vipViewModel;
                boolean vipViewModelJavaLangObjectNull = false;

                vipViewModelJavaLangObjectNull = (vipViewModel) != (null);
                if (vipViewModelJavaLangObjectNull) {
                    vipViewModel.dismiss();
                    // The listener is read after dismiss and may be null, in which case the
                    // dismiss is the only effect.
                    PraiseDialog.Listener listener = vipViewModel.listener;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
                break;
            }
        }
  }

  public static void safedkStartActivity(Fragment fragment, Intent intent) {
      // The log line runs before the null check, so a null intent is still logged and then
      // ignored.
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
          return;
      }
      fragment.startActivity(intent);
  }
}
