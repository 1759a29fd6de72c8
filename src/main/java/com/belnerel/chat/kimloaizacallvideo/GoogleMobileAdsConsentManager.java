package com.belnerel.chat.kimloaizacallvideo;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Tells whether the user's consent allows ad requests. */
public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Returns the one instance, created on the first call. */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Only the first call's context is used; later calls get the same instance and their
        // context is ignored.
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Asks the consent information each time, so a change in consent shows on the next call.
     */
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
