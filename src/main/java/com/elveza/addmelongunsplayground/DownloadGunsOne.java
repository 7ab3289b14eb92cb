/*
 * Presents the first gun mod: it renders the mod's description, downloads its file, and plays a
 * fixed sequence of timed dialogs while IronSource banner and interstitial ads run alongside.
 * onCreate builds a fullscreen window and requests a banner that is placed in its container only
 * after a successful load. The download button passes the file to PRDownloadHelper and opens a
 * downloading dialog. After 5000 ms the screen shows a launch card, whose tap opens an installer
 * dialog and then, after another 5000 ms, a Done alert that opens MainGunsTwo. Back leads to
 * ModGunsOne.
 */
package com.elveza.addmelongunsplayground;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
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

public class DownloadGunsOne extends Activity {

    TextView tvTitle, tvTestTitle, tvTestDetails;
    ImageView imgMainPhoto, imgBack;
    private LinearLayout adView;
    LinearLayout DownloadComplete;
    CardView layNextPage, cardLaunch;
    private String TAG = "FB-->>";

    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, since features cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_downloadgunsone);

        // Interstitial and banner helpers are initialised before the banner is created and loaded
        // below.
        Interstitial_ad.initialize_ironSource(this);
        Banner_Ads.initIronAds(this);
        final FrameLayout bannerContainer = findViewById(R.id.ironAdBanner);
        // The SMART banner stays detached until the listener reports a successful load.
        final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.SMART);
        // Width matches the container and height wraps the ad; applied when the banner is added.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Inserting at index 0 keeps the banner ahead of any other child of the container.
                bannerContainer.addView(banner, 0, layoutParams);
                Banner_Ads.initIronAds(DownloadGunsOne.this);

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Banner_Ads.initIronAds(DownloadGunsOne.this);
                // Clearing the container goes through runOnUiThread, which runs it directly when
                // already on the UI thread and posts it otherwise.
                DownloadGunsOne.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            // The click, screen and leave-application callbacks are left empty.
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

        // The listener is attached first, so the load result is never missed.
        IronSource.loadBanner(banner);

        tvTitle =  findViewById(R.id.tvTitle);
        tvTestTitle =  findViewById(R.id.tvTestTitle);
        tvTestDetails =  findViewById(R.id.tvTestDetails);
        imgMainPhoto =  findViewById(R.id.imgMainPhoto);
        imgBack =  findViewById(R.id.imgBack);

        layNextPage =  findViewById(R.id.layNextPage);
        cardLaunch =  findViewById(R.id.cardLaunch);
        DownloadComplete =  findViewById(R.id.DownloadComplete);

        // The description string is parsed as HTML so its markup shows as styled text.
        tvTestDetails.setText(Html.fromHtml(DataGuns.guns_mod_One));


        layNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch covers only code run during this tap; failures inside the later
                // runnables are not caught here. A caught error is logged and nothing else
                // changes.
                try {

                    String defaultdownurl = "https://download1348.mediafire.com/jvdiafcnkz3g/2056mjh4u52b5vj/Murasama.zip";
                    // A time-of-day prefix keeps files from separate taps apart. At 09:30:15 the
                    // name is "093015_" plus the URL's file name, and two taps within one second
                    // share it.
                    String storefilename = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date())+"_"+DataGuns.getFileNameFromURL(defaultdownurl);

                    // The download is started and left to the helper; nothing here checks on it
                    // again.
                    PRDownloadHelper.downloadApk(DownloadGunsOne.this,defaultdownurl, storefilename);

                    final Dialog dialog_downloader = new Dialog(DownloadGunsOne.this);

                    // The title bar is dropped before the dialog's content view is set.
                    dialog_downloader.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_downloader.setContentView(R.layout.dialog_downloaderguns);
                    dialog_downloader.show();
                    // Because it is built during a main-thread click, its posted work also runs on
                    // the main thread.
                    // Progress is simulated with a fixed 5000 ms delay and is not tied to the
                    // download's real state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A screen left before the delay ends shows no more dialogs.
                            if (isFinishing() || isDestroyed()) return;
                            dialog_downloader.dismiss();
                            // After the timer the launch card and completion view appear and the
                            // start button is removed, so no second download can begin from this
                            // screen.
                            cardLaunch.setVisibility(View.VISIBLE);
                            DownloadComplete.setVisibility(View.VISIBLE);
                            layNextPage.setVisibility(View.GONE);
                            // Until this runs cardLaunch has no listener, so early taps do
                            // nothing. After that, each tap shows another installer dialog with
                            // its own 5000 ms delay.
                            cardLaunch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final Dialog dialog_installer = new Dialog(DownloadGunsOne.this);

                                    dialog_installer.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog_installer.setContentView(R.layout.dialog_game_installerguns);
                                    dialog_installer.show();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A screen left before the delay ends shows no more dialogs.
                                            if (isFinishing() || isDestroyed()) return;
                                            dialog_installer.dismiss();
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(DownloadGunsOne.this);
                                            builder.setTitle("Done").setMessage("Mod Has Been Downloading");

                                            builder.setPositiveButton("Go To Home", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // This activity is not finished, so it stays beneath
                                                    // the home screen; the interstitial is shown after
                                                    // the new activity is started.
                                                    startActivity(new Intent(DownloadGunsOne.this, MainGunsTwo.class));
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
                // Back starts the details screen and calls finish(), removing this screen from the
                // back stack.
                startActivity(new Intent(DownloadGunsOne.this, ModGunsOne.class));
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
        // Resume and pause are passed on to IronSource so its ad state tracks this activity.
        IronSource.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);

    }
}
