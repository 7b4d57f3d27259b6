package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK's AdMob adapter, which no registry here serves: OpMain only names its
 * class as the key of a request's network extras.
 */
public class AdMobAdapter {
}
