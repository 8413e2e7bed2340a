/*
 * Data binding for an episodes row with three alternative layouts, each a ConstraintLayout holding
 * a TextView. Each setter stores its value, sets its bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and recomputes only the
 * views they touch. The hint picks which layout is visible, enabled switches all three text views,
 * and the map object's trimmed title fills all three. The bits are 0x1 for the map object, 0x4 for
 * the hint, 0x8 for enabled and 0x10 for everything.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ItemEpisodesBinding extends MapInfoBinding {
    public ItemEpisodesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Collects the layout's tagged views into a seven-slot array: slot 0 is the root
        // RelativeLayout and slots 1 to 6 are the three layout and text pairs, in the order cast
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, null);
        this.frgEpisodesLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        this.frgEpisodesLayout.setTag(null);
        this.frgEpisodesText = ((android.widget.TextView) bindings[2]);
        this.frgEpisodesText.setTag(null);
        this.mainBtEpisodesLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3]);
        this.mainBtEpisodesLayout.setTag(null);
        this.mainBtEpisodesText = ((android.widget.TextView) bindings[4]);
        this.mainBtEpisodesText.setTag(null);
        this.dlgEpisodesLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]);
        this.dlgEpisodesLayout.setTag(null);
        this.dlgEpisodesText = ((android.widget.TextView) bindings[6]);
        this.dlgEpisodesText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit so the first executeBindings writes visibility, enabled state and text
        // to every view.
        invalidateAll();
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frgEpisodesLayout;
    @NonNull
    public final android.widget.TextView frgEpisodesText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainBtEpisodesLayout;
    @NonNull
    public final android.widget.TextView mainBtEpisodesText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dlgEpisodesLayout;
    @NonNull
    public final android.widget.TextView dlgEpisodesText;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter and returns false for any id this
        // binding doesn't know; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setMapObj((com.common.bean.MapObj) variable);
        }
        else if (29 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHint(@Nullable java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Change notification uses the same ids that setVariable maps: 38 for the hint, 27 for the
        // map object and 22 for enabled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setMapObj(@Nullable com.common.bean.MapObj MapObj) {
        this.mapObj = MapObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setText(@Nullable java.lang.String Text) {
        // not used, ignore
    }
    @Override
    public final void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x10 from invalidateAll, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning is enough here because 0x10 alone passes every mask in executeBindings:
            // 0x10 & 0x11, 0x10 & 0x14 and 0x10 & 0x18 are all nonzero.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled, so such changes never set a dirty bit here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called during binding sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringHintMapObjTitleTrim = null;
        com.common.bean.MapObj mapObj = this.mapObj;
        java.lang.String hint = this.hint;
        java.lang.String mapObjTitle = null;
        boolean javaLangStringHintEqualsMainBtEpisodesMainBtEpisodes = false;
        boolean javaLangStringHintEqualsFrgEpisodesFrgEpisodes = false;
        boolean javaLangStringHintEqualsDlgEpisodesDlgEpisodes = false;
        java.lang.Boolean enabled = this.enabled;
        boolean enabledBoolean = false;

        // Runs when the map object changed or everything is invalid; a null map object or a null
        // title leaves the text null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (mapObj != null) {
                // read mapObj.title
                mapObjTitle = mapObj.getTitle();
            }

            // read mapObj.title.trim()
            javaLangStringHintMapObjTitleTrim = mapObjTitle != null ? mapObjTitle.trim() : null;
        }
        // For example, after only setHint("dlgEpisodes") the bits are 0x4. This block and the
        // visibility block run, the enabled and text blocks are skipped, and only
        // dlgEpisodesLayout ends up visible. A null hint, or one that matches none of the three,
        // leaves all three hidden.
        if ((dirtyFlags & 0x14L) != 0) {
                if (hint != null) {
                    // read hint.equals("frgEpisodes")
                    javaLangStringHintEqualsFrgEpisodesFrgEpisodes = hint.equals("frgEpisodes");
                    // read hint.equals("dlgEpisodes")
                    javaLangStringHintEqualsDlgEpisodesDlgEpisodes = hint.equals("dlgEpisodes");
                    // read hint.equals("mainBtEpisodes")
                    javaLangStringHintEqualsMainBtEpisodesMainBtEpisodes = hint.equals("mainBtEpisodes");
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null enabled unboxes to false, so the text views become disabled.
                enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.norvonor.util.BindingAdapters.setVisible(this.frgEpisodesLayout, javaLangStringHintEqualsFrgEpisodesFrgEpisodes);
            com.norvonor.util.BindingAdapters.setVisible(this.mainBtEpisodesLayout, javaLangStringHintEqualsMainBtEpisodesMainBtEpisodes);
            com.norvonor.util.BindingAdapters.setVisible(this.dlgEpisodesLayout, javaLangStringHintEqualsDlgEpisodesDlgEpisodes);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.norvonor.util.BindingAdapters.setEnabled(this.frgEpisodesText, enabledBoolean);
            com.norvonor.util.BindingAdapters.setEnabled(this.mainBtEpisodesText, enabledBoolean);
            com.norvonor.util.BindingAdapters.setEnabled(this.dlgEpisodesText, enabledBoolean);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // All three text views get the same trimmed title; the hint only decides which of
            // their layouts can be seen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgEpisodesText, javaLangStringHintMapObjTitleTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainBtEpisodesText, javaLangStringHintMapObjTitleTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dlgEpisodesText, javaLangStringHintMapObjTitleTrim);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
