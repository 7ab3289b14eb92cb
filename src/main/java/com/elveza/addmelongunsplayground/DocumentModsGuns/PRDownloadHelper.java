/*
 * Downloads a file with PRDownloader while showing a ProgressDialog, and for APK downloads opens
 * the package installer afterwards. The static downloadApk and downloadZip shortcuts configure a
 * PRDownloadBuilder, and its build creates a helper. startDownload then checks the URL, fills in a
 * default path and name, creates the dialog and starts the transfer, in that order. Progress,
 * completion, errors and cancellation go to an optional PRDownloadResultListener, and the dialog
 * is dismissed on completion or error. The id of the latest transfer is kept in a static field
 * shared by all helpers.
 */
package com.elveza.addmelongunsplayground.DocumentModsGuns;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Priority;
import com.downloader.Progress;
import com.elveza.addmelongunsplayground.R;

import java.io.File;
import java.util.Locale;

public class PRDownloadHelper {
    private Activity context;
    private String downloadUrl;
    private String filePath;
    private String fileName;
    private String progressTitle;
    private String progressContent;
    private boolean isProgressBar;
    private boolean isUnzipFile;
    private ProgressDialog progressDialog;
    private boolean isProgressIndeterminate;
    private boolean isCancellable;
    private int fileType;
    private PRDownloadResultListener prDownloadResultListener;
    /**
     * Values for fileType. They choose the default file extension, and FILE_APK alone adds the
     * install step after completion.
     */
    public final static int FILE_APK = 1, FILE_ZIP = 2, FILE_MCADDON = 3;
    /**
     * Request code sent with the installer intent; the activity gets it back in onActivityResult.
     */
    private final static int ACTIVITY_VIEW_ATTACHMENT = 555;

    /**
     * Static, so each started download overwrites it, and it holds the id of the most recent one
     * from any helper.
     */
    public static int downloadId;

    /**
     * Copies every builder setting; progressDialog stays null until createProgressDialog runs.
     */
    public PRDownloadHelper(PRDownloadBuilder prDownloadBuilder) {
        this.context = prDownloadBuilder.context;
        this.downloadUrl = prDownloadBuilder.downloadUrl;
        this.filePath = prDownloadBuilder.filePath;
        this.fileName = prDownloadBuilder.fileName;
        this.progressTitle = prDownloadBuilder.progressTitle;
        this.progressContent = prDownloadBuilder.progressContent;
        this.fileType = prDownloadBuilder.fileType;
        this.isProgressBar = prDownloadBuilder.isProgressBar;
        this.isUnzipFile = prDownloadBuilder.isUnzipFile;
        this.isProgressIndeterminate = prDownloadBuilder.isProgressIndeterminate;
        this.isCancellable = prDownloadBuilder.isCancellable;
        this.prDownloadResultListener = prDownloadBuilder.prDownloadResultListener;


    }

    /**
     * The download is tagged FILE_MCADDON, so a default name ends in .mcaddon and completion
     * triggers no install. No listener is set, and the dialog is a horizontal percentage bar
     * titled with the downloading string.
     */
    public static void downloadApk(Activity context, String downloadUrl, boolean isCancellable,String fileName) {
        new PRDownloadBuilder(context)
                .setDownloadUrl(downloadUrl)
                .setFileType(FILE_MCADDON)
                .setIsProgressIndeterminate(false)
                .setIsCancellable(isCancellable)
                .setIsProgressBar(true)
                .setFileName(fileName)
                .setProgressTitle(context.getString(R.string.downloading))
                .build()
                .startDownload();
    }


    /**
     * Same as the four-argument form, with a cancellable dialog.
     */
    public static void downloadApk(Activity context, String downloadUrl,String fileName) {
        downloadApk(context, downloadUrl, true,fileName);
    }

    /**
     * Path and name stay unset, so the file is saved as the current milliseconds plus .zip in the
     * default Download folder. The dialog can't be cancelled because isCancellable keeps its false
     * default.
     */
    public static void downloadZip(Activity context, String downloadUrl, PRDownloadResultListener prDownloadResultListener){
        new PRDownloadBuilder(context)
                .setDownloadUrl(downloadUrl)
                .setFileType(FILE_ZIP)
                .setDownloadListener(prDownloadResultListener)
                .setProgressTitle(context.getString(R.string.downloading))
                .build()
                .startDownload();
    }

    public void startDownload() {
        // isEmpty runs first, so a null URL never reaches isValidUrl, whose toLowerCase call needs
        // a non-null string.
        if (TextUtils.isEmpty(downloadUrl) || !isValidUrl(downloadUrl)) {
            showGeneralError();
        } else {
            // Order matters: proceedToDownload uses the path and name set here and shows the
            // dialog made by createProgressDialog.
            createFilePath();
            createProgressDialog();
            proceedToDownload();
        }
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(isProgressIndeterminate);
        progressDialog.setCancelable(isCancellable);
        // An indeterminate dialog spins and shows the content text; otherwise a horizontal bar
        // takes percentages from onProgress.
        if (isProgressIndeterminate) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(progressContent);
        } else {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        if (TextUtils.isEmpty(progressTitle)) {
            progressDialog.setTitle("Processing...");
        } else {
            progressDialog.setTitle(progressTitle);
        }
        // This also sets the message for the bar style; empty content leaves the dialog with no
        // message.
        if (!TextUtils.isEmpty(progressContent)) {
            progressDialog.setMessage(progressContent);
        }
    }

