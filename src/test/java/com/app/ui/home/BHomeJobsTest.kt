package com.app.ui.home

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.dialog.HomeRecommendDialog
import com.app.ui.video.FilterActivity
import com.app.ui.video.TopicActivity
import com.belbemex.play.MainActivity
import com.belbemex.play.MessagingService
import com.common.GlobalViewModel
import com.common.bean.MovieBean
import com.common.view.NoDataView
import com.norvonor.util.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowInstrumentation
import start.FromTheStart
import start.StartApp
import start.StartApp.Companion.find
import start.StartApp.Companion.tap
import start.StartApp.Companion.until

/** The B home from the start: feed tabs, hot items and the notice, category and filter, pushes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BHomeJobsTest : FromTheStart() {
    /** A test's screens end with it, as with its process: the next test starts anew. */
    @After
    fun end() {
        toBackground()
        ActivityStack.activities.toList().forEach { runCatching { ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(it) } }
        ActivityStack.activities.clear()
    }

    /** The user leaves the app: its open screens pause and stop. */
    private fun toBackground() = ActivityStack.activities.toList().forEach {
        with(ShadowInstrumentation.getInstrumentation()) { runCatching { callActivityOnPause(it); callActivityOnStop(it) } }
    }

    private fun home(b: Activity) = (b as FragmentActivity).supportFragmentManager.findFragmentByTag("main_0") as HomeFragment

    /** The feed of home tab [i] once loaded: its rows. */
    private fun feed(home: HomeFragment, i: Int): List<MovieBean> {
        until { home.fragmentCache[i]?.second?.adapter?.currentList.orEmpty().any { it.itemType == 3 } }
        return home.fragmentCache[i]!!.second.adapter.currentList
    }

    private fun sections(rows: List<MovieBean>) = rows.filter { it.itemType == 2 }.map { it.title }

    private fun movies(f: FilterActivity) = f.viewModel.pagingAdapter.snapshot().items.filter { it.itemType != 6 }

    @Test
    fun eachFeedTabShowsAndPagesItsOwnColumn() {
        val b = StartApp.startB()
        val home = home(b)
        assertEquals(listOf("Trending Movies", "New TV Shows", "Action"), sections(feed(home, 0)))
        // pulling up on Home loads its page 2
        home.fragmentCache[0]!!.second.binding!!.refreshLayout.autoLoadMore()
        until { sections(feed(home, 0)).size > 3 }
        assertEquals(listOf("Trending Movies", "New TV Shows", "Action", "Animation", "From Japan", "Classics"), sections(feed(home, 0)))
        // the drawer lists the tabs and turns to the one tapped
        tap(home.binding!!.ivAvatar)
        // (the frames that draw its slide: Robolectric draws none)
        until { home.binding!!.drawerLayout.run { computeScroll(); isDrawerOpen(home.binding!!.tvVip.parent as View) } }
        tap(find(home.binding!!.drawerLayout) { it is android.widget.TextView && it.isShown && it.text == "Movies" && it.parent is RecyclerView }!!)
        assertEquals(1, home.binding!!.viewPager.currentItem)
        assertEquals(listOf("New Movies", "Top Movies", "Comedy"), sections(feed(home, 1)))
        // a genre tab's feed (one page) shows, and its pull-to-refresh spinner stops with it
        tap(home.binding!!.tabLayout.getTabAt(3)!!.view)
        feed(home, 3)
        repeat(20) { StartApp.step() }
        assertFalse(home.fragmentCache[3]!!.second.binding!!.refreshLayout.isRefreshing)
    }

    @Test
    fun aHotItemAndTheNoticeOpenTheirScreens() {
        val b = StartApp.startB()
        val home = home(b)
        // the notice (/api/getNotice) shows once its image is in; tapping it opens its topic
        until { home.childFragmentManager.fragments.any { it is HomeRecommendDialog && it.binding != null } }
        val notice = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendDialog>().single()
        tap(notice.binding!!.coverImage)
        val topic = StartApp.next(b) as TopicActivity
        assertEquals(1, topic.topicId)
        until { topic.topics.value?.title == "Space Week" }
        // on the Movies tab, the hot item "Space Week" opens the same topic
        tap(home.binding!!.tabLayout.getTabAt(1)!!.view)
        feed(home, 1)
        until { runCatching { StartApp.view(b, "Space Week") }.isSuccess }
        tap(b, "Space Week")
        assertEquals(1, (StartApp.next(b) as TopicActivity).topicId)
    }

    @Test
    fun theCategoryGridOpensTheFilterWhoseSelectionsChangeTheResults() {
        val b = StartApp.startB()
        tap(b.findViewById(R.id.category))
        until { runCatching { StartApp.view(b, "Action") }.isSuccess } // the genres load on opening
        tap(b, "Action")
        val f = StartApp.next(b) as FilterActivity
        until { movies(f).isNotEmpty() }
        val action = movies(f)
        assertEquals(setOf("Iron Harbor", "Star Courier", "Blade of Dawn", "Concrete Jungle"), action.map { it.title }.toSet())
        tap(f, "Highly rated")
        until { movies(f).map { it.title } == action.sortedByDescending { it.score }.map { it.title } }
        tap(f, "United States")
        until { movies(f).map { it.title }.toSet() == setOf("Iron Harbor", "Star Courier") }
        tap(f, "2025")
        until { movies(f).map { it.title } == listOf("Star Courier") }
        val empty = find(f.window.decorView) { it is NoDataView }!!
        assertFalse(empty.isShown)
        tap(f, "2024") // no US action film of 2024
        until { empty.isShown }
        assertEquals(0, f.viewModel.pagingAdapter.itemCount)
    }

    /** Its own sandbox (another graphics mode): the process lifecycle starts with this app. */
    @Test @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun aPushInTheForegroundPostsANotificationWhoseTapOpensItsScreen() {
        StartApp.processLifecycle()
        val b = StartApp.startB()
        tap(b.findViewById(R.id.category)) // the genres load: the foreground flag stays
        until { GlobalViewModel.sharedInstance.run { genres.value.orEmpty().isNotEmpty() && loading.value == false } }
        val push = Intent().putExtra("gcm.notification.title", "Space Week").putExtra("gcm.notification.body", "Rockets and stars.")
            .putExtra("openType", "2").putExtra("openValue", "1")
        Robolectric.buildService(MessagingService::class.java, push).create().startCommand(0, 1)
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(nm).allNotifications.single()
        // going to the background sends the time spent
        toBackground()
        until { StartApp.server.store.events.any { it[0] == "live_time" } }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        assertEquals(1, (StartApp.next(main) as TopicActivity).topicId)
    }
}
