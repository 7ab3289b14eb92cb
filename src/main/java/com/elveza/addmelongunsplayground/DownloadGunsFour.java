/*
 * Shows one gun mod's description, starts its download and then steps the user through a timed
 * series of dialogs, with IronSource banner and interstitial ads around it. onCreate sets up a
 * fullscreen window, requests a banner that joins the layout only once it has loaded, and wires
 * two buttons. The download button hands the file to PRDownloadHelper and shows a downloading
 * dialog. After 5000 ms it swaps in a launch card; tapping that shows an installer dialog and,
 * 5000 ms later, a Done alert that leads to MainGunsTwo. Back returns to ModGunsFour, and onResume
 * and onPause pass the lifecycle on to IronSource.
 */
package com.elveza.addmelongunsplayground;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.elveza.addmelongunsplayground.DocumentModsGuns.PRDownloadHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DownloadGunsFour extends Activity {
    TextView tvTitle, tvTestTitle, tvTestDetails;
    ImageView imgMainPhoto,imgBack;
    private LinearLayout adView;
    LinearLayout DownloadComplete;
    CardView layNextPage, cardLaunch;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed and the window made fullscreen before setContentView, because
        // window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_downloadgunsfour);

        // The ad helpers are set up before the banner below is created and requested.
        Interstitial_ad.initialize_ironSource(this);
        Banner_Ads.initIronAds(this);
        final FrameLayout bannerContainer = findViewById(R.id.ironAdBanner);
        // A SMART-sized banner is created for this activity but is not attached to the layout
        // until its load succeeds.
        final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.SMART);
        // Full width, with height wrapping the banner; used only when the loaded banner is
        // inserted.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Index 0 places the banner first among the container's children.
                bannerContainer.addView(banner, 0, layoutParams);
                Banner_Ads.initIronAds(DownloadGunsFour.this);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Banner_Ads.initIronAds(DownloadGunsFour.this);
                // runOnUiThread makes the removal happen on the UI thread, running it at once if
                // the callback is already there.
                DownloadGunsFour.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });            }

            // This and the remaining banner callbacks take no action.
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

        // Loading is requested only after the listener is attached, so even a quick result reaches
        // it.
        IronSource.loadBanner(banner);

        tvTitle = findViewById(R.id.tvTitle);
        tvTestTitle = findViewById(R.id.tvTestTitle);
        tvTestDetails = findViewById(R.id.tvTestDetails);
        imgMainPhoto = findViewById(R.id.imgMainPhoto);
        imgBack = findViewById(R.id.imgBack);

        layNextPage = findViewById(R.id.layNextPage);
        cardLaunch = findViewById(R.id.cardLaunch);
        DownloadComplete = findViewById(R.id.DownloadComplete);

        // Html.fromHtml parses the markup in the description string into styled text for the
        // TextView.
        tvTestDetails.setText(Html.fromHtml(DataGuns.guns_mod_Four));


        layNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the work done during the click is covered; the delayed runnables run later,
                // outside this try. On failure the error is just logged and the screen stays in
                // its current state.
                try {

                    String defaultdownurl= "https://download946.mediafire.com/a5t3kqrrtxqg/remdwmupmje5t5m/block+strike.zip";
                    // The name is the time of day plus the URL's file name. A tap at 14:05:09
                    // gives "140509_" before that name, so taps in the same second of any day
                    // produce the same name.
                    String storefilename = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date())+"_"+DataGuns.getFileNameFromURL(defaultdownurl);

                    // The download is handed off here, and this screen does not follow its
                    // progress afterwards.
                    PRDownloadHelper.downloadApk(DownloadGunsFour.this,defaultdownurl, storefilename);

                    final Dialog dialog_downloader = new Dialog(DownloadGunsFour.this);

                    // Like the activity's request, this must come before setContentView.
                    dialog_downloader.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_downloader.setContentView(R.layout.dialog_downloaderguns);
                    dialog_downloader.show();
                    // The Handler is created on the main thread, so its runnables run there and
                    // may touch views.
                    // The switch to the finished state runs on a fixed 5000 ms timer and does not
                    // wait for the download.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A screen left before the delay ends shows no more dialogs.
                            if (isFinishing() || isDestroyed()) return;
                            dialog_downloader.dismiss();
                            // The finished state shows the launch card and completion view and
                            // hides the start button, so the download cannot be started again from
                            // this screen.
                            cardLaunch.setVisibility(View.VISIBLE);
                            DownloadComplete.setVisibility(View.VISIBLE);
                            layNextPage.setVisibility(View.GONE);
                            // cardLaunch gets its listener only here, so a tap before the first
                            // timer fires does nothing. Each later tap opens a new installer
                            // dialog with its own 5000 ms timer.
                            cardLaunch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Dialog dialog_installer = new Dialog(DownloadGunsFour.this);

                                    dialog_installer.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog_installer.setContentView(R.layout.dialog_game_installerguns);
                                    dialog_installer.show();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A screen left before the delay ends shows no more dialogs.
                                            if (isFinishing() || isDestroyed()) return;
                                            dialog_installer.dismiss();
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(DownloadGunsFour.this);
                                            builder.setTitle("Done").setMessage("Mod Has Been Downloading");
                                            builder.setPositiveButton("Go To Home", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Home opens on top of this screen without finish(),
                                                    // so back returns here; the interstitial is
                                                    // requested right after.
                                                    startActivity(new Intent(DownloadGunsFour.this, MainGunsTwo.class));
                                                    showinter();

                                                }
                                            });
                                            builder.create().show();
                                        }
                                    }, 5000);
                                }
                            });
                        }
                    }, 5000);

                } catch (Exception e) {
                    Log.e("error-->>", e.toString());


                }

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reopens the mod details screen and finishes this one, so it leaves the back
                // stack.
                startActivity(new Intent(DownloadGunsFour.this, ModGunsFour.class));
                finish();
            }
        });
    }

    /**
     * Shows the interstitial through the shared helper, with this activity as its host.
     */
    private void showinter() {
        Interstitial_ad.ironSource_showInterstitial(this);
     }
    @Override
    protected void onResume() {
        super.onResume();
        // IronSource is told of each resume and pause so its ads follow this activity's lifecycle.
        IronSource.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);

    }
}
