/*
 * Serves as one callback object for many unrelated library interfaces. Each override casts b_3 and
 * c_3 to the types it needs, then forwards to them or works on them. Only onReceive, execute,
 * invoke and then read a_5, and each picks between two handlers by one code, sending every other
 * code to the second. The three constructor values must therefore match the interface the instance
 * is handed to, because a non-null cast that does not fit throws ClassCastException when the
 * method runs. apply loads transport events and their metadata from SQLite in two queries and
 * merges them.
 */
package com.connectsdk.service.webos.lgcast.common.utils

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import com.connectsdk.service.capability.RemoteCameraControl
import com.connectsdk.service.capability.ScreenMirroringControl
import com.connectsdk.service.webos.lgcast.remotecamera.api.RemoteCameraApi
import com.connectsdk.service.webos.lgcast.screenmirroring.api.ScreenMirroringApi
import com.facebook.appevents.internal.g
import com.google.android.datatransport.h
import com.google.android.datatransport.runtime.r
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i
import com.google.android.datatransport.runtime.scheduling.persistence.o
import com.google.android.datatransport.runtime.synchronization.a
import com.google.android.exoplayer2.source.e0
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.o0
import com.google.common.collect.u
import com.google.common.collect.w
import com.google.firebase.components.q
import com.google.firebase.crashlytics.internal.common.a0
import com.google.firebase.messaging.k
import com.google.firebase.messaging.v
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

/**
 * Shared callback for several interfaces; [a_5] selects the handler where a method has more
 * than one, [b_3] and [c_3] hold the values it works on.
 */
