/*
 * Loads an IronSource interstitial and shows it as soon as it is ready. The listener is the only
 * place the ad is displayed. Closing the ad runs initialisation for the interstitial unit again,
 * and the other callbacks take no action.
 */
package com.elveza.addmelongunsplayground.Ads;

import android.app.Activity;
import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.elveza.addmelongunsplayground.R;

//interestial ad
public class Interstitial_ad {
    public static void initialize_ironSource(Activity activity){
        IronSource.init(activity, activity.getString(R.string.ironsource), IronSource.AD_UNIT.INTERSTITIAL);
    }
    public static void ironSource_showInterstitial(Activity activity){
        // This only requests the ad; the ready callback of the listener set next is what calls
        // showInterstitial.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                IronSource.showInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Initialises again with the same app key from the ironsource string resource.
                initialize_ironSource(activity);

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

    }


    public static Intent mIntent;

}
