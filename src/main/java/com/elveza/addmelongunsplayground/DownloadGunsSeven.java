/*
 * Handles the seventh gun mod's screen: it shows the mod text, starts its download, and leads the
 * user through timed dialogs while IronSource ads are displayed. In onCreate the window goes
 * fullscreen, a banner is requested and is added to its container only once it loads, and two
 * buttons are wired. Starting the download opens a downloading dialog. That dialog gives way after
 * 5000 ms to a launch card. Tapping the card opens an installer dialog and, 5000 ms later, a Done
 * alert whose button opens MainGunsTwo and shows an interstitial. Back returns to ModGunsSeven.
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

public class DownloadGunsSeven extends Activity {
    TextView tvTitle, tvTestTitle, tvTestDetails;
    ImageView imgMainPhoto,imgBack;
    private LinearLayout adView;
    LinearLayout DownloadComplete;
    CardView layNextPage, cardLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features are set before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_downloadgunsseven);
        // The ad helpers are prepared before the banner below is built and requested.
        Interstitial_ad.initialize_ironSource(this);

        Banner_Ads.initIronAds(this);
        final FrameLayout bannerContainer = findViewById(R.id.ironAdBanner);
        // The SMART banner is attached only from onBannerAdLoaded; until then the container holds
        // none.
        final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.SMART);
        // Full-width, content-height parameters used only when the loaded banner is added.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Index 0 puts the banner in front of the container's other children.
                bannerContainer.addView(banner, 0, layoutParams);
                Banner_Ads.initIronAds(DownloadGunsSeven.this);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Banner_Ads.initIronAds(DownloadGunsSeven.this);
                // The removal is routed through runOnUiThread, which runs it at once on the UI
                // thread or posts it there.
                DownloadGunsSeven.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {bannerContainer.removeAllViews();
                    }
                });
             }

            // The other banner callbacks do nothing.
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

        // The load is requested after the listener is in place, so its result is delivered.
        IronSource.loadBanner(banner);

        tvTitle = findViewById(R.id.tvTitle);
        tvTestTitle = findViewById(R.id.tvTestTitle);
        tvTestDetails = findViewById(R.id.tvTestDetails);
        imgMainPhoto = findViewById(R.id.imgMainPhoto);
        imgBack = findViewById(R.id.imgBack);

        layNextPage = findViewById(R.id.layNextPage);
        cardLaunch = findViewById(R.id.cardLaunch);
        DownloadComplete = findViewById(R.id.DownloadComplete);

        // Html.fromHtml turns the description's markup into styled text.
        tvTestDetails.setText(Html.fromHtml(DataGuns.guns_mod_Seven));


        layNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code run during the tap is guarded; the delayed runnables execute later,
                // outside this try. Any caught error is logged and the screen is left as it is.
                try {

                    String defaultdownurl= "https://download900.mediafire.com/0wjvstoh8htg/ne8fk7qnrvgd6qp/stalker+guns+.zip";
                    // The time of day is prefixed to the URL's file name: at 23:59:01 the name
                    // begins "235901_". Taps within the same second of any day give identical
                    // names.
                    String storefilename = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date())+"_"+DataGuns.getFileNameFromURL(defaultdownurl);

                    // The download is handed to the helper, and this screen keeps no handle on it.
                    PRDownloadHelper.downloadApk(DownloadGunsSeven.this,defaultdownurl, storefilename);

                    final Dialog dialog_downloader = new Dialog(DownloadGunsSeven.this);

                    // This is set before setContentView, as the window requires.
                    dialog_downloader.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_downloader.setContentView(R.layout.dialog_downloaderguns);
                    dialog_downloader.show();
                    // Created during a UI-thread click, so the delayed runnables run on the UI
                    // thread and may update views.
                    // After a fixed 5000 ms the screen switches to the finished state, whatever
                    // the download's progress.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A screen left before the delay ends shows no more dialogs.
                            if (isFinishing() || isDestroyed()) return;
                            dialog_downloader.dismiss();
                            // After the timer the launch card and completion view are shown and
                            // the start button is hidden, which prevents starting the download
                            // twice here.
                            cardLaunch.setVisibility(View.VISIBLE);
                            DownloadComplete.setVisibility(View.VISIBLE);
                            layNextPage.setVisibility(View.GONE);
                            // cardLaunch gets its listener only now, so taps before the timer
                            // fires do nothing. Every tap afterwards opens a new installer dialog
                            // with its own 5000 ms timer.
                            cardLaunch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Dialog dialog_installer = new Dialog(DownloadGunsSeven.this);

                                    dialog_installer.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog_installer.setContentView(R.layout.dialog_game_installerguns);
                                    dialog_installer.show();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A screen left before the delay ends shows no more dialogs.
                                            if (isFinishing() || isDestroyed()) return;
                                            dialog_installer.dismiss();
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(DownloadGunsSeven.this);
                                            builder.setTitle("Done").setMessage("Mod Has Been Downloading");
                                            builder.setPositiveButton("Go To Home", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Home is started without finishing this activity,
                                                    // which stays on the back stack; the interstitial
                                                    // follows.
                                                    startActivity(new Intent(DownloadGunsSeven.this, MainGunsTwo.class));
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
                // Back opens the mod details screen and finishes this one.
                startActivity(new Intent(DownloadGunsSeven.this, ModGunsSeven.class));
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
        // IronSource is notified of resume and pause so its ads match this activity's lifecycle.
        IronSource.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);

    }
}
