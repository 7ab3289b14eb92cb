/* Part of the replacement for the PRDownloader library: see PRDownloader. What made a download fail. */
package com.downloader;

public class Error {
    private final String message;

    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
