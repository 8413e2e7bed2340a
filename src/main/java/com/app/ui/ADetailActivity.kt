/*
 * Shows one video's details. The video id is read from the "videoId" extra, and this activity is
 * exposed to its layout binding so the layout can use movieData and loadingState. On first init it
 * sets an empty MovieBean and requests the full data through Repository, with success and
 * completion handlers that receive this activity. The banner AdView follows the activity's pause,
 * resume and destroy.
 */
package com.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ads.R
import com.app.databinding.DetailBaseBinding
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BaseViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.net.launchRequestWithLifecycle
import com.norvonor.util.ktx.getColor
import com.common.R as CommonR
import com.common.bean.MovieBean
import com.common.net.MovieDataCoroutine
import com.common.net.Repository
import com.google.android.gms.ads.AdRequest

class ADetailActivity : BaseBindingActivity<DetailBaseBinding, BaseViewModel>(
    R.layout.activity_detail_a, BaseViewModel::class.java
) {

    companion object{
        val LAUNCHER:Launcher = Launcher()

        /**
         * Delegates to the shared Launcher, so both entry points build the same intent.
         */
        fun start(from: Context, videoId: Int) = LAUNCHER.start(from, videoId)
    }

    private var videoId: Int = 0
    val movieData: MutableLiveData<MovieBean> = MutableLiveData()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun getBindingVariables(): BindingVariables {
        // Exposes this activity to the binding under variable id 16.
        return BindingVariables(16, this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColor(CommonR.color.colorWindowBackground)
        window.statusBarColor = Color.TRANSPARENT

        intent?.let {
            // A missing extra leaves the id at 0.
            videoId = it.getIntExtra("videoId", 0)
        }

        // Loads only while no bean is set; the placeholder is set first, so this block runs once
        // per instance.
        if(movieData.value == null){
            movieData.value = MovieBean()
            loadMovieData()
        }

        binding?.apply {
            appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    fun loadMovieData(){
        // Raised before the request starts.
        loadingState.value = true
        this.launchRequestWithLifecycle({
            Repository.executeHttp(MovieDataCoroutine(videoId))
        }, null, null) {
            onSuccess = DetailBeanSetter(this@ADetailActivity)
            onComplete = DetailFlagResetter(this@ADetailActivity)
        }
    }

    override fun onDestroy() {
        // The ad view is destroyed before super.onDestroy tears down the activity.
        binding?.adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.adView?.resume()
    }

    /** Writes the video id into the start extras. */
    class VideoIdExtras(private val videoId: Int) : (Bundle) -> Unit {
        /**
         * Uses the same "videoId" key that initView reads.
         */
        override fun invoke(bundle: Bundle) = bundle.putInt("videoId", videoId)
    }

    class Launcher {
        fun start(from:Context, videoId:Int){
            ContextCompat.startActivity(from, Intent(from, ADetailActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    this.putInt("videoId", videoId)
                })
            }, null)
        }
    }

}
