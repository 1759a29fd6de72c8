/*
 * Checks that an app-open ad is shown when the app comes back to the foreground. The menu is
 * started and idled so the first app-open ad loads, and then it is stopped and restarted.
 * ShadowLog is cleared in between, so only the messages logged on return are compared. Those
 * messages end with a reload after the ad is dismissed.
 */
package com.belnerel.chat.kimloaizacallvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void returningToTheForegroundShowsTheLoadedAppOpenAd() {
        // What the device does before the app starts: create lifecycle-process's provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.belnerel.chat.kimloaizacallvideo.lifecycle-process");
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        menu.pause().stop();
        // ProcessLifecycleOwner reports the process as stopped only after a short delay, so idling
        // a second lets it record the app as in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        menu.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> adLog = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            adLog.add(item.msg);
        }
        assertEquals(Arrays.asList("Will show ad.", "onAdShowedFullScreenContent.",
                "onAdDismissedFullScreenContent.", "onAdLoaded."), adLog);
    }
}
