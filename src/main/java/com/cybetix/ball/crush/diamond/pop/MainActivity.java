package com.cybetix.ball.crush.diamond.pop;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: registers itself as the rewarded video listener, creates OpMain and hands it the
 * lifecycle. The game's screens, which call OpMain's public methods, are not part of this project.
 */
public class MainActivity extends Activity implements MyADListener {
    /**
     * The player's credited rewards, one for each rewarded video watched.
     */
    int rewards = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpMain.setOnADListener(this);
        new OpMain(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OpMain.getOpMain().onResume();
    }

    @Override
    protected void onPause() {
        OpMain.getOpMain().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        OpMain.getOpMain().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStarted() {
        System.out.println("Jy ======MainActivity onStarted ====== ");
    }

    @Override
    public void onClosed() {
        System.out.println("Jy ======MainActivity onClosed ====== ");
    }

    @Override
    public void onRewarded(String currency) {
        rewards = rewards + 1;
        System.out.println("Jy ======MainActivity onRewarded " + currency + " ====== ");
    }
}
