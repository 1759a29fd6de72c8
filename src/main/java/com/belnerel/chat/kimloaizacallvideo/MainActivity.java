/*
 * Main menu screen that requests camera and overlay permissions and starts loading one
 * interstitial ad into gecis when created. The call, video and chat buttons each show that ad if
 * it has loaded. They open their target screen after the ad is dismissed or fails to show, or at
 * once if no ad is loaded, passing id 1, 2 or 3. Each path that shows the ad sets gecis back to
 * null, and only onCreate loads one, so the ad appears at most once per screen instance. Other
 * buttons open the store listing and, when a front camera exists, open Ortanca2 for a result.
 */
package com.belnerel.chat.kimloaizacallvideo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    /**
     * Request code passed to startActivityForResult in launchSelfieCam; onActivityResult here does
     * not branch on it.
     */
    private static final int SELFIE_REQUEST = 0;

    /**
     * Null until the load callback succeeds and again after the ad is dismissed or fails to show;
     * the button handlers test it to choose between showing the ad and launching directly.
     */
    InterstitialAd gecis;
    /**
     * Request code attached to the permission request made in checkPermissions.
     */
    private final int REQUEST_ALL_PERMISSIONS = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // İzin kontrolü
        checkPermissions();

        // The listener is empty, so ad loading below starts without waiting for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Geçiş reklamını yükleyin
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: gecis stays null until onAdLoaded runs, so a tap before then
        // skips the ad and opens the screen at once.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        gecis = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // Clearing it on failure makes every button take the direct startActivity
                        // path.
                        gecis = null;
                    }
                });



    }


    /**
     * Opens Ortanca2 with id 1, behind the interstitial if one is loaded.
     */
    public void callBtnEvent(View v) {
        final Intent iCall = new Intent(this, Ortanca2.class);
        iCall.putExtra("id", 1);

        if (gecis != null) {

            // The callback must be set before show; both outcomes clear gecis so the same ad is
            // never shown twice, and both start the screen so the user always gets there.
            gecis.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    gecis = null;
                    startActivity(iCall);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    gecis = null;
                    startActivity(iCall);
                }
            });

            // show returns at once; the next screen starts later from the callback, not from this
            // method.
            gecis.show(MainActivity.this);

        } else {
            startActivity(iCall);
        }

    }

    /**
     * Same flow as callBtnEvent, but it sends id 2 to Ortanca2.
     */
    public void videoBtnEvent(View view) {
        final Intent iVideo = new Intent(this, Ortanca2.class);
        iVideo.putExtra("id", 2);

        if (gecis != null) {

            gecis.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    gecis = null;
                    startActivity(iVideo);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    gecis = null;
                    startActivity(iVideo);
                }
            });

            gecis.show(MainActivity.this);

        } else {
            startActivity(iVideo);
        }

    }

    /**
     * Same flow, but it opens Texting with id 3.
     */
    public void chatBtnEvent(View v) {
        final Intent iChat = new Intent(this, Texting.class);
        iChat.putExtra("id", 3);

        if (gecis != null) {

            gecis.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    gecis = null;
                    startActivity(iChat);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    gecis = null;
                    startActivity(iChat);
                }
            });

            gecis.show(MainActivity.this);

        } else {
            startActivity(iChat);
        }


    }

    public void rateBtn(View v) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.belnerel.chat.kimloaizacallvideo");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY drops the store page from the stack once the user leaves it; MULTIPLE_TASK
        // with NEW_DOCUMENT opens it as its own task in recents.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        startActivity(myAppLinkToMarket);
    }

    /**
     * Does nothing when no front camera is found; when one is, it starts Ortanca2 without an id
     * extra.
     */
    public void launchSelfieCam(View v) {
        int cameraId = getFrontCameraId();

        Log.i(TAG, "Camera ID: " + cameraId);

        if (cameraId != -1) {
            Intent intent = new Intent();
            intent.setClass(this, Ortanca2.class);
            startActivityForResult(intent, SELFIE_REQUEST);
        }

    }

    /**
     * Scans camera indices in order, reusing one CameraInfo, and returns the first front-facing
     * index, or -1 if none is front-facing; e.g. back camera at 0 and front at 1 returns 1, and
     * zero cameras returns -1.
     */
    int getFrontCameraId() {
        Camera.CameraInfo ci = new Camera.CameraInfo();

        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }

        return -1; // bulunamadı
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * If either permission is missing, both names are requested together; e.g. camera granted but
     * overlay not still puts CAMERA in the request, and when both are granted no dialog appears.
     */
    public void checkPermissions() {
        int permissionCamera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);

        int permissionDrawOverApps = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SYSTEM_ALERT_WINDOW);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if ((permissionCamera != PackageManager.PERMISSION_GRANTED) ||
                (permissionDrawOverApps != PackageManager.PERMISSION_GRANTED)
        ) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            listPermissionsNeeded.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ALL_PERMISSIONS);
        }

    }

}
