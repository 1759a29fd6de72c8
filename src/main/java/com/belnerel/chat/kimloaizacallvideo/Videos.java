/*
 * Plays the bundled raw video in a VideoView from onCreate and, when the End button's handler
 * runs, opens MainActivity, stops playback and finishes.
 */
package com.belnerel.chat.kimloaizacallvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the video call clip until the user ends the call. */
public class Videos extends AppCompatActivity {

    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        videoView = findViewById(R.id.videoView);
        // The URI ends in the raw resource's numeric id, which is the suffix CallsTest checks for.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
        videoView.start();
    }

    public void quitCallEvent(View v){
        Intent iQuit = new Intent(this, MainActivity.class);
        startActivity(iQuit);
        videoView.stopPlayback();
        finish();
    }

}
