package com.app.ui

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ads.R
import com.app.databinding.ListFragmentBinding
import com.app.databinding.SearchBaseBinding
import com.app.databinding.VipSchemeItemBinding
import com.app.databinding.VipSchemeListBinding
import com.app.ui.home.BActivity
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.net.InitConfigCoroutine
import com.common.net.Repository
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.FromTheStart
import start.StartApp

/** A mode from the start: search and the hidden switch, VIP. Each test its own sandbox (graphics mode): the mode holds for the process. */
@RunWith(RobolectricTestRunner::class)
class AModeJobsTest : FromTheStart() {
    private val store = StartApp.server.store

    /** Types [query] into the search field and presses the keyboard's search key. */
    private fun search(b: SearchBaseBinding, query: String) {
        b.searchEdit.setText(query)
        b.searchEdit.requestFocus()
        b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        repeat(5) { StartApp.step() }
    }

    /**
     * A device the server asked about before, labelled 4, whose campaign says A: the catalogue
     * whose search holds the hidden switch to B.
     */
    @Test
    fun searchListsMatchesShowsNoDataAndTheHiddenKeyOpensB() {
        StartApp.device()
        store.config("and_config", "label", "4")
        store.config("campaign", "default", "0")
        runBlocking { Repository.executeHttp(InitConfigCoroutine()) }
        PreferenceStore.setGaid("38400000-8cf0-11bd-b23e-10b96e40000d")
        val home = StartApp.start()
        assertEquals(AActivity::class.java, home.javaClass)
        val list = (home as AActivity).supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        StartApp.tap((list.binding as ListFragmentBinding).searchIv)
        val started = shadowOf(home).nextStartedActivityForResult
        val a = Robolectric.buildActivity(ASearchActivity::class.java, started.intent).setup().get()
        val b = a.binding!!

        search(b, "Harbor")
        StartApp.until { "Harbor Lights" in StartApp.texts(b.recyclerView) }
        assertEquals(listOf("Iron Harbor", "Harbor Lights"), StartApp.texts(b.recyclerView))

        search(b, "Nothing like this")
        StartApp.until { "No data" in StartApp.texts(a.window.decorView) }
        assertEquals(emptyList<String>(), StartApp.texts(b.recyclerView))

        // the key from the server's common config, fetched when A went online
        search(b, "bmode")
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(PreferenceStore.getBoolean("is_in_b", false))
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(BActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun vipListsTheSchemesFirstSelectedAndPayLeavesTheUserUnpaidWithTheOrderStored() {
        StartApp.device()
        val home = StartApp.start()
        StartApp.tap(home.findViewById<View>(R.id.vip))
        val vip = (home as AActivity).supportFragmentManager.fragments.first { it is VipFragment } as VipFragment
        val b = vip.binding as VipSchemeListBinding
        StartApp.until { b.recyclerView.childCount == 3 }
        assertTrue(StartApp.texts(b.recyclerView).containsAll(listOf("Weekly", "Monthly", "Yearly")))
        // which row shows as selected
        val selected = { (0 until 3).map { DataBindingUtil.getBinding<VipSchemeItemBinding>(b.recyclerView.getChildAt(it))!!.selected } }
        assertEquals(listOf(true, false, false), selected())
        assertEquals("Pay 1.99", b.button.text.toString())

        StartApp.tap(b.recyclerView.getChildAt(1))
        StartApp.until { !b.recyclerView.isAnimating }
        assertEquals(listOf(false, true, false), selected())
        assertEquals("Pay 5.99", b.button.text.toString())
        // the order names the device: its id is worked out once at the first start (here, with no
        // Play services to give an advertising id, after their 10 s time-out)
        StartApp.until { PreferenceStore.getDeviceId().isNotBlank() }
        StartApp.tap(b.button)
        val orders = store.javaClass.getDeclaredField("orders").apply { isAccessible = true }
        StartApp.until { (orders.get(store) as Map<*, *>).isNotEmpty() }
        repeat(20) { StartApp.step() }
        val order = (orders.get(store) as Map<*, *>).values.single() as JsonObject
        assertEquals(2, order.get("scheme").asInt)
        assertEquals(PreferenceStore.getDeviceId(), order.get("imei").asString)
        assertFalse(order.get("paid").asBoolean)
        // the real Play Billing client finds no store here: no purchase, so no VIP
        assertFalse(PreferenceStore.getBoolean("is_a_vip", false))
        assertFalse(GlobalViewModel.sharedInstance.vipStatus.value == true)
        assertTrue(b.adView.isShown)
    }
}
