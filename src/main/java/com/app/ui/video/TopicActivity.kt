/*
 * Shows one topic, identified by the topicId extra, with its details and a paged list of its
 * videos, drawn edge to edge under a transparent status bar. Topic details are fetched into
 * topics, which is bound to the layout, while video pages flow through adapter, whose refresh
 * state drives the swipe-refresh spinner. The app bar's offset listener receives both the binding
 * and this activity, and toolbarBackground starts from a fully transparent primary-colour
 * drawable.
 */
package com.app.ui.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BaseViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.net.launchRequestWithLifecycle
import com.norvonor.util.ktx.getColor2
import com.norvonor.util.ktx.launchInLifecycle
import com.app.R
import com.home.adapter.TypedContentAdapter
import com.app.databinding2.ActivityTopicBinding
import com.common.R.color
import com.common.bean.TopicBean
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class TopicActivity :
    BaseBindingActivity<ActivityTopicBinding, BaseViewModel>(
        R.layout.activity_topic,
        BaseViewModel::class.java
    ) {

    var topicId = 0

    /**
     * Starts at alpha 0, so the toolbar background is invisible until its alpha is raised.
     */
    val backgroundDrawable: ColorDrawable = ColorDrawable(getColor2(color.colorPrimary)).apply {
        alpha = 0
    }

    val topics: MutableLiveData<TopicBean> = MutableLiveData<TopicBean>()

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Holds the same drawable instance, so alpha changes on backgroundDrawable show through here
     * without setting a new value.
     */
    val toolbarBackground: MutableLiveData<Drawable> = MutableLiveData<Drawable>(backgroundDrawable)

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(16, this).apply {
            addVariable(11, topics)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor2(color.colorWindowBackground)
        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Falls back to 0 when the extra is missing.
        topicId = intent?.getIntExtra("topicId", 0) ?: 0
        binding?.run {
            appBar.addOnOffsetChangedListener(TopicOffsetListener(this, this@TopicActivity))
            swipeRefresh.setOnRefreshListener { adapter.refresh() }
            lifecycleScope.launch {
                adapter.loadStateFlow.collectLatest {
                    // Follows the refresh load state, so the spinner also shows for refreshes not
                    // started by a swipe and clears when they end.
                    swipeRefresh.isRefreshing = it.refresh is LoadState.Loading
                }
            }
        }

        // The details request runs only while topics has no value yet.
        if (topics.value == null) {
            launchRequestWithLifecycle(
                TopicDetailCoroutine(this),
                null,
                null,
                RequestLauncher(this)
            )
        }

        // Video loading waits until the activity is first resumed.
        lifecycleScope.launchWhenResumed {
            launchInLifecycle { getTopicVideosCoroutine() }
        }
    }

    val adapter: TypedContentAdapter = TypedContentAdapter(type = 0)
        .apply {
            clickListener = { _, item, _ ->
                item?.run {
                    DetailActivity.start(this@TopicActivity, id)
                }
            }
        }

    /** Writes the topic id under the key start uses. */
    class ExtrasWriter(private val topicId: Int) : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) = bundle.putInt("topicId", topicId)
    }

    companion object Launcher {

        fun start(context: Context, topicId: Int) {
            val intent = Intent(context, TopicActivity::class.java)
            val extras = Bundle()
            extras.putInt("topicId", topicId)
            intent.putExtras(extras)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
