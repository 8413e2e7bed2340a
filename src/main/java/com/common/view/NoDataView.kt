/*
 * Shows an image and a no-data text when a RecyclerView's PagingDataAdapter finishes a refresh
 * with no items. setPagingAdapter registers loadStateListener on the adapter, and the listener
 * recomputes visibility on every load-state change. onDetachedFromWindow unregisters the listener
 * again. setNoData lets callers set the state directly, and it holds until the next load-state
 * change.
 */
package com.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.norvonor.util.ktx.setVisibilityIfChanged
import com.common.R

/**
 * @describe： 根据 PagingDataAdapter 数据为空 显示/隐藏 该view
 */
class NoDataView @JvmOverloads constructor(context:Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0):LinearLayout(context, attrs, defStyleAttr, 0) {


    @JvmField
    var adapter:PagingDataAdapter<*,*>? = null
    init {
        setBackgroundResource(R.color.colorTransparent)
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        addView(ImageView(context).apply {
            setImageResource(R.mipmap.img_no_data)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        })

        addView(TextView(context).apply {
            setText(R.string.no_data)
            TextViewCompat.setTextAppearance(this, R.style.font_16_font2)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        })
        // Starts in the false state, the same value the listener gives for a non-empty list.
        setVisibilityIfChanged(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the same lambda instance that was added, so the adapter stops calling into this
        // view after detach.
        adapter?.removeLoadStateListener(loadStateListener)
    }

    //监听RecyclerView不同的 PagingDataAdapter，无法再xml中指定，此处解决通过java代码动态设置
    fun setPagingAdapter(adapter:PagingDataAdapter<*,*>){
        this.adapter = adapter
        adapter.addLoadStateListener(loadStateListener)

    }

    /**
     * Stored as one lambda instance so that add and remove see the same object. It passes true
     * only when refresh is NotLoading and itemCount is 0: a finished refresh with no rows gives
     * true, while Loading or Error gives false. Nothing happens while adapter is null.
     */
    @JvmField
    val loadStateListener:(CombinedLoadStates) -> Unit = { state ->
        adapter?.let { setVisibilityIfChanged(state.refresh is LoadState.NotLoading && it.itemCount == 0 ) }
    }


    //外部调用
    fun setNoData(isNoData: Boolean) {
        setVisibilityIfChanged(isNoData)
    }


}
