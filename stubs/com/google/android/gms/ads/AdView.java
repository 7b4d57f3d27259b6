package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner view, which no registry here serves. OpMain never creates one,
 * so there is no banner to resume, pause or destroy.
 */
public class AdView {
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
