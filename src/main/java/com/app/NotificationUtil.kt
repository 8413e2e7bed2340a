/*
 * Builds and posts this app's notifications through one shared NotificationManagerCompat, which is
 * created from the application context the first time notificationManager is read. createChannel
 * registers the high-importance channel named by CHANNEL_ID. showVideoNotification takes a
 * caller-prepared builder, loads an optional image on the IO dispatcher, adds it as a big picture
 * when the load yields a drawable, and posts the result under a fresh id from notificationCount.
 */
package com.app

import android.graphics.Bitmap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageRequest
import com.norvonor.util.ImageUtil
import com.norvonor.util.ktx.getString
import com.common.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NotificationUtil {
    /**
     * Read once, when the object is first touched, so it follows the string resource rather than a
     * literal.
     */
    val CHANNEL_ID = getString(R.string.default_notification_channel_id)
    /**
     * Defers creating the manager until the first use of notificationManager; the factory object
     * is the initializer lambda.
     */
    private val managerLazy = lazy(NotificationManagerFactory)

    val notificationManager get() = managerLazy.value

    private object NotificationManagerFactory : () -> NotificationManagerCompat {
        override fun invoke() = NotificationManagerCompat.from(App.INSTANCE)
    }

    /**
     * The channel the pushes post on (MessagingService), in A and in B. Creating a channel that
     * already exists with the same id is harmless, so this can run on every launch.
     */
    fun createChannel() = notificationManager.createNotificationChannel(NotificationChannelCompat.Builder(
        CHANNEL_ID,
        NotificationManagerCompat.IMPORTANCE_HIGH).apply {
        setName("Default")
        setShowBadge(true)
        setLightsEnabled(true)
        setVibrationEnabled(true)
    }.build())

    /**
     * Incremented before each post, so the first notification gets id 1, and every call gets a new
     * id and adds a notification instead of replacing the last one.
     */
    var notificationCount = 0

    suspend fun showVideoNotification(
        imageUrl: String?, builder: NotificationCompat.Builder
    ) = withContext(Dispatchers.IO) {
        val request = ImageRequest.Builder(App.INSTANCE).apply {
            data(imageUrl)
        }.build()
        // A suspending load; if it fails or imageUrl is null, result.drawable is null and no
        // picture is attached.
        val result = ImageUtil.imageLoader.execute(request)
        var drawable: Bitmap? = null
        result.drawable?.let { drawable = it.toBitmap() }

        // With no bitmap, the builder is posted as the caller configured it.
        drawable?.let { bitmap ->
            builder.setLargeIcon(bitmap).setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?)
                )
        }
        notificationManager.notify(
            ++notificationCount, builder.build()
        )
    }
}
