/*
 * Binds the registration screen to a VerificationViewModel in both directions. executeBindings
 * observes three LiveData values: usernameValid enables the button, and username and pin fill the
 * two edit texts. Two InverseBindingListener watchers push typed text back into username and pin.
 * Clicks go through three numbered callbacks into onItemClick, which either finishes the activity
 * or launches the register request. The dirty bits are 1, 2 and 4 for the three LiveData values, 8
 * for the view model, 16 for the activity and 32 for a full invalidate, and each view update is
 * guarded by the mask of the bits it depends on.
 */
package com.app.databinding2;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.R;
import com.b.generated.callback.ClickCallback;
import com.app.ui.login.RegisterActivity;
import com.app.ui.login.RegisterRequest;
import com.app.ui.login.RegisterRequestBuilder;
import com.movie.viewmodel2.VerificationViewModel;
import com.norvonor.net.RequestKtxKt;
import com.norvonor.util.BindingAdapters;
import com.norvonor.util.KeyboardHelper;

import java.util.Objects;

public final class RegisterBindingImpl extends RegisterBinding implements ClickCallback.ClickHandler {


    @Nullable
    public final ClickCallback backCallback;
    @Nullable
    public final ClickCallback closeCallback;
    @Nullable
    public final ClickCallback submitCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 32.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 9 hold views found by id and used only locally in the constructor; slots 0 to
        // 6 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 7);
        sViewsWithIds.put(R.id.textView15, 8);
        sViewsWithIds.put(R.id.textView17, 9);
    }

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] obj) {
        // Slot 5 is the button, 3 the account field, 4 the password field and 6 the title. The
        // root, logo and content layouts come from slots 0 to 2.
        super(bindingComponent, root, (Button)obj[5], (EditText)obj[3], (EditText)obj[4], (TextView)obj[6]);
        ConstraintLayout title = (ConstraintLayout)obj[7];
        TextView view = (TextView)obj[8];
        TextView view2 = (TextView)obj[9];
        this.registerButton.setTag(null);
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.rootLayout = (ConstraintLayout)obj[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView)obj[1];
        this.logoImage.setTag(null);
        this.contentLayout = (ConstraintLayout)obj[2];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are what onItemClick dispatches on. executeBindings attaches 1 to the
        // logo, 2 to the register button and 3 to the title.
        this.backCallback = new ClickCallback(this, 3);
        this.closeCallback = new ClickCallback(this, 1);
        this.submitCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Ids 1 and 3 finish the activity and id 2 starts the register request with loading. A null
     * activity or any other id does nothing. The activity is read at click time, so setting it
     * needs no listener rebind.
     */
    @Override
    public final void onItemClick(int position) {
        if(position != 1) {
            if(position != 2) {
                if(position == 3) {
                    Activity activity = this.activity;
                    if((activity != null ? 1 : 0) != 0) {
                        activity.finish();
                    }
                }
            } else {
                RegisterActivity activity = this.activity;
                if((activity != null ? 1 : 0) != 0) {
                    Objects.requireNonNull(activity);
                    // A new request and builder are created on every submit click.
                    RequestKtxKt.launchRequestWithLoading(activity, new RegisterRequest(activity), new RegisterRequestBuilder(activity));
                }
            }
        } else {
            Activity activity = this.activity;
            if((activity != null ? 1 : 0) != 0) {
                activity.finish();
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

        boolean lengthCheckEnabled = false;

        String lengthCheckDisplayText = null;
        String display = null;

        VerificationViewModel viewModel = this.viewModel;

        // 0x2f is 32|8|4|2|1, so any LiveData change, a new view model or a full invalidate enters
        // the value-reading block.
        if((dirtyFlags & 0x2fL) != 0L) {
            LiveData usernameValidFetcher;
            // 0x29 is 32|8|1, so this recomputes only when usernameValid changed, the view model
            // changed, or on a full invalidate.
            if((dirtyFlags & 0x29L) != 0L) {
                if(viewModel != null) {
                    usernameValidFetcher = viewModel.usernameValid;
                } else {
                    usernameValidFetcher = null;
                }

                // Registering slot 0 moves the observer to the current view model's LiveData, or
                // drops it when that is null. Its changes return through onFieldChange as local id
                // 0.
                this.updateLiveDataRegistration(0, usernameValidFetcher);
                Object obj1 = usernameValidFetcher != null ? (Boolean)usernameValidFetcher.getValue() : null;
                // safeUnbox turns a null value, or a missing view model, into false, so the button
                // starts disabled.
                lengthCheckEnabled = ViewDataBinding.safeUnbox(((Boolean)obj1));
            }

            // 0x2a is 32|8|2, which covers username changes, a new view model and a full
            // invalidate.
            if((dirtyFlags & 0x2aL) != 0L) {
                LiveData usernameFetcher;
                String usernameValue = null;
                if(viewModel != null) {
                    usernameFetcher = viewModel.username;
                } else {
                    usernameFetcher = null;
                }

                this.updateLiveDataRegistration(1, usernameFetcher);
                if(usernameFetcher != null) {
                    usernameValue = (String)usernameFetcher.getValue();
                }

                lengthCheckDisplayText = usernameValue;
            } else {
                lengthCheckDisplayText = null;
            }

            // 0x2c is 32|8|4, which covers pin changes, a new view model and a full invalidate.
            if((dirtyFlags & 0x2cL) != 0L) {
                LiveData pinFetcher;
                if(viewModel != null) {
                    pinFetcher = viewModel.pin;
                } else {
                    pinFetcher = null;
                }

                this.updateLiveDataRegistration(2, pinFetcher);

                String pinValue = null;
                if(pinFetcher != null) {
                    pinValue = (String)pinFetcher.getValue();
                }

                display = pinValue;
            } else {
                display = null;
            }
        }

        View.OnTouchListener touchListener = null;
        // Bit 32 is set only by invalidateAll, so listeners and watchers are attached once per
        // full rebind, not on every value change.
        if((dirtyFlags & 32L) != 0L) {
            touchListener = KeyboardHelper.hideKeyboardTouchListener;
        }

        if((dirtyFlags & 0x29L) != 0L) {
            this.registerButton.setEnabled(lengthCheckEnabled);
        }

        if((dirtyFlags & 32L) != 0L) {
            BindingAdapters.setOnClick(registerButton, 0, submitCallback);
            // Only the after-change slot gets a watcher. It fires on each edit and writes the text
            // back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordWatcher);
            this.rootLayout.setOnTouchListener(touchListener);
            BindingAdapters.setOnClick(logoImage, 0, closeCallback);
            this.contentLayout.setOnTouchListener(touchListener);
            BindingAdapters.setOnClick(titleText, 0, backCallback);
        }

        if((dirtyFlags & 0x2aL) != 0L) {
            // TextViewBindingAdapter.setText skips text equal to what is already shown, so echoing
            // a value that a watcher just wrote does not reset the cursor or loop back through the
            // watcher.
            TextViewBindingAdapter.setText(this.accountEdit, lengthCheckDisplayText);
        }

        if((dirtyFlags & 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, display);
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
            // Assigning 32 drops other pending bits, which is enough because every guard mask
            // includes 32.
            this.dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    /**
     * Copies the account field's text into username. That LiveData change then sets bit 2 through
     * onFieldChange, and the value comes back through setText.
     */
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String accountText = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.accountEdit);
            VerificationViewModel currentViewModel = RegisterBindingImpl.this.viewModel;
            if (currentViewModel != null) {

                MutableLiveData<String> user = currentViewModel.username;
                if (user != null) {

                    user.setValue(accountText);

                }
            }
        }
    };

    /**
     * Copies the password field's text into pin. The resulting change sets bit 4 through
     * onFieldChange on the next cycle.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String passwordText = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.passwordEdit);
            VerificationViewModel currentViewModel = RegisterBindingImpl.this.viewModel;
            if (currentViewModel != null) {

                MutableLiveData<String> mPin = currentViewModel.pin;
                if (mPin != null) {

                    mPin.setValue(passwordText);

                }
            }
        }
    };

    /**
     * Local id 0 is usernameValid (bit 1), 1 is username (bit 2) and 2 is pin (bit 4), matching
     * the updateLiveDataRegistration calls. Only field id 0 marks a bit dirty, and returning true
     * asks the base class to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebound = false;
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                if(localFieldId != 2) {
                    return false;
                } else {
                    MutableLiveData variable = (MutableLiveData)object;
                    if(fieldId == 0) {
                        synchronized(this) {
                            this.dirtyFlags |= 4L;
                        }

                        rebound = true;
                    }

                    return rebound;
                }
            } else {
                MutableLiveData variable1 = (MutableLiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }

                    rebound = true;
                }

                return rebound;
            }
        } else {
            MediatorLiveData variable2 = (MediatorLiveData)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }

                rebound = true;
            }

            return rebound;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object var) {
        boolean handled = true;
        // Id 40 is the view model. Setting it marks bit 8, which every LiveData mask includes, so
        // the next bind re-registers all three observers.
        if(40 == variableId) {
            this.viewModel = (VerificationViewModel) var;
            synchronized(this){
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        } else if(16 == variableId) {
            this.activity = (RegisterActivity) var;
            synchronized(this){
                this.dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

}
