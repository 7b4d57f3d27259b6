/*
 * Receives rewarded video start, close and reward events forwarded by OpMain.
 */
package com.cybetix.ball.crush.diamond.pop;

public interface MyADListener {
     void onStarted();
     void onClosed();
     void onRewarded(String currency);
}
