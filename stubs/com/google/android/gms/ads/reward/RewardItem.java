package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK's reward, which no registry here serves; OpMain reads nothing of it.
 */
public class RewardItem {
}
