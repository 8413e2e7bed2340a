/*
 * Backs the download screens by holding the finished and in-progress task lists, a storage summary
 * and list adapters, and keeping them in step with the M3U8Downloader singleton. The init block
 * wires hasTasks to the filter and both lists, starts coroutines calling selectFinishList and
 * selectDowningList, and installs a download listener. Listener callbacks write task state to the
 * m3u8 task DAO and route UI changes through dispatchTaskUpdate, which moves them onto the main
 * thread.
 */
package com.movie.viewmodel2

import android.os.Build
import android.os.StatFs
import android.text.Html
import android.text.Spanned
import android.text.format.Formatter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.R
import com.home.adapter.DownloadAdapter
import com.home.adapter.DownloadingAdapter
import com.norvonor.base.BaseViewModel
import com.common.App
import com.common.EventUtil
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.OnM3U8DownloadListener
import com.common.m3u8.bean.M3U8Task
import com.app.ui.ObserverHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadViewModel : BaseViewModel() {
  val finishedTasks = MutableLiveData<MutableList<M3U8Task>>()
  val downloadingTasks = MutableLiveData<MutableList<M3U8Task>>()
  val memoryInfo : MutableLiveData<Spanned> = MutableLiveData<Spanned>()
  /**
   * One observer serves all three hasTasks sources, so a change to the filter or to either list
   * runs the same handler.
   */
  val taskChangeObserver = ObserverHandler(this@DownloadViewModel,11)
  var filterState = MutableLiveData<Int>()
  var hasTasks  = MediatorLiveData<Boolean>()
  val finishedAdapter by lazy { DownloadAdapter() }
  val downloadingAdapter by lazy { DownloadingAdapter() }
  init {
         hasTasks.addSource(filterState,  taskChangeObserver)
         hasTasks.addSource( finishedTasks,taskChangeObserver)
         hasTasks.addSource(downloadingTasks,taskChangeObserver)
         viewModelScope.launch { selectFinishList(this@DownloadViewModel) }
         viewModelScope.launch { selectDowningList(this@DownloadViewModel) }
         M3U8Downloader.getInstance().setOnM3U8DownloadListener(object : OnM3U8DownloadListener() {
        override fun onDownloadSuccess(
            task: M3U8Task
        ) {
            super.onDownloadSuccess(task)
            EventUtil.logDownload("complete", task, null)
            task.videoSize = task.formatTotalSize
            // TV tasks are stored per season and episode, while movies are keyed by videoId alone.
            // The season's episode count is updated only when task.state is 3.
            if (task.isTv) {
                AppDatabase.getInstance().m3u8TaskDao.updateEpisodeStateAndSize(task.videoId, task.state, task.seasonIndex, task.epsIndex, task.formatTotalSize)
                if (task.state == 3) {
                    AppDatabase.getInstance().m3u8TaskDao.updateCount(task.videoId, task.seasonIndex)
                }
            } else {
                AppDatabase.getInstance().m3u8TaskDao.updateStateAndSize(task.videoId, task.state, task.formatTotalSize)
            }
            // Removing the task in place fires no LiveData observers; only the adapter refresh
            // below shows the change.
            downloadingTasks.value?.remove(task)
            downloadingAdapter.submitList(downloadingTasks.value)
            downloadingAdapter.notifyDataSetChanged()
        }

        override fun onDownloadProgress(m3U8Task: M3U8Task) {
            super.onDownloadProgress(m3U8Task)
            // Progress updates pass state 1 to notifyChanged, while the pending, pause, error and
            // prepare callbacks pass 0.
            dispatchTaskUpdate(this@DownloadViewModel,m3U8Task, 1)
        }

        override fun onDownloadPending(m3U8Task: M3U8Task?) {
            super.onDownloadPending(m3U8Task)
          if (m3U8Task!=null) {
            dispatchTaskUpdate(this@DownloadViewModel,m3U8Task, 0)
          }
        }

        override fun onDownloadItem(m3U8Task: M3U8Task?, i: Long, p2: Int, p3: Int) {
            super.onDownloadItem(m3U8Task, i, p2, p3)
        }

        override fun onDownloadPause(m3U8Task: M3U8Task?) {
            super.onDownloadPause(m3U8Task)
            if (m3U8Task!=null) {
              // Pause stores the progress reached so far; movies go through the same episode query
              // with season and episode set to 0.
              if (m3U8Task.isTv) {
                AppDatabase.getInstance().m3u8TaskDao.updateEpisodeProgress(m3U8Task.videoId, m3U8Task.state, m3U8Task.progress, m3U8Task.seasonIndex, m3U8Task.epsIndex)
            } else {
                AppDatabase.getInstance().m3u8TaskDao.updateEpisodeProgress(m3U8Task.videoId, m3U8Task.state, m3U8Task.progress, 0, 0)
            }
            dispatchTaskUpdate(this@DownloadViewModel,m3U8Task, 0)
            }
            }

        override fun onDownloadError(
            m3U8Task: M3U8Task?,
            errorMsg: Throwable?
        ) {
            super.onDownloadError(m3U8Task, errorMsg)
            EventUtil.logDownload("fail", m3U8Task, errorMsg?.localizedMessage)
          if (m3U8Task!=null) {
            dispatchTaskUpdate(this@DownloadViewModel,m3U8Task, 0)
          }
        }

        override fun onDownloadPrepare(m3U8Task: M3U8Task?) {
            super.onDownloadPrepare(m3U8Task)
          if (m3U8Task!=null) {
            dispatchTaskUpdate(this@DownloadViewModel,m3U8Task, 0)
          }
        }
    })
  }

    companion object {
        /**
         * Runs notifyChanged on Dispatchers.Main through the model's launch, so callers on any
         * thread reach notifyChanged on the main thread.
         */
        fun dispatchTaskUpdate(model :  DownloadViewModel, task: M3U8Task,state : Int) {
                model.launch(Dispatchers.Main) { notifyChanged(model, state, task) }
        }

        /**
         * Measures the volume holding the app's external files directory, where bytes are block
         * count times block size: 1,000,000 blocks of 4,096 bytes give 4,096,000,000 bytes.
         * availableBlocksLong counts only the blocks the app may use. Assigning memoryInfo.value
         * requires the main thread.
         */
        fun updateMemoryInfo(model : DownloadViewModel) {
            val appContext = App.getInstance()

            val directory = appContext.getExternalFilesDir(null)

            val statFs = StatFs(
                directory?.path,
            )

            val blockSize = statFs.blockSizeLong
            val totalBlocks = statFs.blockCountLong
            val freeBlocks = statFs.availableBlocksLong

            val totalFormatted = Formatter.formatFileSize(appContext, totalBlocks * blockSize)
            val freeFormatted = Formatter.formatFileSize(appContext, freeBlocks * blockSize)

            val text = appContext.getString(
                R.string.video_down_memory,
                freeFormatted,
                totalFormatted
            )
            // Html.fromHtml with flags exists only from API 24; older versions use the
            // one-argument form.
            model.memoryInfo.value = when(Build.VERSION.SDK_INT) {
                in  24..Int.MAX_VALUE -> Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                else -> Html.fromHtml(text)
            }
        }
    }
}
