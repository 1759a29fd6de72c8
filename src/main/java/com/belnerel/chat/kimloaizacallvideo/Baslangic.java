/*
 * Shows a five-second countdown on a splash screen while the mobile ads SDK starts and the
 * application object begins loading an ad. When the countdown ends, it asks MyApplication to show
 * that ad if one is available and opens MainActivity once the completion listener fires. The timer
 * is created in onCreate and cancelled in onDestroy, so its callbacks stop with the screen.
 */
package com.belnerel.chat.kimloaizacallvideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class Baslangic extends AppCompatActivity {

    private static final String TAG = "Baslangic";

    // Milisaniye cinsinden sayaç süresi.
    private static final long COUNTER_TIME_MILLISECONDS =5000;

    /**
     * Written by the timer callbacks (whole seconds left, then 0 at the end); nothing in this
     * class reads it back.
     */
    private long secondsRemaining;

    private CountDownTimer countDownTimer;

    // Mobil reklamların yalnızca bir kez başlatılmasını sağlamak için kullanılır.
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baslangic);

        createTimer(COUNTER_TIME_MILLISECONDS);

        //Google Mobil Reklamları Başlatın.
        initializeMobileAdsSdk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is always assigned in onCreate, so it is non-null here; cancelling keeps
        // a pending onTick or onFinish from touching views of a destroyed screen or launching the
        // ad flow.
        countDownTimer.cancel();
    }

    /**
     * Geçen süreyi gösteren bir sayaç oluşturun.
     *
     * @param milisaniye sayaç süresindeki milisaniye sayısı
     */
    private void createTimer(long milisaniye) {
        final TextView counterTextView = findViewById(R.id.timer);

        countDownTimer =
                new CountDownTimer(milisaniye, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Geri sayıma kapanmadan kalan gerçek saniyeleri depolayın.

                        secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                        // toSeconds truncates, so the +1 rounds up: with 4,998 ms left it gives 4
                        // + 1 = 5, and the last tick, under one second left, still shows 1 rather
                        // than 0.
                        counterTextView.setText("App is done loading in: " + secondsRemaining);
                    }

                    @Override
                    public void onFinish() {
                        //Geri sayımdan gerçek saniye sıfırlayın.

                        secondsRemaining = 0;

                        counterTextView.setText("Done.");


                        // The cast needs MyApplication to be the app's Application class; any
                        // other class throws ClassCastException here.
                        MyApplication application = (MyApplication) getApplication();


                        //Sayaç bittiğinde varsa reklamı gösterin.
                        application.showAdIfAvailable(
                                Baslangic.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    // MainActivity opens only when this listener runs;
                                    // startMainActivity does not finish this screen, so it stays
                                    // below MainActivity in the back stack.
                                    @Override
                                    public void onShowAdComplete() {

                                        // Ana etkinliği başlatın.
                                        startMainActivity();
                                    }
                                });
                    }
                };
        countDownTimer.start();
    }

    // Google Mobil Reklamları Başlatın.
    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the first call sees false and continues while later
        // calls return early; the flag is per instance, so a recreated activity starts again with
        // false.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this);

        MyApplication myApplication = (MyApplication) getApplication();

        // Loading starts right after initialize, so the ad has the countdown's five seconds to
        // arrive before onFinish asks for it.
        myApplication.loadAd(this);
    }

    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
