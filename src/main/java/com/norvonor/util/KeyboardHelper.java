/*
 * Hides the soft keyboard when a finger moves over, or lifts from, a view that is not an EditText.
 * One shared touch listener, published under several field names, passes the view's window token
 * to hideKeyboard. hideKeyboard gets a Context from ArchitectureApplication.Companion and asks the
 * InputMethodManager to hide the keyboard for that window.
 */
package com.norvonor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.apkfuns.logutils.LogUtils;
import com.norvonor.base.ArchitectureApplication;

public final class KeyboardHelper {

    public static void hideKeyboard(IBinder token) {
        // A view not attached to a window has no token, so the call is skipped with a warning
        // instead of reaching the input manager.
        if (token == null) {
            LogUtils.w("HideKeyboard token is null");
            return;
        }

        Context context = ArchitectureApplication.Companion.createLifecycleCallbacks();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static HideKeyboardTouchListener hideKeyboardTouchListener = new HideKeyboardTouchListener();

    /** The same listener under the names some binding classes read. */
    public static final HideKeyboardTouchListener touchListener = hideKeyboardTouchListener,
            clearFocusTouchListener = hideKeyboardTouchListener, hideKeyboardOnTouch = hideKeyboardTouchListener;

    public static final class HideKeyboardTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Claiming ACTION_DOWN is what makes Android deliver the later MOVE and UP
                    // events of the same gesture to this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Touches on a text field are left alone so that the field's own keyboard is
                    // not dismissed.
                    if (v != null && !(v instanceof EditText)) {
                        KeyboardHelper.hideKeyboard(v.getWindowToken());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (v != null && !(v instanceof EditText)) {
                        KeyboardHelper.hideKeyboard(v.getWindowToken());
                    }
                    break;
                default:
                    break;
            }
            // MOVE, UP and other events are not consumed, so the view still handles them itself.
            return false;
        }
    }


}
