/*
 * Wraps the Google Mobile Ads SDK for one activity, managing an interstitial ad and a rewarded
 * video ad. The constructor starts loading both ads, and each ad is loaded again after it closes.
 * The constructor also stores itself in a static field so game code can reach it through
 * getOpMain. The static MyADListener set by setOnADListener receives start, close and reward
 * events, so it should be set before a rewarded video plays, as those callbacks call it directly.
 * The isloaded flag is shared by SDK callbacks, UI-thread checks and the query methods, and show
 * or load work is posted with runOnUiThread, so the boolean queries return the flag as last
 * updated instead of waiting. onResume, onPause and onDestroy pass the activity lifecycle on to
 * the rewarded ad and to the banner view if one exists.
 */
package com.cybetix.ball.crush.diamond.pop;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class OpMain {
    /**
     * Request reused for every rewarded video load, including reloads after a close or a failure.
     */
    AdRequest request;
    /**
     * Last constructed instance; getOpMain returns null until a constructor has run.
     */
    private static OpMain opMain;
    private  RewardedVideoAd mRewardedVideoAd;
    Activity mActivity;
    private final String defaultGameId = "";
    private final String admobGameId = "YOUR_ADMOB_APP_ID";
    private final String admobNativeId = "YOUR_ADMOB_INTERSTITIAL_ID";
    private final String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    private final String admobVideoId = "YOUR_ADMOB_VIDEO_ID";
    /**
     * When true, both requests add a test device; it is false here, so the plain requests are
     * built.
     */
    boolean testid = false;
    private AdView adView = null;
    private AdView nativeAdView = null;
    private InterstitialAd mInterstitialAd;
    private static MyADListener mMyADListener;
    /**
     * Cached readiness of the rewarded video: set true by onRewardedVideoAdLoaded or a UI-thread
     * check, and cleared when a check finds nothing loaded or when PlayVideoAd runs.
     */
    boolean isloaded = false;
    AdRequest Interstitialrequest;
    /**
     * Retries left after a rewarded load fails; GetIsADLoaded and PlayVideoAd reset it to 5, and
     * because it is static all instances share it.
     */
    public static int indexcount5 = 5;
    public static int indexloadcenter = 5;


    public OpMain(Activity mActivity) {
        System.out.println("Jy ======OpMain start ====== ");

        // Published before any ad work so getOpMain returns this instance while loads are still in
        // flight.
        opMain = this;
        this.mActivity = mActivity;
        MobileAds.initialize(this.mActivity.getApplicationContext(), admobGameId);
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(admobInterstitialId);
        if (testid) {
            Interstitialrequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
        } else {
            Interstitialrequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                    .build();
        }
        // The listener is attached just after this load starts, and a failed interstitial load is
        // only logged here, not retried.
        mInterstitialAd.loadAd(Interstitialrequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("Jy ======mInterstitialAd onAdLoaded ====== ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("Jy ======mInterstitialAd onAdFailedToLoad ====== ");
            }

            @Override
            public void onAdOpened() {
                System.out.println("Jy   ======mInterstitialAd onAdOpened ====== ");
            }

            @Override
            public void onAdLeftApplication() {
                System.out.println("Jy   ======mInterstitialAd onAdLeftApplication ====== ");

            }

            @Override
            public void onAdClosed() {
                System.out.println(" Jy  ======mInterstitialAd onAdClosed ====== ");
                // Loads the next interstitial as soon as one is dismissed, so a later
                // ShowInterstitialAd can find one ready.
                mInterstitialAd.loadAd(Interstitialrequest);
            }
        });

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);

        if (testid) {
            request = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                    .build();
        } else {
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                    .build();
        }

        // Attached before the first load at the end of the constructor, so the load result reaches
        // these callbacks.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isloaded = true;
                System.out.println("  Jy ======mAdapterAdView onRewardedVideoAdLoaded ====== ");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                System.out.println(" Jy  ======mAdapterAdView onRewardedVideoAdOpened ====== ");

            }

            @Override
            public void onRewardedVideoStarted() {
                System.out.println(" Jy  ======mAdapterAdView onRewardedVideoStarted ====== ");
                // Forwards to the static listener, so setOnADListener must have been called by
                // this point.
                mMyADListener.onStarted();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                System.out.println(" Jy  ======mAdapterAdView onRewardedVideoAdClosed ====== ");
                mMyADListener.onClosed();
                // isloaded stays false from PlayVideoAd until onRewardedVideoAdLoaded fires for
                // this reload.
                mRewardedVideoAd.loadAd(admobVideoId, request);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                System.out.println(" Jy  ======mAdapterAdView onRewarded ====== ");
                // The SDK's RewardItem is not passed on; the listener always receives the fixed
                // currency "Ads".
                mMyADListener.onRewarded("Ads");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                System.out.println(" Jy  ======mAdapterAdView onRewardedVideoAdLeftApplication ====== ");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                System.out.println(" Jy  ======mAdapterAdView onRewardedVideoAdFailedToLoad ====== ");
                // Retry loading while retries remain
                if (indexcount5 > 0) {
                    // Example: after a reset to 5, consecutive failures retry with 4, 3, 2, 1 and
                    // 0 left, and the sixth failure finds 0 and stops retrying.
                    indexcount5 = indexcount5 - 1;
                    mRewardedVideoAd.loadAd(admobVideoId, request);

                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                System.out.println(" Jy  ======mAdapterAdView onRewardedVideoCompleted ====== ");

            }
        });

        mRewardedVideoAd.loadAd(admobVideoId, request);

    }

    /**
     * Returns the most recently constructed instance, or null if none has been built.
     */
    public static OpMain getOpMain(){
        return opMain;
    }

    // Returns the cached flag; the check on the UI thread updates it for later calls.
    public boolean GetIsADLoaded() {

        // Asks the SDK on the UI thread; when nothing is loaded it refills the retry budget and
        // starts a new load.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (!mRewardedVideoAd.isLoaded()) {
                    indexcount5 = 5;
                    isloaded = false;
                    mRewardedVideoAd.loadAd(admobVideoId, request);
                } else {
                    isloaded = true;
                }
            }
        });
        // Off the UI thread this returns before the Runnable runs; on the UI thread runOnUiThread
        // runs it at once, so the flag is current.
        return isloaded;
    }

    public void onResume() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(mActivity);

        }
        if (adView != null) {
            adView.resume();
        }

    }

    public void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(mActivity);
        }

        if (adView != null) {
            adView.pause();
        }

    }

    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(mActivity);
        }
        if (adView != null) {
            adView.destroy();
        }

    }


    /**
     * Static, so one listener serves every instance and can be set before or after construction.
     */
    public static void setOnADListener(MyADListener mMyADListener) {
        OpMain.mMyADListener = mMyADListener;
    }

    public void ShowInterstitialAd() {

            System.out.println("jy showInterstitial 2  ");
            // Posted to the UI thread, so this returns before the ad is shown or the load starts.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Nothing is shown when no interstitial is ready; a new load is started instead,
                    // as a failed load is not retried.
                    if (mInterstitialAd.isLoaded()) {
                        System.out.println("jy showInterstitial 3  ");
                        mInterstitialAd.show();
                    } else {
                        mInterstitialAd.loadAd(Interstitialrequest);
                    }
                }
            });

    }

    /**
     * Reads only the cached flag, without asking the SDK or starting a load.
     */
    public boolean isrewardad() {
        System.out.println("jy isrewardad 1 ");
        if (mRewardedVideoAd == null) {
            System.out.println("jy isrewardad 2 ");
            return false;
        } else {
            return isloaded;
        }
    }

    public boolean isrewardadNow() {
        System.out.println("jy isrewardadNow 1 ");
        if (mRewardedVideoAd == null) {
            System.out.println("jy isrewardadNow 2 ");
            return false;
        } else {
            // Only a false flag triggers a fresh check, and off the UI thread that check lands
            // later, so this call can return false while the next one returns true.
            if (!isloaded) {
                GetIsADLoaded();

            }
            return isloaded;
        }
    }

    public void PlayVideoAd() {

        // Refilled first, so the reload that follows this video's close gets a full 5 retries.
        indexcount5 = 5;
        if (mRewardedVideoAd == null) {
            System.out.println(" jy ====== PlayVideoAd  mRewardedVideoAd == null ====== ");
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (!mRewardedVideoAd.isLoaded()) {
                    System.out.println("jy ====== PlayVideoAd 1 !mRewardedVideoAd.isLoaded() ====== ");
                    isloaded = false;
                    // No load is started here; the caller sees this only as isloaded turning
                    // false.
                    return;
                }
                // Cleared before showing, so queries report no video until the reload started on
                // close completes.
                isloaded = false;
                System.out.println(" jy  ====== PlayVideoAd  2 !mRewardedVideoAd.isLoaded() ====== ");
                mRewardedVideoAd.show();
            }
        });
    }
}
