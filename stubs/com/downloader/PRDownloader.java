/*
 * Replacement for the PRDownloader library, which is not served here: a small downloader that
 * really fetches a URL over HTTP or HTTPS. Only the calls the app makes.
 */
package com.downloader;

public class PRDownloader {
    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
