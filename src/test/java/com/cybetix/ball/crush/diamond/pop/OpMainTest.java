/*
 * Runs the app under Robolectric and checks how OpMain loads, shows and reloads its interstitial
 * and rewarded video ads. Each test starts the manifest's launcher activity, then drains the main
 * looper with idle() to deliver the ad callbacks, which the ad classes post there; nothing arrives
 * before idle. The network is switched through the shadow ConnectivityManager, because a load
 * succeeds only while an active network is connected. Private OpMain state is read by reflection
 * from the current getOpMain() instance.
 */
package com.cybetix.ball.crush.diamond.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OpMainTest {
    private ConnectivityManager network;
    /**
     * The active network present at setup, kept so online(true) can restore it after it has been
     * cleared.
     */
    private NetworkInfo connected;
    private ActivityController<? extends Activity> app;

    /** Launches the manifest's launcher activity, as Android does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume, so onCreate builds OpMain and onResume
        // reaches it before any test step.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void online(boolean online) {
        // A null active network fails the loads' connectivity check, and they report error code 2.
        shadowOf(network).setActiveNetworkInfo(online ? connected : null);
    }

    /** Launches the app offline, so that every load fails, then goes online. */
    private OpMain launchWithNothingLoaded() throws Exception {
        // Launch posts its loads, but they run only at the next idle, so that idle must happen
        // while offline; going online afterwards leaves both ads unloaded while later loads can
        // succeed.
        online(false);
        app = launch();
        idle();
        online(true);
        return OpMain.getOpMain();
    }

    private static Object field(String name) throws Exception {
        Field field = OpMain.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(OpMain.getOpMain());
    }

    private MainActivity activity() {
        return (MainActivity) app.get();
    }

    /** The retry budget is static and Robolectric keeps it from test to test; a new process starts at 5. */
    @Before
    public void freshProcess() {
        OpMain.indexcount5 = 5;
        network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        connected = network.getActiveNetworkInfo();
    }

    @Test
    public void startCreatesOpMainAndLoadsBothAds() throws Exception {
        app = launch();
        assertSame(activity(), OpMain.getOpMain().mActivity);
        assertSame(activity(), field("mMyADListener"));
        idle();
        assertTrue(OpMain.getOpMain().isrewardad());
        assertTrue(((InterstitialAd) field("mInterstitialAd")).isLoaded());
    }

    @Test
    public void interstitialShowsAndTheNextLoadsAfterClose() throws Exception {
        app = launch();
        idle();
        InterstitialAd interstitial = (InterstitialAd) field("mInterstitialAd");
        OpMain.getOpMain().ShowInterstitialAd();
        // show() clears the loaded flag at once; the close callback runs only at the next idle,
        // and the next load completes in that same idle.
        assertFalse(interstitial.isLoaded());
        idle();
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void readinessChecksReloadWhenNoneIsReady() throws Exception {
        OpMain opMain = launchWithNothingLoaded();
        assertFalse(opMain.isrewardad());
        assertFalse(opMain.isrewardadNow());
        // The offline failures have spent the budget down to 0 (see the retry test), so this 5
        // shows the readiness checks restored it.
        assertEquals(5, OpMain.indexcount5);
        idle();
        assertTrue(opMain.isrewardad());
        assertTrue(opMain.GetIsADLoaded());
        assertTrue(opMain.isrewardadNow());
    }

    @Test
    public void playingCreditsTheRewardAndLoadsTheNextVideo() throws Exception {
        app = launch();
        idle();
        OpMain.getOpMain().PlayVideoAd();
        assertFalse(OpMain.getOpMain().isrewardad());
        idle();
        // The reward reaches MainActivity only once idle delivers onRewarded; before that the
        // count is still 0.
        assertEquals(1, activity().rewards);
        assertTrue(OpMain.getOpMain().isrewardad());
    }

    @Test
    public void failedLoadsAreRetriedFiveTimesThenStop() throws Exception {
        OpMain opMain = launchWithNothingLoaded();
        assertEquals(0, OpMain.indexcount5);
        idle();
        assertFalse(opMain.isrewardad());
    }

    @Test
    public void lifecycleHoldsTheRewardWhilePausedAndDropsItOnDestroy() throws Exception {
        app = launch();
        idle();
        OpMain.getOpMain().PlayVideoAd();
        app.pause();
        // Callbacks delivered while paused are held, so no reward is credited until resume.
        idle();
        assertEquals(0, activity().rewards);
        app.resume();
        idle();
        assertEquals(1, activity().rewards);
        app.pause().stop().destroy();
        assertFalse(OpMain.getOpMain().GetIsADLoaded());
        // After destroy the video has no listener, so any load posted now is dropped and the video
        // stays unloaded.
        idle();
        assertFalse(OpMain.getOpMain().isrewardad());
    }

    @Test
    public void withNothingLoadedNothingIsShownOrPlayed() throws Exception {
        OpMain opMain = launchWithNothingLoaded();
        opMain.ShowInterstitialAd();
        opMain.PlayVideoAd();
        // Showing and playing with nothing loaded also leave the budget at 5, not 0.
        assertEquals(5, OpMain.indexcount5);
        idle();
        // The interstitial that failed to load is loaded again for the next show.
        assertTrue(((InterstitialAd) field("mInterstitialAd")).isLoaded());
        assertFalse(opMain.isrewardad());
        assertEquals(0, activity().rewards);
    }
}
