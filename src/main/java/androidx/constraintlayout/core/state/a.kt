/*
 * A single class serves as many unrelated callback types at once, and the integer selector passed
 * to the constructor decides which branch each overridden method runs. Shared instances live in
 * the companion object, one per selector value, and some branches reuse another instance; for
 * example, selector 22 hands a nested bundle to mode23. Database-cursor handlers in apply either
 * collect rows, test for rows, join blobs or rethrow as SynchronizationException. Bundle handlers
 * in g rebuild objects from keyed values with fixed defaults. The remaining overrides log results,
 * configure AppLovin consent and ad loading, forward JSON, dispatch player events or enable
 * Facebook SDK features.
 */
package androidx.constraintlayout.core.state

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log

import coil.network.e

import com.apkfuns.logutils.LogUtils
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.common.App
import com.common.AppConfig
import com.common.TopicManager
import com.common.ad.AdManager
import com.connectsdk.service.webos.lgcast.common.connection.ConnectionManager
import com.connectsdk.service.webos.lgcast.common.connection.LGCastCommandListener
import com.facebook.GraphRequest
import com.facebook.appevents.j
import com.facebook.appevents.k
import com.facebook.internal.j0
import com.facebook.internal.s
import com.facebook.internal.s0
import com.facebook.internal.v
import com.facebook.internal.x
import com.facebook.p
import com.facebook.t
import com.facebook.w
import com.google.android.datatransport.h
import com.google.android.datatransport.runtime.i
import com.google.android.datatransport.runtime.r
import com.google.android.datatransport.runtime.scheduling.persistence.o
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.g
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.l1
import com.google.android.exoplayer2.m
import com.google.android.exoplayer2.n0
import com.google.android.exoplayer2.o0
import com.google.android.exoplayer2.x0
import com.google.android.exoplayer2.y0
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