    private void proceedToDownload() {
        showProgressBar();

        // Plain concatenation, so filePath must end in a separator, as the default from
        // createFilePath does.
        final String fullPath = filePath + fileName;

        final File targetFile = new File(fullPath);
        downloadId =
                PRDownloader.download(downloadUrl, filePath, fileName)
                .setPriority(Priority.HIGH)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Each listener call is guarded because downloadApk builds helpers with no
                        // listener.
                        if (prDownloadResultListener != null) {
                            prDownloadResultListener.onDownloadCancelled();
                        }
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Percent of bytes received: 512 of 2048 bytes gives 512*100/2048 = 25.
                        // Multiplying first keeps the integer division from rounding down to 0.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;

                        progressDialog.setProgress((int) progressPercent);
                        if (prDownloadResultListener != null) {
                            prDownloadResultListener.onProgressUpdate((int) progressPercent);
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("DOWNLOAD_STATUS", "Complete");
                        // The dialog is dismissed and the listener told before any install step
                        // runs.
                        hideProgressBar();
                        if (prDownloadResultListener != null) {
                            prDownloadResultListener.onDownloadComplete();
                        }
                        proceedAsFileType(targetFile);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Errors reach only the listener; no error dialog is shown here.
                        if (prDownloadResultListener != null) {
                            prDownloadResultListener.onDownloadError(error);
                        }

                        hideProgressBar();

                    }
                });
    }

    private void proceedAsFileType(File file) {
        // Only FILE_APK has an action; FILE_ZIP, FILE_MCADDON and other values leave the file
        // where it was saved.
        switch (fileType) {
            case FILE_APK:
                installApk(file);
                break;
        }
    }


    /**
     * Hands the saved APK to the package installer through the manifest's FileProvider.
     */
    private void installApk(File file) {
        // The authority is the package name plus .provider and must equal the FileProvider
        // authority declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI without storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivityForResult(intent, ACTIVITY_VIEW_ATTACHMENT);
    }


    private void showProgressBar() {

        Log.d("", "showProgressBar() called");
        // Exceptions from show are printed, not thrown, so a failed dialog does not stop the
        // download from being queued.
        try {

            if (isProgressBar) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideProgressBar() {
        try {

            // The null check covers a hide before createProgressDialog has run. Dismissing, not
            // hiding, detaches the dialog's window from the activity.
            if (isProgressBar && progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createFilePath() {
        if (TextUtils.isEmpty(filePath)) {
            // The trailing separator is kept so that filePath + fileName in proceedToDownload
            // forms a path inside the folder.
            filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
        }

        File filePathFile = new File(filePath);
        if (!filePathFile.exists()) {
            filePathFile.mkdir();
        }

        if (TextUtils.isEmpty(fileName)) {
            // The current time in milliseconds followed by the extension from getFileExtension,
            // for example a number followed by .zip for FILE_ZIP.
            fileName = System.currentTimeMillis() + getFileExtension();
        }

        File fileNameFile = new File(fileName);
        if (!fileNameFile.exists()) {
            fileNameFile.mkdir();
        }

    }

    private String getFileExtension() {
        // Unknown types, including the builder's default 0, fall back to .zip.
        switch (fileType) {
            case FILE_APK:
                return ".apk";

            case FILE_ZIP:
                return ".zip";

            case FILE_MCADDON:
                return ".mcaddon";
            default:
                return ".zip";
        }
    }

    public static boolean isValidUrl(String url) {
        // The whole lower-cased string must match, not only part of it.
        return Patterns.WEB_URL.matcher(url.toLowerCase()).matches();
    }

    private void showGeneralError() {
        try {
            new MaterialDialog.Builder(context)
                    .title(R.string.error_oops)
                    .content(R.string.erro_cant_process_req)
                    .positiveText(R.string.ok)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static String getRootDirPath(Context context) {
        // Uses the first app-specific external files folder when external storage is mounted, and
        // the internal files folder otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }


    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        // For example, 1572864 and 3145728 bytes give 1.50Mb/3.00Mb.
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1024*1024 and keeps two decimals; Locale.ENGLISH makes the decimal mark a
        // period on every device.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public int getDownloadId() {
        // Returns the shared static id, which may belong to a later download from another helper.
        return downloadId;
    }

    /**
     * Package-private, so only code in this package can supply a listener.
     */
    interface PRDownloadResultListener {
        void onDownloadComplete();

        void onDownloadError(com.downloader.Error error);

        void onProgressUpdate(int progress);

        void onDownloadCancelled();
    }


}
