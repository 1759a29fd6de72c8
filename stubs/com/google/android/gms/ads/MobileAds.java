// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Empty here; the SDK starts initializing.
     */
    public static void initialize(Context context) {
    }

    /** Initialization has nothing to wait for here, so the listener is called back at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
