/*
 * Hosts three bottom-navigation tabs, each a fragment in homeFrameLayout tagged main_0, main_1 or
 * main_2, and shows one tab at a time. initView restores the tab from saved state, collects
 * fragments the fragment manager has already recreated, and then selects that tab. Later taps go
 * through navItemSelectedListener to selectTab. The hidden tab is capped at STARTED and the shown
 * one at RESUMED. Back opens an exit dialog, whose confirm releases ads, cast, billing and an
 * observer, finishes every activity in ActivityStack and ends the process.
 */
package com.app.ui.home

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BaseViewModel
import com.norvonor.util.ActivityStack
import com.app.R
import com.app.databinding2.ActivityMainBinding
import com.app.dialog.ExitDialog
import com.app.ui.ObserverHandler
import com.app.utils.cast.CastManager
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.GooglePayUtil
import com.common.LiveTimeObserver
import com.common.PreferenceStore
import com.common.ad.AdUtil
import com.google.android.gms.cast.framework.CastSession
import com.google.android.material.navigation.NavigationBarView
import kotlin.system.exitProcess

class BActivity : BaseBindingActivity<ActivityMainBinding, BaseViewModel>(R.layout.activity_b,
    BaseViewModel::class.java) {

    /**
     * Tab index: 0 is home, 1 is category and 2 is mine.
     */
    private var selectedTab = DEFAULT_TAB
    /**
     * Tab fragments by index, kept in step with what the fragment manager holds.
     */
    private val tabFragments = mutableMapOf<Int, Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        EventUtil.logInPage("B", null)
        PreferenceStore.instance.preferences.putBoolean("is_show_record", true)
        window.navigationBarColor = com.norvonor.util.ktx.getColor(com.common.R.color.colorPrimary)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.isAppearanceLightStatusBars = false
        windowInsetsController?.isAppearanceLightNavigationBars = false

        // On recreation the field is still 0 from its initializer, so the saved index takes over.
        // getInt yields 0 when the key is absent.
        if (selectedTab == DEFAULT_TAB && savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("selectedIndex")
        }
        // A null tint list draws the menu icons in their own colors.
        binding?.bottomNavigation?.itemIconTintList = null
        // The listener is attached only afterwards, so setting the item here does not call
        // selectTab a second time.
        binding?.bottomNavigation?.selectedItemId = when (selectedTab) {
            1 -> R.id.category
            2 -> R.id.mine
            else -> R.id.home
        }
        binding?.bottomNavigation?.setOnItemSelectedListener(navItemSelectedListener)

        // Fragments restored after recreation are found by tag, so selectTab reuses them instead
        // of adding duplicates.
        for (fragment in supportFragmentManager.fragments) {
            when (fragment.tag) {
                "main_0" -> {
                    tabFragments[0] = fragment
                }
                "main_1" -> {
                    tabFragments[1] = fragment
                }
                "main_2" -> {
                    tabFragments[2] = fragment
                }
            }
        }
        // reselect is true because selectedTab already equals the tab, and the early return would
        // otherwise skip the transaction.
        selectTab(selectedTab, true)
        // Online again: the version check and the common config (ObserverHandler type 4).
        GlobalViewModel.sharedInstance.networkMonitor.observe(this, ObserverHandler(this, 4))
        com.norvonor.util.ktx.launchScope(this) {
            InitDelayCoroutine(this@BActivity).invoke()
        }
    }

    /**
     * Shows the tab fragment for tabId and hides the previous one. A fragment is created and added
     * only when none with the tag "main_N" exists; tab 2 uses MineFragment and any other id
     * uses HomeFragment.
     */
    private fun selectTab(tabId: Int, reselect: Boolean) {
        // Tapping the tab that is already shown does nothing.
        if (selectedTab == tabId && !reselect) {
            return
        }
        val tag = "main_${tabId}"
        val fragments = supportFragmentManager.fragments
        // pre is looked up by the old selectedTab, which only changes at the end of this method.
        val pre = fragments.firstOrNull { it.tag == "main_${selectedTab}" }
        var now = fragments.firstOrNull { it.tag == tag }
        supportFragmentManager.beginTransaction().apply {
            if (now == null) {
                // A cached instance is preferred. Tab 0, or any unknown id, gets a HomeFragment.
                now = tabFragments[tabId] ?: when (tabId) {
                    1 -> CategoryFragment()
                    2 -> MineFragment()
                    else -> HomeFragment()
                }
                tabFragments[tabId] = now!!
                add(R.id.homeFrameLayout, now!!, tag)
            } else {
                // The fragment manager's instance wins, so the cache points at the one actually
                // attached.
                if (now !== tabFragments[tabId]) {
                    tabFragments[tabId] = now!!
                }
            }
            // When the same tab is reselected, pre and now are the same fragment, and it is not
            // hidden.
            if (pre != null && pre !== now) {
                // The hidden tab is paused, but its view is kept.
                setMaxLifecycle(pre, Lifecycle.State.STARTED).hide(pre)
            }

            show(now!!).setMaxLifecycle(now!!, Lifecycle.State.RESUMED)
        }.commit()
        // Updated only after the commit, so the next call's pre lookup finds this tab.
        selectedTab = tabId
    }

    /**
     * Maps menu ids to tab indices, with any other id mapping to 0. Returning true marks the item
     * as selected.
     */
    private val navItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        val tab = when (item.itemId) {
            R.id.category -> 1
            R.id.mine -> 2
            else -> 0
        }
        selectTab(tab, false)
        true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in initView under the same key.
        outState.putInt("selectedIndex", selectedTab)
    }

    override fun onBackPressed() {
        // Back never finishes the activity directly; only the dialog's confirm closes the app.
        ExitDialog(onConfirm = ::onCloseApp).showInActivity(this)
    }

    companion object {

        const val DEFAULT_TAB = 0
    }


    /**
     * Cleanup runs first, because exitProcess ends the process and nothing after it runs.
     */
    private fun onCloseApp() {
        AdUtil.releaseAllAds()
        GlobalViewModel.sharedInstance.userInfo.removeObserver(LiveTimeObserver.instance)
        CastManager.apply {
            getSessionManager()?.removeSessionManagerListener(CastManager.sessionListener, CastSession::class.java)
            clearState()
        }
        GooglePayUtil.billingClient.endConnection()
        for (activity in ActivityStack.activities) {
            activity.finish()
        }
        exitProcess(0)
    }
}
