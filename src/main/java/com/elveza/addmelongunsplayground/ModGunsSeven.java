package com.elveza.addmelongunsplayground;

/** Guide screen for DataGuns.guns_guide_Seven; "Next" opens DownloadGunsSeven. */
public class ModGunsSeven extends GuideScreen {
    public ModGunsSeven() {
        super(R.layout.activity_modgunsseven, DataGuns.guns_guide_Seven, DownloadGunsSeven.class);
    }
}
