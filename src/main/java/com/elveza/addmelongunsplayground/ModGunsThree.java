package com.elveza.addmelongunsplayground;

/** Guide screen for DataGuns.guns_guide_Three; "Next" opens DownloadGunsThree. */
public class ModGunsThree extends GuideScreen {
    public ModGunsThree() {
        super(R.layout.activity_modgunsthree, DataGuns.guns_guide_Three, DownloadGunsThree.class);
    }
}
