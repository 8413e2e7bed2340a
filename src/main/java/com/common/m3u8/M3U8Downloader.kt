package com.common.m3u8

import android.os.Handler
import android.os.Looper
import com.apkfuns.logutils.LogUtils
import com.common.database.AppDatabase
import com.common.m3u8.bean.M3U8
import com.common.m3u8.bean.M3U8Task
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads HLS playlists one task at a time: the playlist (a master playlist's first variant),
 * its key and segments go to <saveDir>/<fileName>/, then a playlist naming the local files.
 * Task states: -1 waiting, 1 preparing, 2 downloading, 3 done, 4 failed, 5 paused, 6 no storage;
 * each change is written to the task's row (videoId, seasonIndex, epsIndex) in the ddo table.
 */
class M3U8Downloader private constructor() {
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<M3U8Task>()
    private var current: M3U8Task? = null
    private var call: Call? = null
    /** Why the current task must stop: PAUSE or CANCEL; 0 to go on. */
    @Volatile private var stop = 0
    private var listener: OnM3U8DownloadListener? = null

    fun setOnM3U8DownloadListener(listener: OnM3U8DownloadListener?) {
        this.listener = listener
    }

    /** Queues the task; for the task being downloaded, pauses it instead. */
    @Synchronized
    fun download(task: M3U8Task) {
        if (current?.let { keyOf(it) == keyOf(task) } == true) {
            halt(PAUSE)
            return
        }
        if (queue.any { keyOf(it) == keyOf(task) }) return
        queue.add(task)
        update(task, -1) { onDownloadPending(task) }
        executor.execute { next()?.let(::run) }
    }

    /** Stops and forgets the tasks and deletes their files; onDeleted runs on the main thread after. */
    fun cancelAndDelete(tasks: List<M3U8Task>, onDeleted: Runnable? = null) {
        synchronized(this) {
            tasks.forEach { task ->
                queue.removeAll { keyOf(it) == keyOf(task) }
                if (current?.let { keyOf(it) == keyOf(task) } == true) halt(CANCEL)
            }
        }
        // on the download thread, once a halted task has stopped writing into its folder
        executor.execute {
            tasks.forEach { dirOf(it).deleteRecursively() }
            onDeleted?.let { handler.post(it) }
        }
    }

    /** The local playlist of a finished download, by its task's fileName. */
    fun getM3U8Path(fileName: String?): String = File(File(saveDir(), fileName ?: ""), PLAYLIST).path

    @Synchronized
    private fun next(): M3U8Task? {
        stop = 0
        current = queue.removeFirstOrNull()
        return current
    }

    @Synchronized
    private fun halt(reason: Int) {
        stop = reason
        call?.cancel()
    }

    private fun run(task: M3U8Task) {
        try {
            update(task, 1) { onDownloadPrepare(task) }
            val m3u8 = fetchPlaylist(task.url)
            task.setM3U8(m3u8)
            val dir = dirOf(task).apply { mkdirs() }
            var last = System.currentTimeMillis()
            var lastSize = 0L
            m3u8.files.forEachIndexed { i, url ->
                if (dir.usableSpace in 1 until MIN_FREE) {
                    update(task, 6) { onDownloadError(task, IOException("No space left in $dir")) }
                    return
                }
                val file = File(dir, localName(m3u8, i))
                if (!file.exists()) fetch(url, file)
                m3u8.fileSize += file.length()
                val now = System.currentTimeMillis()
                if (now > last) {
                    task.speed = (m3u8.fileSize - lastSize) * 1000 / (now - last)
                    last = now
                    lastSize = m3u8.fileSize
                }
                task.progress = (i + 1f) / m3u8.files.size
                update(task, 2) {
                    onDownloadItem(task, file.length(), m3u8.files.size, i + 1)
                    onDownloadProgress(task)
                }
            }
            File(dir, PLAYLIST).writeText(localPlaylist(m3u8))
            task.videoSize = m3u8.formatFileSize
            task.speed = 0
            update(task, 3) { onDownloadSuccess(task) }
        } catch (e: Exception) {
            when (stop) {
                PAUSE -> update(task, 5) { onDownloadPause(task) }
                CANCEL -> dirOf(task).deleteRecursively()
                else -> update(task, 4) { onDownloadError(task, e) }
            }
        } finally {
            synchronized(this) { current = null }
        }
    }

    /** Media playlist text of url, following a master playlist to its first variant. */
    private fun fetchPlaylist(url: String): M3U8 {
        val lines = get(url).lines().map { it.trim() }.filter { it.isNotEmpty() }
        val uris = lines.filter { !it.startsWith("#") }
        if (lines.any { it.startsWith("#EXT-X-STREAM-INF") }) {
            return fetchPlaylist(url.toHttpUrl().resolve(uris.first())!!.toString())
        }
        val keys = lines.mapNotNull { KEY_URI.find(it)?.groupValues?.get(1) }
        return M3U8(url, lines, (keys + uris).map { url.toHttpUrl().resolve(it)!!.toString() }, keys.size)
    }

    /** The playlist with each key and segment address replaced by its local file name. */
    private fun localPlaylist(m3u8: M3U8): String {
        var key = 0
        var segment = m3u8.keyCount
        return m3u8.lines.joinToString("\n") { line ->
            when {
                KEY_URI.containsMatchIn(line) -> KEY_URI.replace(line) { "URI=\"${localName(m3u8, key++)}\"" }
                line.startsWith("#") -> line
                else -> localName(m3u8, segment++)
            }
        }
    }

    private fun get(url: String): String = execute(url) { it.string() }

    private fun fetch(url: String, file: File) {
        val part = File(file.path + ".part")
        execute(url) { body -> part.outputStream().use { body.byteStream().copyTo(it) } }
        if (!part.renameTo(file)) throw IOException("Cannot write $file")
    }

    private fun <T> execute(url: String, read: (okhttp3.ResponseBody) -> T): T {
        if (stop != 0) throw IOException("Stopped")
        val newCall = client.newCall(Request.Builder().url(url).build())
        synchronized(this) { call = newCall }
        if (stop != 0) newCall.cancel()
        if (M3U8DownloaderConfig.debugMode) LogUtils.d("M3U8Downloader GET $url")
        newCall.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            return read(response.body!!)
        }
    }

    /**
     * Sets the state, writes it to the task's row and tells the listener on the main thread, with
     * the task in this state again there (a listener may have changed it meanwhile).
     */
    private fun update(task: M3U8Task, state: Int, event: OnM3U8DownloadListener.() -> Unit) {
        task.state = state
        val dao = AppDatabase.instance.getM3u8TaskDao()
        if (state == 3) {
            dao.updateEpisodeStateAndSize(task.videoId, state, task.seasonIndex, task.epsIndex, task.videoSize ?: "")
            dao.updateCount(task.videoId, task.seasonIndex)
        } else {
            dao.updateEpisodeProgress(task.videoId, state, task.progress, task.seasonIndex, task.epsIndex)
        }
        handler.post { task.state = state; listener?.event() }
    }

    private fun dirOf(task: M3U8Task) = File(saveDir(), task.fileName ?: task.url.hashCode().toString())

    private fun saveDir() = M3U8DownloaderConfig.saveDir ?: throw IllegalStateException("M3U8DownloaderConfig.build not called")

    private fun keyOf(task: M3U8Task) = task.fileName ?: task.url

    private fun localName(m3u8: M3U8, i: Int) = if (i < m3u8.keyCount) "$i.key" else "$i.ts"

    companion object {
        private const val PAUSE = 1
        private const val CANCEL = 2
        private const val PLAYLIST = "local.m3u8"
        private const val MIN_FREE = 10L * 1024 * 1024
        private val KEY_URI = Regex("URI=\"([^\"]+)\"")
        private val shared by lazy { M3U8Downloader() }

        @JvmStatic
        fun getInstance() = shared
    }
}
