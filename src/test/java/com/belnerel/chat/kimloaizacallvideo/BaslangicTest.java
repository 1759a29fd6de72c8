/*
 * Robolectric tests of the splash screen, Baslangic. The first test resolves the launcher activity
 * from the manifest and checks the countdown text second by second by advancing the main looper's
 * clock. It then reads the AppOpenAdManager log to confirm that the app-open ad loaded, showed,
 * was dismissed and loaded again before MainActivity was started. The second test leaves the
 * splash two seconds in and checks that nothing else starts and no ad is shown.
 */
package com.belnerel.chat.kimloaizacallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaslangicTest {

    @Test
    public void splashCountsDownShowsTheAppOpenAdThenOpensTheMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Going through the package's launch intent also checks that the manifest makes this
        // screen the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        TextView timer = splash.findViewById(R.id.timer);

        // Each pass checks the text before advancing one second, so the label must read 5 down to
        // 1 and then Done after the fifth advance.
        for (int second = 5; second >= 1; second--) {
            assertEquals("App is done loading in: " + second, timer.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals("Done.", timer.getText().toString());
        List<String> adLog = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            adLog.add(item.msg);
        }
        // The trailing onAdLoaded shows that a fresh ad is requested once the shown one is
        // dismissed.
        assertEquals(Arrays.asList("onAdLoaded.", "Will show ad.", "onAdShowedFullScreenContent.",
                "onAdDismissedFullScreenContent.", "onAdLoaded."), adLog);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashEarlyStopsTheCountdown() {
        ActivityController<Baslangic> splash = Robolectric.buildActivity(Baslangic.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.pause().stop().destroy();
        // Idling five seconds after destroy covers the rest of the countdown, so a timer still
        // posted would start MainActivity or show the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .noneMatch(item -> item.msg.equals("Will show ad.")));
    }
}
