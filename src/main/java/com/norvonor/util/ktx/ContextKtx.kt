/*
 * Resolves colors, drawables, strings, screen width and dp-to-pixel sizes against the Context
 * returned by ArchitectureApplication.createLifecycleCallbacks(), so callers need no Context of
 * their own. It also starts coroutines in an activity's lifecycleScope. The top-level functions
 * hold the logic, and the alias functions and the ContextKtx object only forward to them under
 * other names and as static methods for Java.
 */
package com.norvonor.util.ktx

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norvonor.base.ArchitectureApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The returned Job is cancelled along with the activity's lifecycleScope when the activity is
 * destroyed.
 */
fun AppCompatActivity.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ArchitectureApplication.createLifecycleCallbacks(), id)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 +
 * 0.5 = 28.0, which becomes 28.
 */
val Int.dpToPx: Int get() = (this * ArchitectureApplication.createLifecycleCallbacks().resources.displayMetrics.density + 0.5f).toInt()

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(ArchitectureApplication.createLifecycleCallbacks(), id)

val screenWidth: Int get() = ArchitectureApplication.createLifecycleCallbacks().resources.displayMetrics.widthPixels

fun getString(@StringRes resId: Int, vararg formatArgs: Any = emptyArray()) = ArchitectureApplication.createLifecycleCallbacks().resources.getString(resId, *formatArgs)

// The callers' other names and forms for the helpers above.
fun dpToPx(value: Int) = value.dpToPx
/**
 * JvmName keeps this from clashing with dpToPx(value: Int), since both would otherwise compile to
 * the same static dpToPx(int) signature.
 */
@JvmName("intDpToPx") fun Int.dpToPx() = dpToPx
fun getString2(@StringRes resId: Int, vararg formatArgs: Any) = getString(resId, *formatArgs)
fun stringOf(@StringRes resId: Int, vararg formatArgs: Any) = getString(resId, *formatArgs)
fun getColor2(@ColorRes id: Int) = getColor(id)
fun colorOf(@ColorRes id: Int) = getColor(id)
fun resolveColor(@ColorRes id: Int) = getColor(id)
fun launchScope(activity: AppCompatActivity, block: suspend CoroutineScope.() -> Unit) = activity.launchInLifecycle(block)

/** The helpers above for callers (Java and Kotlin) that name them as ContextKtx members. */
object ContextKtx {
    @JvmStatic fun dpToPx(value: Int) = value.dpToPx
    @JvmStatic fun getScreenWidth() = screenWidth
    // The calls must be qualified to reach the top-level functions, because an unqualified
    // getColor(id) here would call this member itself.
    @JvmStatic fun getColor(@ColorRes id: Int) = com.norvonor.util.ktx.getColor(id)
    @JvmStatic fun getDrawable(@DrawableRes id: Int) = com.norvonor.util.ktx.getDrawable(id)
    @JvmStatic fun getString(@StringRes resId: Int, vararg formatArgs: Any) = com.norvonor.util.ktx.getString(resId, *formatArgs)
    @JvmStatic fun launchInLifecycle(activity: AppCompatActivity, block: suspend CoroutineScope.() -> Unit) = activity.launchInLifecycle(block)
}