class e(
    @JvmField val b_3: Any?,
    @JvmField val c_3: Any?,
    @JvmField val a_5: Int
) : TimerUtil.TimerListener, LocalBroadcastEx.BroadcastListener, g.a, a.a_2<Any?>, o.a<Any?, Any?>,
    com.google.android.exoplayer2.util.o.a<Any?>,
    com.google.android.exoplayer2.trackselection.e.g.a<com.google.android.exoplayer2.trackselection.e.f>,
    com.google.firebase.inject.a.a_2<Any?>, h, Continuation<Any?, Any?> {

    override fun onTime() {
        // Forwards both held values to ProgressUtil.e; both casts allow null.
        ProgressUtil.e(b_3 as ProgressUtil?, c_3 as ProgressUtil.DismissListener?)
    }

    override fun onReceive(intent: Intent?) {
        // Code 1 goes to the remote camera handler, and any other code goes to the screen
        // mirroring one.
        when (a_5) {
            1 -> RemoteCameraApi.e(
                b_3 as RemoteCameraApi?,
                c_3 as RemoteCameraControl.RemoteCameraErrorListener?,
                intent
            )
            else -> ScreenMirroringApi.c(
                b_3 as ScreenMirroringApi?,
                c_3 as ScreenMirroringControl.ScreenMirroringStartListener?,
                intent
            )
        }
    }

    override fun a(file: File) {
        val slave = b_3 as com.facebook.appevents.ml.c.b
        val model = c_3 as com.facebook.appevents.ml.b
        // Stores the model and the file on slave before running slave.h, so the callback sees
        // both. A null h is skipped.
        slave.g = model
        slave.f_3 = file
        val onComplete = slave.h
        onComplete?.run()
    }

    override fun apply(input: Any?): Any? {
        val store = b_3 as o
        val transportContext = c_3 as r
        val database = input as SQLiteDatabase
        o.f
        val events = ArrayList<com.google.android.datatransport.runtime.scheduling.persistence.j>()
        // If there is no context id for transportContext, no events are queried and events stays
        // empty.
        val contextId = store.g(database, transportContext)
        if (contextId != null) {
            // The eighth query argument is the SQLite LIMIT, taken from store.d_3.c(). The cursor
            // goes to a callback built with events, the only place the list is handed out before
            // it is read.
            o.k(
                database.query(
                    "events",
                    arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"),
                    "context_id = ?",
                    arrayOf(contextId.toString()), null, null, null,
                    store.d_3.c()
                    .toString()
                ), com.google.android.datatransport.runtime.scheduling.a(
                    store,
                    events,
                    transportContext
                )
            )
        }
        val hashMap = HashMap<Long, Set<o.b>>()
        var i = 0
        // Builds a selection such as event_id IN (3,7,9) from the ids in list order, with commas
        // only between ids.
        val sb = StringBuilder("event_id IN (")
        while (i < events.size) {
            sb.append(events[i].b())
            if (i < events.size - 1) {
                sb.append(',')
            }
            i++
        }
        sb.append(')')
        // hashMap is handed only to this cursor callback, and afterwards it is read as a map from
        // event id to metadata set.
        o.k(
            database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                sb.toString(),
                null,
                null,
                null,
                null
            ),
            androidx.navigation.ui.c(hashMap, 15)
        )
        // Each event with metadata is rebuilt with every name and value pair added, then replaced
        // in place through the iterator, which keeps the order. Events without metadata stay as
        // they were.
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val next = listIterator.next()
            if (!hashMap.containsKey(next.b())) {
                continue
            }
            val builder = next.a().j()
            for (metadata in hashMap[next.b()]!!) {
                builder.b(
                    metadata.a, metadata.b
                )
            }
            listIterator.set(
                com.google.android.datatransport.runtime.scheduling.persistence.b(
                    next.b(),
                    next.c(),
                    builder.c()
                )
            )
        }
        return events
    }

    override fun b(exception: Exception?) {
        // Completes the task with the exception when one is given, otherwise with the held report.
        // The trySet calls return false instead of throwing if the task has already completed.
        val taskSource = b_3 as TaskCompletionSource<Any?>
        val report = c_3 as a0
        if (exception != null) {
            taskSource.trySetException(exception)
        } else {
            taskSource.trySetResult(report)
        }
    }

    override fun c(provider: com.google.firebase.inject.b<Any?>) {
        val firstHandler = b_3 as com.google.firebase.inject.a.a_2<Any?>
        val secondHandler = c_3 as com.google.firebase.inject.a.a_2<Any?>
        q.c
        // The same provider goes to firstHandler first, then to secondHandler.
        firstHandler.c(provider)
        secondHandler.c(provider)
    }

    override fun e(rendererIndex: Int, trackGroup: e0, formatSupport: IntArray): List<com.google.android.exoplayer2.trackselection.e.f> {
        val parameters = b_3 as com.google.android.exoplayer2.trackselection.e.c
        val language = c_3 as String
        com.google.android.exoplayer2.trackselection.e.j
        w.b
        o0.c(4, "initialCapacity")
        var elements = arrayOfNulls<Any>(4)
        var i = 0
        var size = 0
        // Creates one track info for each track index from 0 until trackGroup.a_5, each paired
        // with formatSupport at the same index. formatSupport therefore needs at least that many
        // entries.
        while (i < trackGroup.a_5) {
            val trackInfo = com.google.android.exoplayer2.trackselection.e.f(
                rendererIndex,
                trackGroup,
                i,
                parameters,
                formatSupport[i],
                language
            )
            val newSize = size + 1
            // Grows the array only when it is full. Capacity 4 holds tracks 0 to 3; the fifth
            // track makes newSize 5, which copies the array into a length given by u.b.a(4, 5).
            if (elements.size < newSize) {
                elements = Arrays.copyOf(elements, u.b.a(elements.size, newSize))
            }
            elements[size] = trackInfo
            i++
            size = newSize

        }
        return w.i(elements, size)

    }

    override fun execute(): Any? {
        // Code 4 returns what scheduler.c.C gives for the context. Every other code passes events
        // to scheduler.c.m and returns null.
        return when (a_5) {
            4 -> {
                val scheduler = b_3 as i
                val transportContext = c_3 as r
                scheduler.c.C(transportContext)
            }

            else -> {
                val scheduler = b_3 as i
                val events = c_3 as Iterable<com.google.android.datatransport.runtime.scheduling.persistence.j>

                scheduler.c.m(events)

                null
            }
        }
    }

    override fun invoke(listener: Any?) {
        // The listener is cast and unwrapped with !!, so a null listener throws
        // NullPointerException. Code 7 reports device info, and any other code reports a video
        // codec error.
        when (a_5) {
            7 -> {
                val eventTime = b_3 as com.google.android.exoplayer2.analytics.b.a
                val deviceInfo = c_3 as com.google.android.exoplayer2.m
                (listener as com.google.android.exoplayer2.analytics.b?)!!.onDeviceInfoChanged(eventTime, deviceInfo)
            }

            else -> {
                val eventTime = b_3 as com.google.android.exoplayer2.analytics.b.a
                val error = c_3 as Exception
                (listener as com.google.android.exoplayer2.analytics.b?)!!.onVideoCodecError(eventTime, error)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (a_5) {
            12 -> {
                val context = b_3 as Context
                val intent = c_3 as Intent
                k.c

                // isAtLeastO is checked first, so task.result is only read on Android O and later;
                // reading it throws if the task failed. Only a result of 402 leads to the k.a
                // continuation, and otherwise the original task is returned.
                if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
                    k.a(context, intent).continueWith(
                        /* executor = */ androidx.window.layout.c.c,
                        /* continuation = */ com.google.android.exoplayer2.drm.a.t
                    )
                } else {
                    task
                }
            }

            else -> {
                val tracker = b_3 as v
                val key = c_3 as String
                // Removes key while holding tracker's lock, then returns task itself as the
                // continuation's result.
                synchronized(tracker) {
                    tracker.b.remove(key)
                }
                task
            }
        }
    }
}
