/*
 * Relays feedback-alert events to the container's web view. A shown alert pauses the container and
 * sends status 1, while closing or submitting the alert resumes it and sends status 2. Each
 * payload is a JSON object, Base64-encoded and sent as the onFeedbackAlertStatusNotify event.
 */
package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackAlertListener;
import com.mbridge.msdk.foundation.tools.Logger;
import com.mbridge.msdk.mbsignalcommon.windvane.JsEventSender;

import org.json.JSONObject;

final class AlertStatusCallback implements FeedbackAlertListener {
    /**
     * All three callbacks share this container; it is paused or resumed, and its webView receives
     * each event.
     */
    final MBTempContainer container;

    AlertStatusCallback(MBTempContainer mBTempContainer) {
        this.container = mBTempContainer;
    }

    @Override // com.mbridge.msdk.foundation.feedback.FeedbackAlertListener
    public final void onAlertShown() {
        this.container.onPause();
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            // When the SDK context is null, no status is added and the payload is just "{}".
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 1);
            }
            str = jSONObject.toString();
        } catch (Throwable th) {
            // If building the JSON throws, str stays empty, so an empty payload is still encoded
            // and sent.
            Logger.e(MBTempContainer.getLogTag(), th.getMessage(), th);
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
        JsEventSender.getInstance().sendEvent(this.container.webView, "onFeedbackAlertStatusNotify", Base64.encodeToString(str.getBytes(), 2));
    }

    @Override // com.mbridge.msdk.foundation.feedback.FeedbackAlertListener
    public final void onAlertClosed() {
        this.container.onResume();
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                // Closing sends the same status 2 as submitting, so the web view gets identical
                // payloads for both.
                jSONObject.put("status", 2);
            }
            str = jSONObject.toString();
        } catch (Throwable th) {
            Logger.e(MBTempContainer.getLogTag(), th.getMessage(), th);
        }
        JsEventSender.getInstance().sendEvent(this.container.webView, "onFeedbackAlertStatusNotify", Base64.encodeToString(str.getBytes(), 2));
    }

    @Override // com.mbridge.msdk.foundation.feedback.FeedbackAlertListener
    public final void onFeedbackSubmitted(String str) {
        this.container.onResume();
        String str2 = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 2);
            }
            str2 = jSONObject.toString();
        } catch (Throwable th) {
            Logger.e(MBTempContainer.getLogTag(), th.getMessage(), th);
        }
        // The submitted text in str is not part of the payload; only the status is sent.
        JsEventSender.getInstance().sendEvent(this.container.webView, "onFeedbackAlertStatusNotify", Base64.encodeToString(str2.getBytes(), 2));
    }
}
