package com.belnerel.chat.kimloaizacallvideo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a looping ringtone with a running chronometer until the user quits; the player is released
 * in quitCallEvent, or in onDestroy when the screen is left another way.
 */
public class Arayis extends AppCompatActivity {

    public MediaPlayer player;
    public Chronometer chronometer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arayis);

        chronometer = findViewById(R.id.chronometer);
        chronometer.start();

        player = MediaPlayer.create(Arayis.this,R.raw.call);
        player.setLooping(true);
        player.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Stops the timer and sound, releases the player and closes this screen after starting
     * MainActivity, so the player must not be played again afterwards; the second release in
     * onDestroy does nothing.
     */
    public void quitCallEvent(View v){
        Intent iQuit = new Intent(this, MainActivity.class);
        startActivity(iQuit);
        chronometer.stop();
        if (player.isPlaying())
            player.stop();

        player.release();
        finish();
    }

}
