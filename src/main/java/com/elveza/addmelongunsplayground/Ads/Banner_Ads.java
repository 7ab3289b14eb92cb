/*
 * Shows an IronSource banner in the activity's ironAdBanner container. createAndLoadBanner
 * initialises the SDK for the banner unit, builds a smart-sized banner, attaches a listener and
 * only then requests the ad. The listener inserts the banner into the container once it loads and
 * empties the container if loading fails. Both outcomes call initIronAds again.
 */
package com.elveza.addmelongunsplayground.Ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.elveza.addmelongunsplayground.R;

public class Banner_Ads {
    /**
     * Reads the app key from the ironsource string resource; it runs before each banner is created
     * and again from the load callbacks.
     */
    public static void initIronAds(Activity activity){
            // init ironsource
        IronSource.init(activity, activity.getString(R.string.ironsource), IronSource.AD_UNIT.BANNER);
    }
    public static void createAndLoadBanner(Activity activity){

            initIronAds(activity);
            FrameLayout bannerContainer = activity.findViewById(R.id.ironAdBanner);
            IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.SMART);
            // Full width and only as tall as the banner, so the container takes the height of the
            // ad.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    // Index 0 places the banner first among the container's children.
                    bannerContainer.addView(banner, 0, layoutParams);
                    initIronAds(activity);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    initIronAds(activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread because view changes must happen there; it
                            // removes any banner added earlier as well.
                            bannerContainer.removeAllViews();
                        }
                    });
                }

                @Override
                public void onBannerAdClicked() {
                }

                @Override
                public void onBannerAdScreenPresented() {
                }

                @Override
                public void onBannerAdScreenDismissed() {
                }

                @Override
                public void onBannerAdLeftApplication() {
                }
            });
            IronSource.loadBanner(banner);

    }
}
