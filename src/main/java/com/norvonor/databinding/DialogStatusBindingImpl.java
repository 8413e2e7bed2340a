/*
 * Binds three variables to the dialog_status views using a dirty-bit mask. Each setter stores its
 * value, sets its bit in mDirtyFlags under a lock on this, notifies listeners and requests a
 * rebind. executeBindings takes and clears the mask, then updates only the views whose inputs
 * changed. The invalidate-all bit is part of every update mask, so invalidateAll refreshes all
 * three views.
 */
package com.norvonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.util.BindingAdapters;

public final class DialogStatusBindingImpl extends DialogStatusBinding {

  /* flag mapping
        flag 0 (0x1L): showLoadingImg
        flag 1 (0x2L): imgResId
        flag 2 (0x4L): text
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): text == null
        flag 5 (0x20L): text != null
  */
  public long mDirtyFlags = -1L;

  public DialogStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Four slots are filled from tagged views, the root and three children, with no include or id
    // maps.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private DialogStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slot order: 0 is the root ConstraintLayout, 1 the progress bar, 2 the image, 3 the text
    // view.
    super(bindingComponent, root, (ImageView) bindings[2], (ProgressBar) bindings[1], (TextView) bindings[3]
    );
    // Clears the binding tags read by mapBindings; only the root is re-tagged, by setRootTag, so
    // the binding can later be found from it.
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all three views.
    invalidateAll();
  }

  @Override
  public final void setImgResId(@Nullable Integer imgResId) {
    this.mImgResId = imgResId;
    synchronized(this) {
      // Bit 1 is set under the same lock that executeBindings uses to copy and clear the mask, so
      // this change cannot be lost mid-pass.
      mDirtyFlags |= 0x2L;
    }
    // 19 is the id that setVariable routes to this setter; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void setShowLoadingImg(@Nullable Boolean showLoadingImg) {
    this.mShowLoadingImg = showLoadingImg;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter racing this pass sets a fresh bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean showLoadingImg = mShowLoadingImg;
    Integer imgResId = mImgResId;
    String text = mText;
    int javaLangIntegerImgResId0 = 0;
    boolean showLoadingImgViewVISIBLEViewGONE = false;
    boolean textNotNull = false;
    boolean textEmpty1 = false;
    boolean stringLengthTextInt0 = false;
    boolean showLoadingImgGetValue1imgResIdViewVISIBLEViewGONE = false;

    // 0x9 is the showLoadingImg bit or invalidate-all; a null Boolean unboxes to false and hides
    // the progress bar.
    if ((dirtyFlags & 0x9L) != 0) {
      showLoadingImgViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(showLoadingImg);
    }
    // 0xa is the imgResId bit or invalidate-all; a null Integer unboxes to 0, so null and 0 both
    // hide the image.
    if ((dirtyFlags & 0xaL) != 0) {
      // the image is only shown when a resource id is set
      showLoadingImgGetValue1imgResIdViewVISIBLEViewGONE =(ViewDataBinding.safeUnbox(imgResId)) != (0);
      javaLangIntegerImgResId0 = ViewDataBinding.safeUnbox(imgResId);
    }
    // 0xc is the text bit or invalidate-all; the null or non-null result sets bit 5 or 4 on the
    // local copy for the steps below.
    if ((dirtyFlags & 0xcL) != 0) {
      textNotNull = text != null;
      if(textNotNull) {
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
    }
    // Length is read only when text is non-null.
    if ((dirtyFlags & 0x20L) != 0) {
      stringLengthTextInt0 = (text != null ? text.length() : 0) > 0;
    }
    // Example: null and "" both give false, while "OK" gives true.
    if ((dirtyFlags & 0xcL) != 0) {
      // the text view is only shown for non-empty text
      textEmpty1 = textNotNull ? stringLengthTextInt0 : false;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.setImageResource(this.imageView, javaLangIntegerImgResId0);
      BindingAdapters.setVisible(this.imageView, showLoadingImgGetValue1imgResIdViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.setVisible(this.progressBar, showLoadingImgViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setVisible(this.textView, textEmpty1);
      // The text is passed even when null or empty; in those cases the view is already hidden.
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  @Override
  public final void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including invalidate-all, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because bit 3 alone already selects every update block.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 31, 19 and 35 match the ids each setter passes to notifyPropertyChanged; any other id
    // returns false, and a value of the wrong type throws ClassCastException.
    if (31 == variableId) {
      setShowLoadingImg((Boolean) variable);
    } else if (19 == variableId) {
      setImgResId((Integer) variable);
    } else {
      if (35 != variableId) {
        return false;
      }
      setText((String) variable);
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change requests a rebind.
    return false;
  }
}
