package com.common

import android.os.Looper
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.M3U8DownloaderConfig
import com.common.m3u8.OnM3U8DownloadListener
import com.common.m3u8.bean.M3U8Task
import com.norvonor.base.ArchitectureApplication
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ArchitectureApplication::class)
class M3U8DownloaderTest {
    private val slowSegment = CountDownLatch(1)
    private val segmentAsked = CountDownLatch(1)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        fun serve(path: String, body: String, wait: Boolean = false) = createContext(path) { ex ->
            if (wait) {
                segmentAsked.countDown()
                slowSegment.await(5, TimeUnit.SECONDS)
            }
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        serve("/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nv/index.m3u8\n")
        serve("/v/index.m3u8", "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\"\n#EXTINF:4,\na.ts\n#EXTINF:4,\nb.ts\n#EXT-X-ENDLIST\n")
        serve("/v/k.key", "0123456789abcdef")
        serve("/v/a.ts", "segment-a")
        serve("/v/b.ts", "segment-b")
        serve("/slow/index.m3u8", "#EXTM3U\n#EXTINF:4,\nx.ts\n#EXT-X-ENDLIST\n")
        serve("/slow/x.ts", "segment-x", wait = true)
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val events = mutableListOf<String>()

    init {
        M3U8DownloaderConfig.build(RuntimeEnvironment.getApplication())
            .setSaveDir(RuntimeEnvironment.getApplication().cacheDir.path)
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(object : OnM3U8DownloadListener() {
            override fun onDownloadProgress(task: M3U8Task) { events.add("progress ${task.progress}") }
            override fun onDownloadSuccess(task: M3U8Task) { events.add("success ${task.videoSize}") }
            override fun onDownloadError(task: M3U8Task?, errorMsg: Throwable?) { events.add("error") }
        })
    }

    @After
    fun stop() {
        slowSegment.countDown()
        server.stop(0)
    }

    private fun task(url: String, name: String) = M3U8Task(url, name).apply {
        videoId = 9; fileName = name
        AppDatabase.instance.getM3u8TaskDao().insert(this)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun downloadsPlaylistKeyAndSegments() {
        val downloader = M3U8Downloader.getInstance()
        downloader.download(task("$base/master.m3u8", "movie"))
        waitFor { events.any { it.startsWith("success") } }

        assertEquals(listOf("progress 0.33333334", "progress 0.6666667", "progress 1.0", "success 34 B"), events)
        val playlist = File(downloader.getM3U8Path("movie"))
        assertEquals(listOf("#EXT-X-KEY:METHOD=AES-128,URI=\"0.key\"", "1.ts", "2.ts"),
            playlist.readLines().filter { it.contains("key") || !it.startsWith("#") })
        assertEquals("segment-b", File(playlist.parentFile, "2.ts").readText())
        val row = AppDatabase.instance.getM3u8TaskDao().findCompletedByVideo(9)!!
        assertEquals("34 B", row.videoSize)
    }

    @Test
    fun cancelStopsAndDeletes() {
        val downloader = M3U8Downloader.getInstance()
        val task = task("$base/slow/index.m3u8", "slow")
        downloader.download(task)
        assertTrue(segmentAsked.await(5, TimeUnit.SECONDS))
        var deleted = false
        downloader.cancelAndDelete(listOf(task)) { deleted = true }
        slowSegment.countDown()
        waitFor { deleted && task.state != 2 && !File(downloader.getM3U8Path("slow")).parentFile!!.exists() }

        assertTrue(deleted)
        assertFalse(File(downloader.getM3U8Path("slow")).parentFile!!.exists())
        assertFalse(events.any { it.startsWith("success") || it == "error" })
    }
}
