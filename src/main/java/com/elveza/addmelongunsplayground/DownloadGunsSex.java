/*
 * Shows the details of one gun mod and guides the user through starting its download, two timed
 * dialogs and a final prompt to go home. onCreate sets a title-less full-screen window, starts the
 * interstitial and banner ads, binds the views and wires two click handlers. The download handler
 * passes the link and a time-stamped file name to PRDownloadHelper. It then chains two 5-second
 * Handler delays that swap the visible cards and end in an alert. onResume and onPause pass
 * lifecycle changes on to IronSource.
 */
package com.elveza.addmelongunsplayground;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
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
import com.elveza.addmelongunsplayground.DocumentModsGuns.PRDownloadHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DownloadGunsSex extends Activity {
    LinearLayout DownloadComplete;
    TextView tvTitle, tvTestTitle, tvTestDetails;
    ImageView imgMainPhoto, imgBack;
    CardView layNextPage;
    CardView cardLaunch;
    private LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so these calls
        // stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_downloadgunssex);
        // initBanner looks up its container view, so it has to run after the layout is set on the
        // line above.
        Interstitial_ad.initialize_ironSource(this);
        initBanner();
        tvTitle = findViewById(R.id.tvTitle);
        tvTestTitle = findViewById(R.id.tvTestTitle);
        tvTestDetails = findViewById(R.id.tvTestDetails);
        imgMainPhoto = findViewById(R.id.imgMainPhoto);
        imgBack = findViewById(R.id.imgBack);
        layNextPage = findViewById(R.id.layNextPage);
        cardLaunch = findViewById(R.id.cardLaunch);
        DownloadComplete = findViewById(R.id.DownloadComplete);

        // The details come from DataGuns as HTML, so their tags show as styling rather than as raw
        // markup.
        tvTestDetails.setText(Html.fromHtml(DataGuns.guns_mod_Sex));

        layNextPage.setOnClickListener(view -> {
            try {
                // Only hours, minutes and seconds are kept. A click at 14:03:09 gives "140309", so
                // two clicks in the same second, or at that time on another day, give the same
                // stamp.
                String timeStamp = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());

                String url = "https://download1505.mediafire.com/62c2hddqtseg/qc2qrwccf3j3u0r/Blade+Murasama.zip";
                String mod = DataGuns.getFileNameFromURL(url);

                // The file name passed on is the stamp, an underscore and the name taken from the
                // link, e.g. "140309_" followed by that name.
                timeStamp = timeStamp + "_" + mod;
                PRDownloadHelper.downloadApk(DownloadGunsSex.this, url, timeStamp);

                final Dialog downloaderDialog = new Dialog(DownloadGunsSex.this);
                downloaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                downloaderDialog.setContentView(R.layout.dialog_downloaderguns);
                downloaderDialog.show();
                // Handler() binds to the calling thread's looper, here the main thread that runs
                // click handlers, so the delayed code may touch views.
                new Handler().postDelayed(() -> {
                    // A screen left before the delay ends shows no more dialogs.
                    if (isFinishing() || isDestroyed()) return;
                    downloaderDialog.dismiss();

                    cardLaunch.setVisibility(View.VISIBLE);
                    DownloadComplete.setVisibility(View.VISIBLE);
                    // Hiding the start card means the download can't be started a second time from
                    // this screen.
                    layNextPage.setVisibility(View.GONE);

                    cardLaunch.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            final Dialog installerDialog = new Dialog(DownloadGunsSex.this);
                            installerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            installerDialog.setContentView(R.layout.dialog_game_installerguns);
                            installerDialog.show();
                            new Handler().postDelayed(() -> {
                                // A screen left before the delay ends shows no more dialogs.
                                if (isFinishing() || isDestroyed()) return;
                                installerDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(DownloadGunsSex.this);
                                builder.setTitle("Done").setMessage("Mod Has Been Downloading");
                                builder.setPositiveButton("Go To Home", (dialog, which) -> {
                                    startActivity(new Intent(DownloadGunsSex.this, MainGunsTwo.class));
                                    // The home screen starts before the interstitial is shown, and
                                    // this activity is not finished, so it stays on the back
                                    // stack.
                                    showinter();
                                });
                                builder.create().show();
                            }, 5000);

                        }
                    });
                }, 5000);

            } catch (Exception e) {
                // Only the code that runs at click time is covered here; exceptions inside the
                // delayed runnables happen later and are not caught.
                Log.e("error-->>", e.toString());
            }

        });

        imgBack.setOnClickListener(view -> {
            startActivity(new Intent(DownloadGunsSex.this, ModGunsSex.class));
            // finish() drops this screen, so going back from the details screen doesn't return
            // here.
            finish();
        });
    }

    /**
     * Adds a full-width banner to the ironAdBanner container only once it has loaded, and empties
     * the container if loading fails.
     */
    private void initBanner() {
        Banner_Ads.initIronAds(this);
        FrameLayout container = findViewById(R.id.ironAdBanner);
        IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.SMART);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The listener is attached before loadBanner at the end, so no load callback is missed.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                container.addView(banner, 0, layoutParams);
                Banner_Ads.initIronAds(DownloadGunsSex.this);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Banner_Ads.initIronAds(DownloadGunsSex.this);
                // View removal is posted with runOnUiThread because this callback's thread is not
                // assumed to be the main one.
                runOnUiThread(container::removeAllViews);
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

    private void showinter() {
        Interstitial_ad.ironSource_showInterstitial(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SDK's lifecycle calls are paired with the activity's own: resume here and pause in
        // onPause.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
