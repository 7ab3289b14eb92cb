/*
 * Shows the fourth guide as a full-screen activity with no title bar, carrying an ironSource
 * banner and an interstitial call when moving forward. onCreate requests the window setup before
 * setContentView, calls the ad helpers, builds and loads the banner, binds its views and renders
 * DataGuns.guns_guide_Four as HTML into the details text. Tapping the next-page card starts
 * DownloadGunsFour and then calls showinter. Tapping the back image starts MainGunsTwo and
 * finishes this activity. The resume and pause callbacks are forwarded to IronSource.
 */
package com.elveza.addmelongunsplayground;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.elveza.addmelongunsplayground.Ads.Banner_Ads;
import com.elveza.addmelongunsplayground.Ads.Interstitial_ad;

public class ModGunsFour extends Activity {


  TextView tvTestTitle, tvTestDetails;
  ImageView imgMainPhoto, imgBack;
  CardView layNextPage;

  String strGunsName = null;
  private Intent destinationIntent;

  private LinearLayout adView;


  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because window features cannot be requested once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_modgunsfour);

    Interstitial_ad.initialize_ironSource(this);
    Banner_Ads.initIronAds(this);

    final FrameLayout bannerContainer = findViewById(R.id.ironAdBanner);

    // Create the Banner - a SMART size banner is attached to 'ironAdBanner'

    final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.SMART);
    // Final locals let the anonymous listener reach them; the params stretch the banner across the
    // width and size its height to its content.
    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    // Attached before loadBanner so both the success and failure callbacks are delivered here.
    banner.setBannerListener(new BannerListener() {
      @Override
      public void onBannerAdLoaded() {

        // The banner is inserted at index 0, ahead of any other child of the container.
        bannerContainer.addView(banner, 0, layoutParams);
        Banner_Ads.initIronAds(ModGunsFour.this);

      } // As soon as the banner is loaded, it is added to 'ironAdBanner'

      @Override
      public void onBannerAdLoadFailed(IronSourceError ironSourceError) {

        Banner_Ads.initIronAds(ModGunsFour.this);
        // Posting to the main thread lets the view change happen safely whichever thread reports
        // the failure.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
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

    // Load the banner
    IronSource.loadBanner(banner);

    tvTestTitle = findViewById(R.id.tvTestTitle);
    tvTestDetails = findViewById(R.id.tvTestDetails);
    imgMainPhoto = findViewById(R.id.imgMainPhoto);
    layNextPage = findViewById(R.id.layNextPage);
    imgBack = findViewById(R.id.imgBack);

    // The guide text is parsed as HTML so its markup shows as formatting, not as raw tags.
    tvTestDetails.setText(Html.fromHtml(DataGuns.guns_guide_Four));

    layNextPage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_one);
        // The download activity is launched before the interstitial call that follows.
        destinationIntent = new Intent(ModGunsFour.this, DownloadGunsFour.class);
        startActivity(destinationIntent);
        showinter();
      }
    });

    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens a new MainGunsTwo, then finishes this activity so it leaves the back stack.
        startActivity(new Intent(ModGunsFour.this, MainGunsTwo.class));
        finish();
      }
    });



  }

  private void showinter() {
    Interstitial_ad.ironSource_showInterstitial(ModGunsFour.this);

  }

  protected void onResume() {
    super.onResume();

    // Tells IronSource this activity is in the foreground again; onPause below reports the
    // opposite.
    IronSource.onResume(this);

  }

  protected void onPause() {
    super.onPause();

    IronSource.onPause(this);

  }

}
