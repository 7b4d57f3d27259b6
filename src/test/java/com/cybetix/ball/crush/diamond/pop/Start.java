package com.cybetix.ball.crush.diamond.pop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric (`mvn test -Dtest=Start`), and calls OpMain's public
 * methods as the game's screens would. Not a test: surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        MainActivity activity = (MainActivity) OpMainTest.launch().get();
        OpMainTest.idle();
        OpMain opMain = OpMain.getOpMain();
        System.out.println("rewarded video ready: " + opMain.isrewardadNow());
        opMain.ShowInterstitialAd();
        opMain.PlayVideoAd();
        OpMainTest.idle();
        System.out.println("rewards credited: " + activity.rewards);
    }
}
