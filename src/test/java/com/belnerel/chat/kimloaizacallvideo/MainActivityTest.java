/*
 * Robolectric tests of the menu, MainActivity. openMenu grants CAMERA and SYSTEM_ALERT_WINDOW,
 * then idles the main looper so the interstitial loaded at start is delivered into gecis. tap
 * finds a button by its text and clicks it, and the other test classes reuse it. The tests check
 * when the menu requests permissions and that each call or chat button opens its screen with its
 * id on both the first and second tap. They also check the store intent behind Rate, and that
 * Selfie starts Ortanca2 only once a front camera exists.
 */
package com.belnerel.chat.kimloaizacallvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] PERMISSIONS =
            {Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW};

    /** Opens the menu with both permissions granted and its interstitial loaded. */
    private MainActivity openMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the ad load callback posted to the main looper; without it gecis would still
        // be null.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    static void tap(Activity activity, String buttonText) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text ignoring case and as a substring, and the first match
        // is the one clicked, so a label that another view contains earlier in the tree would be
        // hit instead.
        activity.getWindow().getDecorView().findViewsWithText(found, buttonText, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void menuAsksForCameraAndOverlayOnlyWhenOneIsMissing() {
        // Only CAMERA is granted, so the overlay permission is missing and both are requested
        // together, in this order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(PERMISSIONS, shadowOf(asking).getLastRequestedPermission().requestedPermissions);

        assertNull(shadowOf(openMenu()).getLastRequestedPermission());
    }

    private void assertOpensAfterTheInterstitial(String buttonText, Class<?> screen, int id) {
        MainActivity menu = openMenu();
        assertNotNull(menu.gecis);
        // The first tap uses up the interstitial and leaves gecis null. The second tap runs with
        // gecis already null and must still open the same screen with the same id.
        for (int tapCount = 0; tapCount < 2; tapCount++) {
            tap(menu, buttonText);
            assertNull(menu.gecis);
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            assertEquals(id, opened.getIntExtra("id", 0));
        }
    }

    @Test
    public void voiceCallShowsTheInterstitialOnceThenOpensTheIncomingCall() {
        assertOpensAfterTheInterstitial("Voice call", Ortanca2.class, 1);
    }

    @Test
    public void videoCallShowsTheInterstitialOnceThenOpensTheIncomingCall() {
        assertOpensAfterTheInterstitial("Video call", Ortanca2.class, 2);
    }

    @Test
    public void chatShowsTheInterstitialOnceThenOpensTheChat() {
        assertOpensAfterTheInterstitial("Chat", Texting.class, 3);
    }

    @Test
    public void rateOpensTheStorePageInItsOwnTask() {
        MainActivity menu = openMenu();
        tap(menu, "Rate");
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belnerel.chat.kimloaizacallvideo",
                store.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        // Masking with the three flags checks that all of them are set while ignoring any other
        // flags on the intent.
        assertEquals(flags, store.getFlags() & flags);
    }

    @Test
    public void selfieOpensTheIncomingCallForAResultOnlyWithAFrontCamera() {
        MainActivity menu = openMenu();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // With only a back camera at index 0, Selfie must start nothing.
        ShadowCamera.addCameraInfo(0, back);
        tap(menu, "Selfie");
        assertNull(shadowOf(menu).getNextStartedActivity());

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        tap(menu, "Selfie");
        ShadowActivity.IntentForResult selfie = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Ortanca2.class.getName(), selfie.intent.getComponent().getClassName());
        // The result request code the menu uses for this screen is 0.
        assertEquals(0, selfie.requestCode);
    }
}
