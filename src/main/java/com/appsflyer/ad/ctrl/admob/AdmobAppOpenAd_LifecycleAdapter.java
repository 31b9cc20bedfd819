/*
 * Routes process lifecycle events to an AdmobAppOpenAd: ON_START calls onStart and ON_STOP calls
 * onAppBackgrounded, while every other event and every onAny pass does nothing. When a
 * MethodCallsLogger is supplied, each method runs only if the logger approves the call, which
 * stops the same method running twice within one dispatch.
 */
package com.appsflyer.ad.ctrl.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdmobAppOpenAd_LifecycleAdapter implements GeneratedAdapter {

    final AdmobAppOpenAd mReceiver;

    AdmobAppOpenAd_LifecycleAdapter(AdmobAppOpenAd receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Neither target method listens for every event, so the onAny pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1)) {
                mReceiver.onAppBackgrounded();
            }
            return;
        }
    }
}
