/* Part of the replacement for the PRDownloader library: see PRDownloader. */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
