/*
 * AppsFlyerLVL: a stand-in for AppsFlyer's License Verification Library (com.appsflyer:lvl), which is
 * not served. The AppsFlyer SDK implements its result listener and calls checkLicense; on a device the
 * library asks Google Play's licensing service, which this host does not have, so the check answers
 * with a failure, as the library does when that service cannot be reached.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Google Play licensing service not available"));
    }
}
