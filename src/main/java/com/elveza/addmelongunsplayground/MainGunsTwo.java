/*
 * Shows a menu of seven cards inside an ironSource SMART banner layout. Each card opens its own
 * detail activity, ModGunsOne through ModGunsSeven, and an interstitial call follows each
 * navigation. onCreate sets the layout, calls the two ad helpers, builds and loads the banner,
 * binds the cards through findId and only then attaches the click listeners. Each click stores a
 * string resource in strGunsName, starts the target activity and then calls showinter. The
 * activity also asks for external-storage write access when it is not yet granted, and forwards
 * onResume and onPause to IronSource.
 */
package com.elveza.addmelongunsplayground;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.elveza.addmelongunsplayground.Ads.Banner_Ads;
import com.elveza.addmelongunsplayground.Ads.Interstitial_ad;

public class MainGunsTwo extends Activity {

  /**
   * Each card stays null until findId runs, so listeners can only be attached after that call.
   */
  CardView gunsOne, gunsTwo, gunsThree, gunsFour, gunsFive ,gunsSex,gunsSeven;

  /**
   * Rebuilt on every click, so it only ever holds the most recently launched intent.
   */
  private Intent destinationIntent;
  /**
   * Starts null and is overwritten with the tapped card's string resource before each launch.
   */
  String strGunsName = null;

  /**
   * Request code sent with the storage permission request, so the grant result can be matched back
   * to it.
   */
  private static final int STORAGE_PERMISSION_REQUEST = 5000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_maingunstwo);
    Interstitial_ad.initialize_ironSource(this);
    Banner_Ads.initIronAds(this);

    final FrameLayout bannerContainer = findViewById(R.id.ironAdBanner);

    // Create the Banner - a SMART size banner is attached to 'ironAdBanner'
    final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.SMART);
    // Container, banner and params are final so the anonymous listener can capture them; the
    // params give the banner full width and let its height follow its content.
    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    // The listener is set before loadBanner so that the load outcome reaches these callbacks.
    banner.setBannerListener(new BannerListener() {
      @Override
      public void onBannerAdLoaded() {

        // Index 0 makes the banner the container's first child.
        bannerContainer.addView(banner, 0, layoutParams);
        Banner_Ads.initIronAds(MainGunsTwo.this);

      } // As soon as the banner is loaded, it is added to 'ironAdBanner'

      @Override
      public void onBannerAdLoadFailed(IronSourceError ironSourceError) {

        Banner_Ads.initIronAds(MainGunsTwo.this);
        // runOnUiThread makes the removal run on the main thread whichever thread delivers the
        // failure, and clearing the container leaves no banner view behind.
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

    // Must run before the setOnClickListener calls below, which would otherwise act on null
    // fields.
    findId();

    // Every card handler keeps the same order: record the name, start the destination, then call
    // showinter, so the interstitial call comes after the new activity has been requested.
    gunsOne.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_one);
        destinationIntent = new Intent(MainGunsTwo.this, ModGunsOne.class);
        startActivity(destinationIntent);
        showinter();
      }
    });

    gunsTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_two);
        destinationIntent = new Intent(MainGunsTwo.this, ModGunsTwo.class);
        startActivity(destinationIntent);
        showinter();
      }
    });

    gunsThree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_three);
        destinationIntent = new Intent(MainGunsTwo.this, ModGunsThree.class);
        startActivity(destinationIntent);
        showinter();
      }
    });

    gunsFour.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_four);
        destinationIntent = new Intent(MainGunsTwo.this, ModGunsFour.class);
        startActivity(destinationIntent);
        showinter();
      }
    });

    gunsFive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_five);
        destinationIntent = new Intent(MainGunsTwo.this, ModGunsFive.class);
        startActivity(destinationIntent);
        showinter();
      }
    });

    gunsSex.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_sex);
        destinationIntent = new Intent(MainGunsTwo.this, ModGunsSex.class);
        startActivity(destinationIntent);
        showinter();
      }
    });

    gunsSeven.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        strGunsName = getResources().getString(R.string.guns_seven);
        destinationIntent = new Intent(MainGunsTwo.this, ModGunsSeven.class);
        startActivity(destinationIntent);
        showinter();
      }
    });


    //  Handle permissions

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      // Asked only when the permission is not already granted, so a user who allowed it sees no
      // prompt later; the outcome comes back tagged with STORAGE_PERMISSION_REQUEST.
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
    }
  }

  /**
   * Passes this activity to the interstitial helper; every card handler calls it right after
   * startActivity.
   */
  private void showinter() {
    Interstitial_ad.ironSource_showInterstitial(MainGunsTwo.this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Keeps the ironSource SDK in step with this activity's lifecycle, with onPause below as the
    // matching call.
    IronSource.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    IronSource.onPause(this);
  }

  /**
   * Looks up each card by ID in the layout set by setContentView, so it works only after that
   * call.
   */
  private void findId() {
    gunsOne = findViewById(R.id.gunsOne);
    gunsTwo = findViewById(R.id.gunsTwo);
    gunsThree = findViewById(R.id.gunsThree);
    gunsFour = findViewById(R.id.gunsFour);
    gunsFive = findViewById(R.id.gunsFive);
    gunsSex = findViewById(R.id.gunsSex);
    gunsSeven = findViewById(R.id.gunsSeven);

  }


}
