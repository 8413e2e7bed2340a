/*
 * Holds the observable state of a download management screen as LiveData fields with starting
 * values. It has no methods of its own, so every change comes from callers setting these fields.
 * @JvmField makes each one a plain public field for Java callers.
 */
package com.movie.viewmodel2

import androidx.lifecycle.MutableLiveData
import com.movie.R
import com.norvonor.base.BaseViewModel
import com.common.App
import com.common.m3u8.bean.M3U8Task

class DownloadManageViewModel : BaseViewModel() {


    @JvmField
    val selectedCount = MutableLiveData<Int>(0)

    @JvmField
    val editing = MutableLiveData<Boolean>(false)

    @JvmField
    val allSelected = MutableLiveData<Boolean>(false)

    @JvmField
    val checkedCount = MutableLiveData<Int>(0)

    /**
     * The label fields read string resources through App.instance while the view model is being
     * constructed, so that instance must exist before this class is created.
     */
    @JvmField
    val deleteLabel = MutableLiveData<String>(App.instance.getString(R.string.download_delete))

    @JvmField
    val selectAllLabel =
        MutableLiveData<String>(App.instance.getString(R.string.download_select_all))

    @JvmField
    val deleteEnabled =  MutableLiveData(false)

    @JvmField
    val totalCount = MutableLiveData<Int>(0)

    @JvmField
    val deleteHint =  MutableLiveData(App.instance.getString(R.string.download_delete))

    @JvmField
    val selectAllHint = MutableLiveData(App.instance.getString(R.string.download_select_all))

    @JvmField
    val selectAllEnabled = MutableLiveData(false)

    @JvmField
    val pendingCount = MutableLiveData(0)

    @JvmField
    val deleteDescription =  MutableLiveData(App.instance.getString(R.string.download_delete))

    @JvmField
    val selectAllDescription = MutableLiveData(App.instance.getString(R.string.download_select_all))

    /**
     * Unlike the other fields, tasks starts with no value until a list is set.
     */
    @JvmField
    val tasks: MutableLiveData<List<M3U8Task>> = MutableLiveData()

    @JvmField
    val tasksLoaded = MutableLiveData<Boolean>(false)
}
