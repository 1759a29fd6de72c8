// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
