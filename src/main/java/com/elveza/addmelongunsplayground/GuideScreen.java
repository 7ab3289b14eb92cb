/*
 * Builds one guide screen from the layout, HTML guide text and download activity that a subclass
 * passes to the constructor. onCreate goes fullscreen, shows the layout, starts the interstitial
 * and banner helpers, renders the guide, and wires "Next" and back; onResume and onPause pass the
 * lifecycle on to IronSource.
 */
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
 * Guide screen that shows a mod's HTML guide text. "Next" opens the mod's download screen and
 * back returns to MainGunsTwo. ModGunsTwo, ModGunsThree, ModGunsSex and ModGunsSeven each give
 * their layout, text and download screen.
 */
public abstract class GuideScreen extends Activity {
    private final int layout;
    private final String guide;
    private final Class<? extends Activity> download;

    /**
     * Package-private, so only classes in this package can extend it; Android creates the
     * subclasses through their own public no-argument constructors.
     */
    GuideScreen(int layout, String guide, Class<? extends Activity> download) {
        this.layout = layout;
        this.guide = guide;
        this.download = download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below; Android throws if content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);

        Interstitial_ad.initialize_ironSource(this);
        Banner_Ads.createAndLoadBanner(this);

        ((TextView) findViewById(R.id.tvTestDetails)).setText(Html.fromHtml(guide));

        findViewById(R.id.layNextPage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download screen is started before the interstitial call, and this screen is
                // not finished, so it stays under the download screen on the back stack.
                startActivity(new Intent(GuideScreen.this, download));
                Interstitial_ad.ironSource_showInterstitial(GuideScreen.this);
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts a new MainGunsTwo and finishes this screen instead of popping the
                // back stack.
                startActivity(new Intent(GuideScreen.this, MainGunsTwo.class));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
