// Stand-in for Google's User Messaging Platform (consent) SDK, which no reachable registry serves.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
