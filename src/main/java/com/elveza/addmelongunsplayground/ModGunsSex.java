package com.elveza.addmelongunsplayground;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;
import com.elveza.addmelongunsplayground.Ads.Banner_Ads;
import com.elveza.addmelongunsplayground.Ads.Interstitial_ad;

/**
 * Guide screen that shows the HTML text in DataGuns.guns_guide_Sex. "Next" opens DownloadGunsSex
 * and back returns to MainGunsTwo.
 */
public class ModGunsSex extends Activity {

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_modgunssex);

    Interstitial_ad.initialize_ironSource(this);
    Banner_Ads.createAndloadBanner(this);

    ((TextView) findViewById(R.id.tvTestDetails)).setText(Html.fromHtml(DataGuns.guns_guide_Sex));

    findViewById(R.id.layNextPage).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(ModGunsSex.this, DownloadGunsSex.class));
        Interstitial_ad.ironSource_showInterstitial(ModGunsSex.this);
      }
    });

    findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(ModGunsSex.this, MainGunsTwo.class));
        finish();
      }
    });
  }

  protected void onResume() {
    super.onResume();
    IronSource.onResume(this);
  }

  protected void onPause() {
    super.onPause();
    IronSource.onPause(this);
  }
}
