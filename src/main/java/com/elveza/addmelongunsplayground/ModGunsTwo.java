package com.elveza.addmelongunsplayground;

/** Guide screen for DataGuns.guns_guide_Two; "Next" opens DownloadGunsTwo. */
public class ModGunsTwo extends GuideScreen {
    public ModGunsTwo() {
        super(R.layout.activity_modgunstwo, DataGuns.guns_guide_Two, DownloadGunsTwo.class);
    }
}
