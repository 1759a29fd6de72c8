// Stand-in for Google's User Messaging Platform (consent) SDK, which no reachable registry serves.
// It answers as where no consent is required, so ads may be requested.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public boolean canRequestAds() {
                return true;
            }
        };
    }
}
