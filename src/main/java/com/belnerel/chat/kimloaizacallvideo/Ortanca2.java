/*
 * Rings the device's default ringtone while an incoming-call screen is shown. Accepting opens a
 * screen chosen by the int "id" extra, and denying returns to MainActivity; the ringtone is
 * stopped whenever the screen is left.
 */
package com.belnerel.chat.kimloaizacallvideo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Ortanca2 extends AppCompatActivity  {
    Ringtone defaultRingtone;
    public MediaPlayer player;
    int id;







    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ortanca2);
        Intent i = getIntent();
         // A missing extra reads as 0, which matches neither branch in acceptCallEvent.
         id = i.getIntExtra("id",0);
        Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
        defaultRingtone = RingtoneManager.getRingtone(this, ringtoneUri);
        defaultRingtone.play();

    }

    public void acceptCallEvent(View view){
// id 1 opens Arayis and id 2 opens Videos; any other value leaves this screen open and the
// ringtone playing.
if (id == 1){
    Intent i = new Intent(getApplicationContext(), Arayis.class);
    startActivity(i);

    defaultRingtone.stop();
    finish();

}else{
    if (id ==2){
        Intent i = new Intent(getApplicationContext(), Videos.class);
        startActivity(i);
        defaultRingtone.stop();
        finish();

    }
}
    }

    public void denyCall(View view){
    Intent i = new Intent(getApplicationContext(), MainActivity.class);

    startActivity(i);
    defaultRingtone.stop();
        finish();
}

   /**
    * Stops the ringtone whenever the screen stops being visible, for example when the user
    * switches away without answering.
    */
   @Override
    protected void onStop() {
        super.onStop();
       defaultRingtone.stop();
    }

}
