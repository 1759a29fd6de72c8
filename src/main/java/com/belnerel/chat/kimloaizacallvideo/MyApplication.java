package com.belnerel.chat.kimloaizacallvideo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Application class that initializes, loads and show ads when activities change states. */
public class MyApplication extends Application
    implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  /**
   * Activity the ad is shown over. It changes only while no ad is showing, so the ad's own
   * activity never replaces it.
   */
  private Activity currentActivity;
  private AppOpenAdManager appOpenAdManager;
  private static final String TAG = "MyApplication";

  @Override
  public void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);
    // Observing the process lifecycle makes onStart fire once per move to the foreground, not once
    // per activity start.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    appOpenAdManager = new AppOpenAdManager();
  }

  /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
    // Show the ad (if available) when the app moves to foreground.
    appOpenAdManager.showAdIfAvailable(currentActivity);
  }

  /** ActivityLifecycleCallback methods. */
  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    // While an ad is showing, the started activity is the ad's own, so it is not recorded as the
    // target for later shows or loads.
    if (!appOpenAdManager.isShowingAd) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {}

  @Override
  public void onActivityStopped(@NonNull Activity activity) {}

  @Override
  public void onActivityPaused(@NonNull Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(
      @NonNull Activity activity, @NonNull Bundle savedInstanceState) {}

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {}

  /**
   * Interface definition for a callback to be invoked when an app open ad is complete.
   */
  public interface OnShowAdCompleteListener {
    void onShowAdComplete();
  }

  /** Load an ad. */
  public void loadAd(Activity activity) {
    appOpenAdManager.loadAd(activity);
  }

  /** Shows ad with the option of using a listener. */
  public void showAdIfAvailable(@NonNull Activity activity,
                                @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
    appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
  }

  /** Inner class that loads and shows app open ads. */
  private class AppOpenAdManager {

    private static final String LOG_TAG = "AppOpenAdManager";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private long loadTime = 0;

    private final GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /** Constructor. */
    public AppOpenAdManager() {
      this.googleMobileAdsConsentManager =
          GoogleMobileAdsConsentManager.getInstance(MyApplication.this.getApplicationContext());
    }

    /**
     * Load an ad.
     *
     */
    private void loadAd(Context context) {
      // Do not load ad if there is an unused ad or one is already loading.
      if (isLoadingAd || isAdAvailable()) {
        return;
      }

      // Set before the asynchronous load so repeat calls return early. Both callbacks clear it, so
      // a failed load can be tried again later.
      isLoadingAd = true;
      AdRequest request = new AdRequest.Builder().build();
      AppOpenAd.load(
          context, AD_UNIT_ID, request,
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                // Epoch milliseconds. isAdAvailable compares against this to treat ads older than
                // four hours as unusable.
                loadTime = (new Date()).getTime();

                Log.d(LOG_TAG, "onAdLoaded.");
              }

              @Override
              public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoadingAd = false;

                Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
              }
            });
    }

    /** Check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
      // While loadTime is still 0 the difference is the whole epoch time. appOpenAd is also null
      // then, so availability stays false.
      long dateDifference = (new Date()).getTime() - this.loadTime;
      long numMilliSecondsPerHour = 3600000;
      // Example: numHours 4 gives 3,600,000 × 4 = 14,400,000 ms. An ad loaded 14,400,001 ms ago
      // counts as expired.
      return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    private boolean isAdAvailable() {
      // An expired ad stays referenced but counts as unavailable, so the next loadAd call replaces
      // it.
      return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Shows the ad if one isn't already showing. */
    private void showAdIfAvailable(@NonNull final Activity activity) {
      showAdIfAvailable(
          activity,
          new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
              // Empty because the user will go back to the activity that shows the ad.
            }
          });
    }

    /** Shows the ad if one isn't already showing. */
    private void showAdIfAvailable(
        @NonNull final Activity activity,
        @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
      // If the app open ad is already showing, do not show the ad again.
      if (isShowingAd) {
        Log.d(LOG_TAG, "The app open ad is already showing.");
        return;
      }

      // If the app open ad is not available yet, invoke the callback then load the ad.
      if (!isAdAvailable()) {
        Log.d(LOG_TAG, "The app open ad is not ready yet.");
        // The listener runs before any load is attempted, so callers carry on at once instead of
        // waiting for an ad.
        onShowAdCompleteListener.onShowAdComplete();
        // Loads only when consent allows ad requests. Otherwise nothing is loaded, and later calls
        // keep reporting no ad.
        if (googleMobileAdsConsentManager.canRequestAds()) {
          loadAd(currentActivity);
        }
        return;
      }

      Log.d(LOG_TAG, "Will show ad.");

      appOpenAd.setFullScreenContentCallback(
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Called when fullscreen content is dismissed.
              // Set the reference to null so isAdAvailable() returns false.
              appOpenAd = null;
              // Clearing the flag lets the next foreground event show an ad and lets
              // onActivityStarted record activities again.
              isShowingAd = false;

              Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
              onShowAdCompleteListener.onShowAdComplete();
              if (googleMobileAdsConsentManager.canRequestAds()) {
                // Preloads the next ad so one is ready for the following foreground event.
                loadAd(activity);
              }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
              // Called when fullscreen content failed to show.
              // Set the reference to null so isAdAvailable() returns false.
              appOpenAd = null;
              isShowingAd = false;

              Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
              onShowAdCompleteListener.onShowAdComplete();
              if (googleMobileAdsConsentManager.canRequestAds()) {
                loadAd(activity);
              }
            }

            @Override
            public void onAdShowedFullScreenContent() {
              // Called when fullscreen content is shown.
              Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
            }
          });
      // Set before show so that a foreground event arriving while the ad opens returns early
      // instead of showing it twice.
      isShowingAd = true;
      appOpenAd.show(activity);
    }
  }
}
