/*
 * Robolectric tests of the incoming call screen Ortanca2 and the two call screens, Arayis and
 * Videos. Ortanca2 is launched with an int id extra. With 1, Accept leads to Arayis, and with 2 it
 * leads to Videos. With any other id, Accept starts nothing and the ringtone keeps playing. Deny
 * and End return to MainActivity and finish the screen, and leaving a screen through its lifecycle
 * stops or releases its sound. The @Before method gives Robolectric what these screens need in
 * order to play sound at all.
 */
package com.belnerel.chat.kimloaizacallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Chronometer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /** The device's state: media it can play, a default ringtone and the ring volume up. */
    @Before
    public void setUpDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs a media info provider to prepare a data source; this one reports
        // every source as 60 seconds long and ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The default ringtone points at the app's own raw call sound, so Ortanca2 has a ringtone
        // it can play.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.call));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    /**
     * Builds Ortanca2 through the full create-start-resume setup with the given id extra, which is
     * what selects where Accept leads.
     */
    private ActivityController<Ortanca2> ring(int id) {
        Intent call = new Intent(RuntimeEnvironment.getApplication(), Ortanca2.class).putExtra("id", id);
        return Robolectric.buildActivity(Ortanca2.class, call).setup();
    }

    /**
     * Returns the class name of the next activity the screen started, or null if it started none.
     * Each call takes that intent off the shadow's queue.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void acceptingAVoiceCallStopsRingingAndOpensTheCall() {
        Ortanca2 incoming = ring(1).get();
        assertTrue(incoming.defaultRingtone.isPlaying());
        MainActivityTest.tap(incoming, "Accept");
        assertEquals(Arayis.class.getName(), nextScreen(incoming));
        assertFalse(incoming.defaultRingtone.isPlaying());
    }

    @Test
    public void acceptOpensTheVideoCallForId2AndNothingForOtherIds() {
        Ortanca2 video = ring(2).get();
        MainActivityTest.tap(video, "Accept");
        assertEquals(Videos.class.getName(), nextScreen(video));

        Ortanca2 other = ring(0).get();
        MainActivityTest.tap(other, "Accept");
        assertNull(nextScreen(other));
        assertTrue(other.defaultRingtone.isPlaying());
    }

    @Test
    public void denyGoesBackToTheMenuAndLeavingStopsTheRingtone() {
        Ortanca2 denied = ring(1).get();
        MainActivityTest.tap(denied, "Deny");
        assertEquals(MainActivity.class.getName(), nextScreen(denied));
        assertTrue(denied.isFinishing());

        ActivityController<Ortanca2> left = ring(0);
        // Pausing and stopping, with no destroy, is already enough to stop the ringtone.
        left.pause().stop();
        assertFalse(left.get().defaultRingtone.isPlaying());
    }

    @Test
    public void voiceCallRunsTheClockAndLoopsTheSoundUntilEnded() {
        Arayis call = Robolectric.buildActivity(Arayis.class).setup().get();
        Chronometer clock = call.findViewById(R.id.chronometer);
        // The device shows the window; Robolectric leaves its visibility at GONE.
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Two seconds on the main looper's clock let the chronometer tick past 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String running = clock.getText().toString();
        assertNotEquals("00:00", running);
        assertTrue(call.player.isPlaying());
        assertTrue(call.player.isLooping());

        MainActivityTest.tap(call, "End");
        // After End, another two seconds must leave the text unchanged, which proves the
        // chronometer stopped ticking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(running, clock.getText().toString());
        // ShadowMediaPlayer enters END after release(), so this shows the player was released and
        // not only stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.player).getState());
        assertEquals(MainActivity.class.getName(), nextScreen(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void leavingTheVoiceCallReleasesTheSound() {
        ActivityController<Arayis> call = Robolectric.buildActivity(Arayis.class).setup();
        call.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.get().player).getState());
    }

    @Test
    public void videoCallPlaysTheClipUntilEnded() {
        Videos call = Robolectric.buildActivity(Videos.class).setup().get();
        ShadowVideoView video = shadowOf(call.videoView);
        // The clip is found by the raw resource id at the end of its URI.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.video));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        MainActivityTest.tap(call, "End");
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertEquals(MainActivity.class.getName(), nextScreen(call));
        assertTrue(call.isFinishing());
    }
}
