package com.app.ui.video

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding2.MainActivityBinding
import com.app.ui.home.HomeFragment
import com.app.ui.search.SearchActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.FromTheStart
import start.StartApp
import start.StartApp.Companion.step
import start.StartApp.Companion.until
import java.time.Duration

/**
 * What the B search, detail, actor, list and prompt job tests share: the stand-in host and a user's
 * taps. Each job is a test class of its own, so each starts the app in a process of its own (the
 * mode the app takes holds for the process).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class BJobs : FromTheStart() {
    protected val server get() = StartApp.server

    /** The shown text [text] under [root] (not an input field). */
    protected fun text(root: View, text: String): View =
        StartApp.find(root) { it is TextView && it !is EditText && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no '$text' in ${StartApp.texts(root)}")

    /** Taps the row or control that shows [text]: the nearest view around it that takes a tap. */
    protected fun tap(root: View, text: String) = StartApp.tapRow(text(root, text))

    protected fun tap(a: Activity, text: String) = tap(a.window.decorView, text)

    /** The shown dialog's window. */
    protected fun dialog(a: FragmentActivity): View {
        until { a.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val window = (a.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment).dialog!!.window!!.decorView
        until { StartApp.texts(window).isNotEmpty() }
        return window
    }

    protected fun rows(list: RecyclerView) = (0 until list.childCount).flatMap { StartApp.texts(list.getChildAt(it)) }

    protected fun enter(input: View) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) input.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
        repeat(5) { step() }
    }

    /** The home bar's search, with [words] typed and sent. */
    protected fun search(home: Activity, words: String): SearchActivity {
        val bar = (home as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        StartApp.tap((bar.binding as MainActivityBinding).tvSearch)
        val s = StartApp.next(home) as SearchActivity
        s.binding!!.searchInput.apply { requestFocus(); setText(words) }
        enter(s.binding!!.searchInput)
        until { s.fragments[0].pagingAdapter.itemCount > 0 }
        return s
    }

    /** The detail of [title], found by the home bar's search, once its video plays or a prompt paused it. */
    protected fun detail(home: Activity, title: String): DetailActivity {
        val s = search(home, title)
        until { StartApp.find(s.window.decorView) { it is TextView && it !is EditText && it.isShown && it.text.toString() == title } != null }
        tap(s, title)
        return (StartApp.next(s) as DetailActivity).also { d -> until { playing(d) || d.getPlayer().currentState == GSYVideoView.CURRENT_STATE_PAUSE } }
    }

    protected fun playing(d: DetailActivity) = d.getPlayer().currentState == GSYVideoView.CURRENT_STATE_PLAYING

    /** Time passes until the playing video ends. */
    protected fun watchToTheEnd() {
        val p = GSYVideoManager.instance().player
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(p.duration - p.currentPosition + 100))
    }

    /** Steps until [done]; a user closes each ad that comes up meanwhile (the rewarded ad's countdown runs while they watch). */
    protected fun untilClosingAds(done: () -> Boolean) = until {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { ad ->
            StartApp.find(ad.window!!.decorView) { it is Button && it.text == "Close" }?.let { StartApp.tap(it) }
        }
        done()
    }
}
