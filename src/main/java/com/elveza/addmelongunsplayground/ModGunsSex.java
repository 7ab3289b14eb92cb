package com.elveza.addmelongunsplayground;

/** Guide screen for DataGuns.guns_guide_Sex; "Next" opens DownloadGunsSex. */
public class ModGunsSex extends GuideScreen {
    public ModGunsSex() {
        super(R.layout.activity_modgunssex, DataGuns.guns_guide_Sex, DownloadGunsSex.class);
    }
}
