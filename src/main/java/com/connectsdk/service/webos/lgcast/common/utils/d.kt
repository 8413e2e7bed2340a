/*
 * Runs one of ten task bodies, picked by the code a_5 given to the constructor; most of them call
 * into com.facebook classes. The companion holds one shared instance for each code from 0 to 9, so
 * callers can post the same Runnable again without allocating. Cases 2, 3, 4, 6, 7 and 8 share one
 * guard pattern. The body runs only when a.b on the case's class returns false, and any Throwable
 * it raises goes to a.a with that class instead of leaving run(). Codes outside 0 to 8 fall to the
 * else branch.
 */
package com.connectsdk.service.webos.lgcast.common.utils

import android.app.ActivityManager
import android.content.Context
import com.facebook.appevents.f
import com.facebook.appevents.g
import com.facebook.appevents.i
import com.facebook.appevents.l
import com.facebook.internal.instrument.crashshield.a
import com.facebook.internal.t
import com.facebook.internal.u
import com.facebook.internal.v
import com.facebook.p
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred SDK tasks, chosen by [a_5].
 */
class d(@JvmField val a_5: Int) : Runnable {

    override fun run() {
        when (a_5) {
            // Codes 0 and 1 call the named static method directly, with no guard.
            0 -> Logger.b()
            1 -> com.facebook.appevents.b.a()
            2 -> {
                if (!a.b(com.facebook.appevents.e::class.java)) {
                    try {
                        // e.d_3 is cleared first. Then e.d(l.TIMER) is called unless i.c_3.b()
                        // returns EXPLICIT_ONLY, so the field is cleared even when the call is
                        // skipped.
                        com.facebook.appevents.e.d_3 = null
                        if (i.c_3.b() != g.b.EXPLICIT_ONLY) {
                            com.facebook.appevents.e.d(l.TIMER)
                        }
                    } catch (error: Throwable) {
                        a.a(error, com.facebook.appevents.e::class.java)
                    }
                }
            }
            3 -> {
                if (!a.b(com.facebook.appevents.e::class.java)) {
                    try {
                        // The current e.b goes to f.a before it is replaced by a new whisperlink
                        // f(1), so f.a gets the old value.
                        f.a(com.facebook.appevents.e.b)
                        com.facebook.appevents.e.b = com.amazon.whisperlink.services.f(1)
                    } catch (error: Throwable) {
                        a.a(error, com.facebook.appevents.e::class.java)
                    }
                }
            }
            4 -> {
                if (!a.b(com.facebook.appevents.aam.a::class.java)) {
                    try {
                        val context: Context = p.a()
                        val identifiers = com.facebook.internal.b.f.b(context)
                        // The whole block is skipped when identifiers is non-null with e set.
                        // Otherwise it ends by setting aam.a.b to true.
                        if (!(identifiers != null && identifiers.e)) {
                            val manager = com.facebook.appevents.aam.a.a
                            if (!a.b(manager)) {
                                try {
                                    // Guarded separately on the manager object, so a failure here
                                    // goes to a.a with manager and still lets aam.a.b become true
                                    // below.
                                    val settings: u? = v.f(p.b(), false)
                                    if (settings != null) {
                                        val m = settings.m
                                        if (m != null) {
                                            val rules = com.facebook.appevents.aam.c.d
                                            // The set from c.a() is cleared before m is parsed.
                                            // Malformed JSON is swallowed, which leaves the set
                                            // empty rather than keeping its old entries.
                                            try {
                                                (com.facebook.appevents.aam.c.a() as CopyOnWriteArraySet<*>).clear()
                                                rules.a(JSONObject(m))
                                            } catch (ignored: JSONException) {
                                            }
                                        }
                                    }
                                } catch (error: Throwable) {
                                    a.a(error, manager)
                                }
                            }
                            // Set even when settings or m is null, or when the inner guard skipped
                            // the work.
                            com.facebook.appevents.aam.a.b = true
                        }
                    } catch (error: Throwable) {
                        a.a(error, com.facebook.appevents.aam.a::class.java)
                    }
                }
            }
            5 -> {
                // Code 5 has no outer guard. Purchases found with c.h are reported with false,
                // then subscriptions with true. If the guarded lookup is skipped or throws, list
                // stays null and c.a is still called with it.
                var list: ArrayList<String>? = null
                val context: Context = p.a()
                val purchases = com.facebook.appevents.iap.f.f(context, com.facebook.appevents.iap.c.h)
                com.facebook.appevents.iap.c.a(context, purchases, false)
                val h: Any? = com.facebook.appevents.iap.c.h
                if (!a.b(com.facebook.appevents.iap.f::class.java)) {
                    try {
                        val manager = com.facebook.appevents.iap.f.a_5
                        list = manager.a(manager.e(context, h, "subs"))
                    } catch (error: Throwable) {
                        a.a(error, com.facebook.appevents.iap.f::class.java)
                    }
                }
                com.facebook.appevents.iap.c.a(context, list, true)
            }
            6 -> {
                if (!a.b(com.facebook.appevents.iap.d::class.java)) {
                    try {
                        com.facebook.appevents.iap.d.a_5.a()
                    } catch (error: Throwable) {
                        a.a(error, com.facebook.appevents.iap.d::class.java)
                    }
                }
            }
            7 -> {
                if (!a.b(com.facebook.appevents.ml.c::class.java)) {
                    try {
                        // Two nested guards: the outer one on ml.c and the inner one on
                        // integrity.a, each passing errors to a.a with its own class.
                        if (!a.b(com.facebook.appevents.integrity.a::class.java)) {
                            try {
                                // b_3 is set before the t.b lookup, so it stays true even if the
                                // lookup throws.
                                com.facebook.appevents.integrity.a.b_3 = true
                                com.facebook.appevents.integrity.a.c_3 = t.b("FBSDKFeatureIntegritySample", p.b(), false)
                            } catch (error: Throwable) {
                                a.a(error, com.facebook.appevents.integrity.a::class.java)
                            }
                        }
                    } catch (error: Throwable) {
                        a.a(error, com.facebook.appevents.ml.c::class.java)
                    }
                }
            }
            8 -> {
                if (!a.b(com.facebook.internal.instrument.anrreport.a::class.java)) {
                    // Catch order matters here. Any Exception, including a failed cast to
                    // ActivityManager, is dropped silently, so only Errors and other non-Exception
                    // Throwables reach a.a.
                    try {
                        val systemService = p.a().getSystemService(
                            "activity"
                        )
                        com.facebook.internal.instrument.anrreport.a.a(systemService as ActivityManager)
                    } catch (ignored: Exception) {
                    } catch (error: Throwable) {
                        a.a(error, com.facebook.internal.instrument.anrreport.a::class.java)
                    }
                }
            }
            else -> {
                // only reads the receiver's static field
                AlarmManagerSchedulerBroadcastReceiver.a_5
            }
        }
    }

    companion object {
        /**
         * Shared instances by code: b_3 is 0, c_3 is 1, d_3 is 2, e_3 is 3, f_3 is 4, g_3 is 5, h
         * is 6, i_2 is 7, j is 8 and k is 9. The last one runs the else branch.
         */
        @JvmField
        val b_3 = d(0)

        @JvmField
        val c_3 = d(1)

        @JvmField
        val d_3 = d(2)

        @JvmField
        val e_3 = d(3)

        @JvmField
        val f_3 = d(4)

        @JvmField
        val g_3 = d(5)

        @JvmField
        val h = d(6)

        @JvmField
        val i_2 = d(7)

        @JvmField
        val j = d(8)

        @JvmField
        val k = d(9)
    }
}
