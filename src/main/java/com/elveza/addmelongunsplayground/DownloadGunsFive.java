/*
 * Runs a full-screen Android screen that shows mod install notes, loads an ironSource banner and
 * walks the user through a timed download-and-install sequence. onCreate sets up the window and
 * ads, fills in the notes, then wires the buttons. The next-page card starts the download and,
 * after a five-second dialog, swaps itself for a launch card. The launch card shows a second
 * five-second dialog, then an alert whose button opens MainGunsTwo and shows an interstitial. The
 * back image returns to ModGunsFive, and onResume and onPause pass lifecycle changes to
 * IronSource.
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
import android.view.View.OnClickListener;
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

public class DownloadGunsFive extends Activity {
    LinearLayout DownloadComplete;
    CardView cardLaunch;
    ImageView imgBack,imgMainPhoto;
    TextView tvTitle,tvTestTitle,tvTestDetails;
    CardView layNextPage;
    private LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window must drop its title before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_downloadgunsfive);

        // Both ad helpers are called before the banner below is created and loaded.
        Interstitial_ad.initialize_ironSource(this);
        Banner_Ads.initIronAds(this);

        final FrameLayout bannerContainer = findViewById(R.id.ironAdBanner);
        // SMART size lets the SDK pick a banner height that fits the device. The params give the
        // banner full width and only its own height.
        final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.SMART);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Index 0 puts the banner first in the container, ahead of any child views it
                // already has.
                bannerContainer.addView(banner, 0, layoutParams);
                Banner_Ads.initIronAds(DownloadGunsFive.this);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Banner_Ads.initIronAds(DownloadGunsFive.this);
                // Clearing the container through runOnUiThread keeps the view change on the UI
                // thread, whichever thread delivers this callback.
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
        // The listener is attached before loading, so the load or failure callback is received.
        IronSource.loadBanner(banner);

        tvTitle = findViewById(R.id.tvTitle);
        tvTestTitle = findViewById(R.id.tvTestTitle);
        tvTestDetails = findViewById(R.id.tvTestDetails);
        imgMainPhoto = findViewById(R.id.imgMainPhoto);
        imgBack = findViewById(R.id.imgBack);
        layNextPage = findViewById(R.id.layNextPage);
        cardLaunch = findViewById(R.id.cardLaunch);
        DownloadComplete = findViewById(R.id.DownloadComplete);


        // Html.fromHtml turns the p tags of the notes into separate paragraphs for the TextView.
        tvTestDetails.setText(Html.fromHtml(DataGuns.guns_mod_Five));

        layNextPage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                try {
                    // At 14:30:05 this builds 143005_pushka.zip: the HHmmss time, an underscore,
                    // and the name getFileNameFromURL takes from the last path segment. The time
                    // prefix gives downloads started at different seconds different names.
                    String fileNamePushka = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date())+"_"+DataGuns.getFileNameFromURL("https://download1647.mediafire.com/qwn46n33jbug/hm10zte5nfcjrlb/pushka.zip");
                    PRDownloadHelper.downloadApk(DownloadGunsFive.this,"https://download1647.mediafire.com/qwn46n33jbug/hm10zte5nfcjrlb/pushka.zip",fileNamePushka);
                    final Dialog dialog = new Dialog(DownloadGunsFive.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_downloaderguns);
                    dialog.show();
                    // new Handler() binds to the main thread's looper here, because click
                    // listeners run on it, so the delayed code may touch views. The dialog closes
                    // after a fixed 5000 ms.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    // A screen left before the delay ends shows no more dialogs.
                                    if (isFinishing() || isDestroyed()) return;
                                    dialog.dismiss();
                                    // Once GONE, layNextPage takes no more clicks. cardLaunch gets
                                    // its listener only here, so it does nothing before the first
                                    // delay ends.
                                    cardLaunch.setVisibility(View.VISIBLE);
                                    DownloadComplete.setVisibility(View.VISIBLE);
                                    layNextPage.setVisibility(View.GONE);
                                    cardLaunch.setOnClickListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {


                                            // This dialog shadows the outer one of the same name,
                                            // and each delayed task dismisses the dialog it
                                            // captured.
                                            final Dialog dialog = new Dialog(DownloadGunsFive.this);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.dialog_game_installerguns);
                                            dialog.show();



                                            new Handler().postDelayed(
                                                    new Runnable() {
                                                        public void run() {
                                                            // A screen left before the delay ends shows no more dialogs.
                                                            if (isFinishing() || isDestroyed()) return;
                                                            dialog.dismiss();

                                                            // The alert has only a positive button. Tapping it
                                                            // opens MainGunsTwo and then shows an interstitial,
                                                            // and this screen stays on the back stack because it
                                                            // is not finished.
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(DownloadGunsFive.this);
                                                            builder.setTitle("Done").setMessage("Mod Has Been Downloading");
                                                            builder.setPositiveButton("Go To Home", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    startActivity(new Intent(DownloadGunsFive.this, MainGunsTwo.class));
                                                                    showinter();
                                                                }
                                                            });
                                                            builder.create().show();



                                                        }
                                                    }, 5000L);


                                        }
                                    });

                                }
                            }, 5000L);
                } catch (Exception e) {
                    // Only failures from building the name, starting the download or showing the
                    // first dialog land here. Code in the delayed Runnables runs later, outside
                    // this try.
                    Log.e("error-->>", e.toString());
                }


            }
        });
        imgBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish removes this screen, so Back from ModGunsFive does not return to it.
                startActivity(new Intent(DownloadGunsFive.this, ModGunsFive.class));
                finish();
            }
        });
    }

    private void showinter() {
        Interstitial_ad.ironSource_showInterstitial(DownloadGunsFive.this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // IronSource.onResume and onPause keep the SDK informed of this screen's state, and each
        // follows the matching super call.
        IronSource.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
