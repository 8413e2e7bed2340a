/*
 * Hosts two tabs in one container, a home fragment and a VIP fragment, and switches between them
 * by showing one and hiding the other while capping their lifecycles. initView sets up
 * edge-to-edge windows, billing, the shared AdmobUtil instance, notifications and the bottom
 * navigation, and then reads the launch intent. handleIntent may store a class name in
 * pendingTarget. An OK activity result later starts that class and finishes this activity.
 * onDestroy undoes the ad registrations that initView made on the shared AdmobUtil.
 */
package com.app.ui

import android.content.Intent
import android.os.Bundle
import android.graphics.Color
import android.view.MenuItem
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.ads.AdmobUtil
import com.ads.R
import com.app.NotificationUtil
import com.app.databinding.MainBaseBinding
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BaseViewModel
import com.norvonor.util.ktx.removeFromParent
import com.norvonor.util.ktx.resolveColor
import com.common.App
import com.common.EventUtil
import com.common.FirebaseMessageUtil
import com.common.GlobalViewModel
import com.common.GooglePayUtil
import com.common.R as CommonR
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class AActivity : BaseBindingActivity<MainBaseBinding, BaseViewModel>(
    R.layout.activity_a, BaseViewModel::class.java
) {

    companion object{
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * The list is replaced in initView with any fragments the manager restored under tags "0" and
     * "1", so a recreated activity reuses those instances instead of adding fresh ones.
     */
    private var fragments:List<Fragment> = listOf(
        HomeFragment(), VipFragment()
    )
    /**
     * Index into fragments: onItemSelected maps the home item to 0 and the vip item to 1.
     */
    private var currentTab: Int = DEFAULT_POSITION
    /**
     * Holds a class name taken from the "b" extra, which launchPendingActivity resolves with
     * Class.forName.
     */
    private var pendingTarget: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 埋点
        EventUtil.logInPage("A", null)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        resolveColor(CommonR.color.colorPrimary)?.let { window.navigationBarColor = it }
        GooglePayUtil.startConnectionIfNeeded()
        // The assignment leaves an instance in place, so the !! on the next line finds one.
        AdmobUtil.instance = AdmobUtil.instance ?: AdmobUtil()
        AdmobUtil.instance!!.apply {
            targetActivityName = ADetailActivity::class.java.name
            MobileAds.initialize(App.getInstance())
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().build()
            )
            try {
                GlobalViewModel.sharedInstance.isFetchingData.observeForever(resumeTask)
                // Unregister first so a repeated initView does not add the same lifecycle
                // callbacks twice.
                App.getInstance().unregisterActivityLifecycleCallbacks(activityLifecycle)
                App.getInstance().registerActivityLifecycleCallbacks(activityLifecycle)
            }catch (e:Exception){ LogUtils.e(e) }
            // Ads are preloaded unless vipStatus is exactly true, so a null status counts as
            // non-VIP; each ad loads only if none is held.
            if(GlobalViewModel.sharedInstance.vipStatus.value != true){
                if(interstitialAd == null){
                    loadInterstitial()
                }
                if(rewardedAd == null){
                    loadRewarded()
                }
            }
        }
        NotificationUtil.createChannel()
        FirebaseMessageUtil.subscribeTopics(true)
        // Observed with this activity as owner, so LiveData drops the observer when the activity
        // is destroyed.
        GlobalViewModel.sharedInstance.networkMonitor.observe(this, AdObserver.LOGIN_OBSERVER)
        // keep the menu icons' own colors
        this.binding?.bottomNavView?.itemIconTintList = null
        this.binding?.bottomNavView?.setOnItemSelectedListener(::onItemSelected)

        fragments = fragments.mapIndexed { index, fragment ->
            supportFragmentManager.findFragmentByTag(index.toString()) ?: fragment
        }
        // Each fragment gets its own transaction: it is added only if not yet added, and only the
        // current tab is shown and resumed while the others are hidden and held at STARTED.
        fragments.forEachIndexed { index, fragment ->
            val fm:FragmentManager = supportFragmentManager
            val ft:FragmentTransaction = fm.beginTransaction()
            if(!fragment.isAdded){
                ft.add(R.id.frameLayout, fragment, index.toString())
            }
            if(currentTab == index){
                ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).show(fragment)
            }else{
                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED).hide(fragment)
            }
            ft.commit()
        }

        this.handleIntent(this.intent)
    }

    /**
     * Returns true only when the selection changes the tab. Example: with currentTab 1, choosing
     * home sets it to 0, resumes and shows fragment 0 and hides fragment 1, while choosing vip
     * again returns false and changes nothing.
     */
    private fun onItemSelected(item: MenuItem): Boolean {
        val id:Int = item.itemId
        if(id == R.id.home && currentTab != 0){
            currentTab = 0
            for((index, fragment) in fragments.withIndex()){
                val fm:FragmentManager = supportFragmentManager
                val ft: FragmentTransaction = fm.beginTransaction()
                if(index == currentTab){
                    ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).show(fragment)
                }else{
                    ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED).hide(fragment)
                }
                ft.commit()
            }
            return true
        }else if(id == R.id.vip && currentTab != 1){
            currentTab = 1
            for((index, fragment) in fragments.withIndex()){
                val fm:FragmentManager = supportFragmentManager
                val ft: FragmentTransaction = fm.beginTransaction()
                if(index == currentTab){
                    ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).show(fragment)
                }else{
                    ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED).hide(fragment)
                }
                ft.commit()
            }
            return true
        }
        return false
    }

    /**
     * The "b" extra is read before "openType", so the target is kept even when the command returns
     * early. Example: openType "1" with openValue "42" opens the detail screen for video 42.
     * Non-numeric values are ignored, and the event is logged only when openType parses.
     */
    private fun handleIntent(intent:Intent?){
        LogUtils.i(intent?.extras)
        intent?.let {
            it.extras?.let {bundle ->
                bundle.getString("b")?.let {target ->
                    if(!target.isNullOrBlank()){
                        pendingTarget = target
                    }
                }
                bundle.getString("openType")?.toIntOrNull()?.let { cmd ->
                    EventUtil.logFirebaseMessage("open", bundle)
                    when (cmd) {
                        5 -> return
                        1 -> {
                            bundle.getString("openValue", null)?.toIntOrNull()?.let { openValue ->
                                ADetailActivity.LAUNCHER.start(this, openValue)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no target is stored. If the class cannot be loaded or started, the error
     * is logged and this activity stays open; on success the VIP override is cleared and this
     * activity finishes.
     */
    fun launchPendingActivity(){
        pendingTarget?.let { target->
            try {
                startActivity(Intent(this, Class.forName(target)))
                GlobalViewModel.sharedInstance.isVipOverride.value = false
                this.finish()
            }catch (e:Throwable){ LogUtils.e(e) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; any request code is accepted, so an OK result from any screen
        // started for a result triggers the pending launch.
        if(-1 == resultCode){
            launchPendingActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The billing connection is ended and the pending launch dropped only when the VIP
        // override is true.
        if(GlobalViewModel.sharedInstance.isVipOverride.value == true){
            GooglePayUtil.pendingLaunch = null
            GooglePayUtil.billingClient.endConnection()
        }
        AdmobUtil.instance = AdmobUtil.instance ?: AdmobUtil()
        AdmobUtil.instance!!.apply {
            GlobalViewModel.sharedInstance.isFetchingData.removeObserver(resumeTask)
            App.getInstance().unregisterActivityLifecycleCallbacks(activityLifecycle)
            // Detaches and destroys every pending view, then empties the list and drops both ads,
            // so the next initView loads them again.
            pendingListeners.forEach { nav ->
                nav.removeFromParent()
                nav.destroy()
            }
            pendingListeners.clear()
            interstitialAd = null
            rewardedAd = null
        }
    }

}
