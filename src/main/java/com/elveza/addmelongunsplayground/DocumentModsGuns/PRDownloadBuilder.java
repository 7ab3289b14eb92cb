/*
 * Collects the settings for one download and hands them to PRDownloadHelper. Each setter stores
 * its value and returns the builder, so calls chain. build passes the builder to a new helper,
 * whose constructor reads these package-private fields directly. Settings left unset keep their
 * defaults: the progress bar on, the other flags off, strings null and fileType 0.
 */
package com.elveza.addmelongunsplayground.DocumentModsGuns;

import android.app.Activity;

public class PRDownloadBuilder {
    Activity context;
    boolean isProgressBar = true;
    boolean isUnzipFile;
    boolean isProgressIndeterminate;
    boolean isCancellable;
    String downloadUrl;
    String filePath;
    String fileName;
    String progressTitle;
    String progressContent;
    PRDownloadHelper.PRDownloadResultListener prDownloadResultListener;
    /**
     * 0 matches none of PRDownloadHelper's FILE_ constants, so an unset type gets a .zip default
     * name and no step after the download.
     */
    int fileType;
    public PRDownloadBuilder(Activity context) {
        this.context = context;

    }
    public PRDownloadBuilder setFileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PRDownloadBuilder setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public PRDownloadBuilder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public PRDownloadBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public PRDownloadBuilder setProgressTitle(String progressTitle) {
        this.progressTitle = progressTitle;
        return this;
    }
    public PRDownloadBuilder setProgressContent(String progressContent) {
        this.progressContent = progressContent;
        return this;
    }
    /**
     * The helper shows and dismisses its dialog only when this is true.
     */
    public PRDownloadBuilder setIsProgressBar(boolean isProgressBar) {
        this.isProgressBar = isProgressBar;
        return this;
    }

    public PRDownloadBuilder setIsUnzipFile(boolean isUnzipFile) {
        this.isUnzipFile = isUnzipFile;
        return this;
    }

    public PRDownloadBuilder setIsProgressIndeterminate(boolean isProgressIndeterminate) {
        this.isProgressIndeterminate = isProgressIndeterminate;
        return this;
    }
    public PRDownloadBuilder setIsCancellable(boolean isCancellable) {
        this.isCancellable = isCancellable;
        return this;
    }

    public PRDownloadBuilder setDownloadListener(PRDownloadHelper.PRDownloadResultListener prDownloadResultListener) {
        this.prDownloadResultListener = prDownloadResultListener;
        return this;
    }


    /**
     * The helper copies the fields now, so later setter calls on this builder do not change it.
     */
    public PRDownloadHelper build() {
        return new PRDownloadHelper(this);
    }
}
