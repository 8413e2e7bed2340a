/*
 * Derives one Coil loader from the app-wide loader, with a memory cache of 10% of available memory
 * and a disk cache named imageCache. Two methods enqueue asynchronous loads into an ImageView.
 * loadImage chooses a drawable or resource placeholder and an optional crossfade.
 * loadImageResource attaches ImageLoadListener, which on success switches the view to a matrix
 * that scales the image to cover the view, centres it horizontally and keeps it at the top.
 */
package com.norvonor.util

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.Coil
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver
import com.norvonor.base.BaseApp
import kotlin.math.absoluteValue
import kotlin.math.max

/**
 * Coil 图片加载工具类
 */
/** The callers' other name for this object. */
typealias ImageUtil = ImageLoader

object ImageLoader {

    /**
     * Built once, on first access to the object, so BaseApp.INSTANCE must already be set by then.
     */
    val imageLoader: coil.ImageLoader =
        //基于全局 ImageLoader 生成新的配置
        Coil.imageLoader(BaseApp.INSTANCE).newBuilder().run {
            allowHardware(true) //允许使用硬件位图
            allowRgb565(true)
            diskCachePolicy(CachePolicy.ENABLED) //开启磁盘缓存
            memoryCachePolicy(CachePolicy.ENABLED) //开启缓存策略
            memoryCache(MemoryCache.Builder(BaseApp.INSTANCE).maxSizePercent(0.1).build()) //为应用程序的可用内存分配 10% 给内存缓存
            // Falls back to the internal cache directory when external storage has no cache
            // directory.
            diskCache(DiskCache.Builder()
                    .directory((BaseApp.INSTANCE.externalCacheDir
                            ?: BaseApp.INSTANCE.cacheDir).resolve("imageCache"))
                    .build())
            build()
        }

    fun loadImage(imageView: ImageView, url: String?, errorImg: Drawable?, placeholderResId: Int?, needCrossFade: Boolean) {
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).run {
            data(url)  //加载图片的地址
            target(imageView) //设置imageView对象
            // A non-null errorImg serves as both placeholder and error image. Otherwise
            // placeholderResId is used, but only when it is non-null and not 0; for example, a
            // null errorImg with placeholderResId 0 shows no placeholder at all.
            errorImg?.run {
                placeholder(this)
                error(this)
            } ?: placeholderResId?.takeIf { it != 0 }?.run {
                placeholder(this)
                error(this)
            }
            // Waits until the view is measured and requests the image at that size.
            size(ViewSizeResolver(imageView))
            // A 100 ms crossfade, or none when it is off.
            crossfade(if (needCrossFade) 100 else 0)
            build()   //构建图片加载请求，并执行加载操作
        })
    }

    fun loadImageResource(imageView: ImageView, url: String?, placeholderResId: Int) {
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).run {
            data(url)  //加载图片的地址
            target(imageView) //设置imageView对象
            placeholder(placeholderResId)
            error(placeholderResId)
            listener(ImageLoadListener(imageView))
            build()   //构建图片加载请求，并执行加载操作
        })
    }

    /**
     * 等比缩放至铺满 View，水平方向居中
     */
    class ImageLoadListener(private val view: ImageView) : ImageRequest.Listener {

        override fun onStart(request: ImageRequest) {
        }

        /**
         * Worked example: a 600x600 view with a 400x200 image gives scaleX 1.5 and scaleY 3. The
         * larger value, 3, is used and yields 1200x600. offsetX is then 600, so dx is -300 and the
         * image is centred horizontally. dy stays 0, so any vertical overflow is cut off at the
         * bottom.
         */
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            val drawableWidth = result.drawable.intrinsicWidth
            val drawableHeight = result.drawable.intrinsicHeight
            view.scaleType = ImageView.ScaleType.MATRIX
            val imageViewWidth = view.width.toFloat()
            val imageViewHeight = view.height.toFloat()
            //计算缩放比例
            var dx: Float = 0F
            val dy: Float = 0F
            val scale: Float
            val scaleX: Float = imageViewWidth * 1.0F / drawableWidth.toFloat()
            val scaleY: Float = imageViewHeight * 1.0F / drawableHeight.toFloat()
            // Taking the larger factor makes the image cover both dimensions, cropping whichever
            // one overflows.
            scale = max(scaleX, scaleY)
            //图片水平方向超出的宽度
            val offsetX: Float = (imageViewWidth - drawableWidth.toFloat() * scale).absoluteValue
            //水平居中偏移
            dx = -(offsetX / 2)
            //缩放
            view.imageMatrix = Matrix().apply {
                postScale(scale, scale)
                postTranslate(dx, dy)
            }
        }

        override fun onCancel(request: ImageRequest) {
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
        }

    }

}