// Each shared instance serves one callback case, chosen by selector.
// Bare static reads below keep the class initialization of the original callbacks.
class a(val selector: Int) : Interpolator, coil.b.b_2, com.scwang.smart.refresh.layout.listener.b,
    OnCompleteListener<Any?>, AppLovinSdk.SdkInitializationListener, LGCastCommandListener, s.a,
    h<Any?, Any?>, o.a<Any?, Any?>, g.a<g>,
    com.google.android.exoplayer2.util.o.a<y0.c>,
    com.google.android.exoplayer2.util.o.b<com.google.android.exoplayer2.analytics.b> {

  /**
   * Selector 0 uses Transition.c and selector 1 uses Transition.b; every other selector falls
   * through to Transition.e, so an instance built for an unrelated callback still returns a value
   * here.
   */
  override fun getInterpolation(f: Float) = when (selector) {
    0 -> Transition.c(f)
    1 -> Transition.b(f)
    else -> Transition.e(f)
  }

  /**
   * Shared instances exist for selectors 0 through 23 and 25 through 28; callers pick the
   * behaviour by choosing the instance, not by passing an argument.
   */
  companion object {
    val mode0 = a(0)
    val mode1 = a(1)
    val mode2 = a(2)
    val mode3 = a(3)
    val mode4 = a(4)
    val mode5 = a(5)
    val mode6 = a(6)
    val mode7 = a(7)
    val mode8 = a(8)
    val mode9 = a(9)
    val mode10 = a(10)
    val mode11 = a(11)
    val mode12 = a(12)
    val mode13 = a(13)
    val mode14 = a(14)
    val mode15 = a(15)
    val mode16 = a(16)
    val mode17 = a(17)
    val mode18 = a(18)
    val mode19 = a(19)
    val mode20 = a(20)
    val mode21 = a(21)
    val mode22 = a(22)
    val mode23 = a(23)
    val mode25 = a(25)
    val mode26 = a(26)
    val mode27 = a(27)
    val mode28 = a(28)
  }

    /**
     * Selectors 14 and 15 treat the input as a Throwable and never return; 16 and 17 read a Cursor
     * as a list or a flag; every other selector joins the blobs in column 0 into one array.
     */
    override fun apply(o1: Any?): Any? {
        when(this.selector){
            14->{
                val cause = o1 as Throwable
                o.f
                // The caught cause is kept inside the new exception, so the stack trace still
                // shows the original timeout.
                throw SynchronizationException(
                    "Timed out while trying to open db.",
                    cause
                )
            }
            15->{
                val cause = o1 as Throwable
                o.f
                throw SynchronizationException(
                    "Timed out while trying to acquire the lock.",
                    cause
                )
            }
            // Each row turns into one r: column 1 is the string given to the builder, column 2 is
            // an int mapped through util.a.b, and column 3 is optional Base64 text.
            16->{
                val cursor = o1 as Cursor
                o.f
                val list = ArrayList<r>()
                while (cursor.moveToNext()) {
                    val builder = r.a()
                    builder.a(cursor.getString(1))
                    val priority =
                        com.google.android.datatransport.runtime.util.a.b(cursor.getInt(2))
                    val contextBuilder = builder as i.a
                    contextBuilder.c = priority
                    val encoded = cursor.getString(3)
                    // A null column stays null instead of becoming an empty array; flag 0 is
                    // Base64.DEFAULT.
                    contextBuilder.b = if (encoded == null) null else Base64.decode(encoded, 0)
                    list.add(contextBuilder.b())
                }
                return list
            }
            17->{
                val cursor = o1 as Cursor
                o.f
                // Only the row count is checked, so the cursor position never moves.
                return cursor.count > 0
            }
            else->{
                val cursor = o1 as Cursor
                o.f
                val list = ArrayList<ByteArray>()
                // Blob sizes are summed first, so the result array is allocated once at its exact
                // length.
                var total = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    list.add(blob)
                    total += blob.size
                }
                val bytes = ByteArray(total)
                var offset = 0
                // Chunks are copied in cursor order. With blobs of 3 and 5 bytes, total is 8; the
                // first is copied to offset 0 and the second to offset 3.
                for (index in 0 until list.size) {
                    val chunk = list[index]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                return bytes
            }
        }
    }

    override fun onReceive(json: JSONObject) {
        ConnectionManager.b(json)
    }

    override fun b(exc: Exception) {

    }

    override fun onComplete(task: Task<Any?>) {
        TopicManager
        val s = "unsubscribe Video Topic ${if (task.isSuccessful) "success" else "fail"}"
        LogUtils.d(s, *emptyArray<Any>())
    }

    /**
     * Every branch reads its values by key, and a missing key falls back to a fixed default
     * instead of failing.
     */
    override fun g(bundle: Bundle): g {
        when(selector){
            19->{
                // All three ints default to 0 when their keys are absent.
                val field0 = bundle.getInt(m.a(0), 0)
                val field1 = bundle.getInt(m.a(1), 0)
                val field2 = bundle.getInt(m.a(2), 0)
                return m(field0, field1, field2)
            }
            22->{
                // A missing key gives an empty string, not null, so requireNonNull fails only if
                // the key is stored with a null value.
                val field0 = bundle.getString(n0.a(0), "")
                Objects.requireNonNull(field0)
                val bundle1 = bundle.getBundle(n0.a(1))
                val field1 = if (bundle1 == null) n0.f.f else n0.f.g.g(bundle1) as n0.f
                val bundle2 = bundle.getBundle(n0.a(2))
                val field2 = if (bundle2 == null) o0.G else o0.H.g(bundle2) as o0
                val bundle3 = bundle.getBundle(n0.a(3))
                // Missing nested bundles give the preset instances n0.f.f, o0.G and n0.d.g;
                // present ones are parsed by each type's own g.
                val field3 = if (bundle3 == null) n0.d.g else n0.c.f.g(bundle3) as n0.d
                val bundle4 = bundle.getBundle(n0.a(4))
                val field4: n0.i
                if (bundle4 == null) {
                    field4 = n0.i.c
                } else {
                    n0.i.c
                    // The nested bundle is parsed by the shared selector-23 instance, the branch
                    // just below.
                    field4 = mode23.g(bundle4) as n0.i
                }
                // The constructor takes the values in a different order from their key indices:
                // key 0, then key 3, key 1, key 2 and key 4.
                return n0(field0, field3, field1, field2, field4)
            }
            23->{
                val builder = n0.i.a()
                // The Uri and string stay null when their keys are absent.
                builder.a = bundle.getParcelable<Uri>(n0.i.a(0))
                builder.b = bundle.getString(n0.i.a(1))
                bundle.getBundle(n0.i.a(2))
                return n0.i(builder)
            }

            24->{
                x0.d
                // Integer.toString with radix 36 gives the keys "0" and "1"; both floats default
                // to 1.0f.
                val field0 = bundle.getFloat(Integer.toString(0, 36), 1.0f)
                val field1 = bundle.getFloat(Integer.toString(1, 36), 1.0f)
                return x0(field0, field1)
            }

            25->{
                // Absent ints default to -1 and absent longs to -9223372036854775807L; the first
                // and fourth constructor arguments are always null.
                val field0 = bundle.getInt(y0.d.a(0), -1)
                val bundle1 = bundle.getBundle(y0.d.a(1))
                val field1: n0?
                field1 = if (bundle1 != null) n0.g.g(bundle1) as n0 else null
                val field2 = bundle.getInt(y0.d.a(2), -1)
                val field3 = bundle.getLong(y0.d.a(3), -9223372036854775807L)
                val field4 = bundle.getLong(y0.d.a(4), -9223372036854775807L)
                val field5 = bundle.getInt(y0.d.a(5), -1)
                val field6 = bundle.getInt(y0.d.a(6), -1)
                return y0.d(
                    null,
                    field0,
                    field1,
                    null,
                    field2,
                    field3,
                    field4,
                    field5,
                    field6
                )
            }

            26 -> {
                // The check receives whether the int under key 0 equals 3; a missing key reads as
                // -1.
                com.google.android.exoplayer2.util.a.a(
                    bundle.getInt(k1.a(0), -1) == 3
                )
                // If the key-1 flag is false or absent, the no-argument k1 is returned and the
                // key-2 flag is never read.
                return if (bundle.getBoolean(
                        k1.a(1),
                        false
                    )
                ) k1(
                    bundle.getBoolean(
                        k1.a(
                            2
                        ), false
                    )
                ) else k1()
            }

            27->{
                val bundle1 = bundle.getBundle(l1.d.d(1))
                val field1: n0?
                field1 = if (bundle1 != null) n0.g.g(bundle1) as n0 else null
                val field2 = bundle.getLong(l1.d.d(2), -9223372036854775807L)
                val field3 = bundle.getLong(l1.d.d(3), -9223372036854775807L)
                val field4 = bundle.getLong(l1.d.d(4), -9223372036854775807L)
                val field5 = bundle.getBoolean(l1.d.d(5), false)
                val field6 = bundle.getBoolean(l1.d.d(6), false)
                val bundle2 = bundle.getBundle(l1.d.d(7))
                val field7: n0.f?
                field7 = if (bundle2 != null) n0.f.g.g(bundle2) as n0.f else null
                val field8 = bundle.getBoolean(l1.d.d(8), false)
                val field9 = bundle.getLong(l1.d.d(9), 0L)
                val field10 = bundle.getLong(l1.d.d(10), -9223372036854775807L)
                val field11 = bundle.getInt(l1.d.d(11), 0)
                val field12 = bundle.getInt(l1.d.d(12), 0)
                val field13 = bundle.getLong(l1.d.d(13), 0L)
                // The object is created empty and filled by e; field8 is not one of e's arguments,
                // so it is assigned to l afterwards.
                val result = l1.d()
                result.e(
                    l1.d.s,
                    field1,
                    null,
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field9,
                    field10,
                    field11,
                    field12,
                    field13
                )
                result.l = field8
                return result
            }
            else->{
                // containsKey guards each read, so an empty bundle yields d(0, 0, 1, 1, 0).
                val field0 =
                    if (bundle.containsKey(com.google.android.exoplayer2.audio.d.b(0))) bundle.getInt(
                        com.google.android.exoplayer2.audio.d.b(0)
                    ) else 0
                val field1 =
                    if (bundle.containsKey(com.google.android.exoplayer2.audio.d.b(1))) bundle.getInt(
                        com.google.android.exoplayer2.audio.d.b(1)
                    ) else 0
                val field2 =
                    if (bundle.containsKey(com.google.android.exoplayer2.audio.d.b(2))) bundle.getInt(
                        com.google.android.exoplayer2.audio.d.b(2)
                    ) else 1
                val field3 =
                    if (bundle.containsKey(com.google.android.exoplayer2.audio.d.b(3))) bundle.getInt(
                        com.google.android.exoplayer2.audio.d.b(3)
                    ) else 1
                val field4 =
                    if (bundle.containsKey(com.google.android.exoplayer2.audio.d.b(4))) bundle.getInt(
                        com.google.android.exoplayer2.audio.d.b(4)
                    ) else 0
                return com.google.android.exoplayer2.audio.d(field0, field1, field2, field3, field4)
            }
        }
    }

    /**
     * Selector 20 reports a finished seek; every other selector reports the first rendered frame.
     */
    override fun invoke(o1: y0.c) {
        when(selector) {
            20->{
                o1.onSeekProcessed()
            }
            else->{
                o1.onRenderedFirstFrame()
            }
        }
    }

    /**
     * The three privacy flags are set on every initialization, before any AdManager calls run.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        AdManager
        val s = "AppLovinSdk initialize $configuration"
        LogUtils.i(s, *emptyArray<Any>())
        val appCompanion = App.Companion
        AppLovinPrivacySettings.setHasUserConsent(true, appCompanion.context)
        AppLovinPrivacySettings.setDoNotSell(false, appCompanion.context)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, appCompanion.context)
        val adManager = AdManager
        adManager.k()
        adManager.g()
        adManager.j()
        adManager.f()
        adManager.i()
        adManager.h()
        // A null state counts as not false, so the method returns early, and t, o and the job
        // start run only when the value is exactly false.
        if (AppConfig.sharedInstance.state.value != false) {
            return
        }
        adManager.t()
        adManager.o()
        // The job starts when none exists or the existing one is no longer active, so a running
        // job is never started twice.
        if (AdManager.job?.isActive != true) {
            adManager.startJob()
        }
    }


    override fun c(z: Boolean) {
        when(selector) {
            8 -> {
                p.a_5
                // The callback is registered only when the feature is on and crashshield.a.b
                // returns false for k; any Throwable goes to crashshield.a.a with k as the owning
                // class.
                if (z && !com.facebook.internal.instrument.crashshield.a.b(k::class.java)) {
                    try {
                        v.a_5
                        val appEventsCallback = j()
                        v.e_3.add(appEventsCallback)
                        v.c()
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(th, k::class.java)
                    }
                }
            }
            10->{
                if (z) {
                    com.facebook.appevents.ml.c.a_5
                    if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ml.c::class.java)) {
                        try {
                            s0.T(com.connectsdk.service.webos.lgcast.common.utils.c.d)
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(th, com.facebook.appevents.ml.c::class.java)
                        }
                    }
                }
                Unit
            }
            9 -> {
                p.a_5
                if (z) {
                    // The flag is only ever set to true here; a false argument leaves it
                    // unchanged.
                    p.p = true
                }
            }
            11 -> {
                if (z) {
                    val behavior = w.APP_EVENTS
                    try {
                        val callback = com.facebook.appevents.cloudbridge.c.b
                        GraphRequest.m
                        p.a_5
                        // The path is built from p.b() plus a fixed suffix and sent as a GET with
                        // callback c.b.
                        val path = "${p.b()}/cloudbridge_settings"
                        val method = com.facebook.v.GET
                        val request = GraphRequest(null, path, null, method, callback, 32)
                        j0.e
                        p.k(behavior)
                        request.d()
                    } catch (e2: JSONException) {
                        j0.e
                        e.v(e2)
                        p.a_5
                        p.k(behavior)
                    }
                }
                Unit
            }
            else -> { if (z) {
                val crashHandlerCompanion = com.facebook.internal.instrument.crashreport.b.b_3
                // The lock makes the d_3 check and the handler install a single step, so two
                // concurrent enables cannot both wrap the default handler.
                synchronized(crashHandlerCompanion) {
                    p.a_5
                    if (p.c()) {
                        crashHandlerCompanion.a()
                    }
                    if (com.facebook.internal.instrument.crashreport.b.d_3 != null) {
                        com.facebook.internal.instrument.crashreport.b.b_3
                        Log.w(com.facebook.internal.instrument.crashreport.b.c_3, "Already enabled!")
                    } else {
                        // The new handler keeps the previous default handler, which may be null,
                        // and replaces it as the process-wide default.
                        val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
                            Thread.getDefaultUncaughtExceptionHandler()
                        val crashHandler =
                            com.facebook.internal.instrument.crashreport.b(defaultUncaughtExceptionHandler)
                        com.facebook.internal.instrument.crashreport.b.d_3 = crashHandler
                        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                    }
                }
                    s.a
                    if (s.c(s.b.CrashShield)) {
                        com.facebook.internal.instrument.b.a = true
                        if (p.c() && !s0.C()) {
                            val reportDir = com.facebook.internal.instrument.e.b()
                            // A null directory or a null listFiles result both become an empty
                            // array, so the loop simply does nothing.
                            val files: Array<File> = if (reportDir == null) {
                                arrayOf()
                            } else {
                                reportDir.listFiles(x.d) ?: arrayOf()
                            }
                            val requests: MutableList<GraphRequest> = ArrayList<GraphRequest>()
                            for (reportFile in files) {
                                val instrumentData = com.facebook.internal.instrument.c.a.a(reportFile)
                                // Only reports whose c() is true are uploaded; a JSONException
                                // skips that single report and the loop goes on.
                                if (instrumentData.c()) {
                                    val json = JSONObject()
                                    try {
                                        json.put("crash_shield", instrumentData.toString())
                                        val requestCompanion = GraphRequest.j_2
                                        val args = arrayOfNulls<Any>(1)
                                        p.a_5
                                        args[0] = p.b()
                                        val format = String.format("%s/instruments", *Arrays.copyOf(args, 1))
                                        requests.add(
                                            requestCompanion.i(
                                                null,
                                                format,
                                                json,
                                                com.facebook.internal.instrument.a(instrumentData, 0)
                                            )
                                        )
                                    } catch (ignored: JSONException) {
                                    }
                                }
                            }
                            // All requests go out as one batch, and none is sent when no report
                            // qualified.
                            if (!requests.isEmpty()) {
                                val batch = t(requests)
                                GraphRequest.j_2.d(batch)
                            }
                        }
                        com.facebook.internal.instrument.crashshield.a.a
                        // The crashshield flag is set whenever the CrashShield feature check
                        // passes, even when the upload step is skipped.
                        com.facebook.internal.instrument.crashshield.a.c_3 = true
                    }
                    s.a
                    s.c(s.b.ThreadCheck)
                    }
            }
        }
    }

    override fun d(o1: com.google.android.exoplayer2.analytics.b, k2: com.google.android.exoplayer2.util.k) {
    }

}
