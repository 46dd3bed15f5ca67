/*
 * Downloads a zip named by a URL to external storage, unzips it into a folder named after the
 * URL's parent segment, then reacts on the UI thread according to the calling activity.
 * doInBackground only calls downloadAndUnzipContent, which starts DownloadFileAsync. Its callback
 * starts Unzipper, and the unzip callback runs the activity-specific UI step and the PostUnzip
 * callback. callingActivity and callback are shared by these steps, and either may be null.
 * Completion is signalled only through PostUnzip.
 */
package com.zaltatix.swipepoint;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.File;

/**
 * Background step only starts the download chain: the unzip runs from the download callback, and
 * what follows depends on which activity started it. The callback runs once the unzip is done.
 */
public class ZipController extends AsyncTask<String, String, String> {

    /**
     * Notified after every unzip, even when no activity was given; may be null.
     */
    private PostUnzip callback;
    private String fromURL;
    private Context context;
    private static int BUFFER_SIZE = 4*1024*1024;
    /**
     * May be null; then no UI work or progress text is done and only callback is notified.
     */
    AppCompatActivity callingActivity = null;
    private String callingHandler;
    Boolean dismissAutomatically = true;

//    CALLBACK RUN WHEN THIS TASK HAS FINISHED
    public interface PostUnzip{
        /**
         * Called once per finished unzip, after the UI step has been posted but possibly before it
         * has run.
         */
        void unzipDone();
    }

    public ZipController(Context context, AppCompatActivity callingActivity, String zipURL, PostUnzip callback) {

        this.callback = callback;
        this.fromURL = zipURL;
        this.context = context;
        this.callingActivity = callingActivity;
    }

    public void setFromURL(String fromURL) {
        this.fromURL = fromURL;
    }

    public void setCallingHandler(String callingHandler) {
        this.callingHandler = callingHandler;
    }

    public String getCallingHandler() {
        return this.callingHandler;
    }

    public void downloadAndUnzipContent(){

        final String url = this.fromURL;

        // The URL's last segment names the local zip and the one before it names the extraction
        // folder. For example, a URL ending in events/content.zip gives /mnt/sdcard/content.zip
        // and /mnt/sdcard/project/events. A URL with no slash makes the second-last index negative
        // and throws.
        String[] urlElements = url.split("/");

        String theZipFileName = urlElements[urlElements.length - 1];
        Log.d("THE_ZIP_FILE_NAME", theZipFileName);
        final String localZipLocation = "/mnt/sdcard/" + theZipFileName;
        final String toExtractedLocation = "/mnt/sdcard/project/" + urlElements[urlElements.length - 2];
        Log.d("Downloading data to", localZipLocation);

//        DOWNLOAD THE ZIP FILE TO THE LOCAL LOCATION
        DownloadFileAsync downloadFileAsync = new DownloadFileAsync(localZipLocation, callingActivity, new DownloadFileAsync.PostDownload() {

//            CALLED WHEN THE DOWNLOAD IS COMPLETED
            @Override
            public void downloadDone(File downloadedFile) {

                Log.d("ZIP DOWNLOAD DONE: ", "Trying to unzip the file...");

//                CALL THE UNZIPPER AFTER THE DOWNLOAD IS DONE
                Unzipper unzipper = new Unzipper(localZipLocation, toExtractedLocation, callingActivity, new Unzipper.PostUnzip() {
                    @Override
                    public void unzipDone() {

                        //                            CHECK THE EXISTENCE OF A VALID ACTIVITY INSTANCE
                        if (callingActivity != null) {

                            // runOnUiThread runs the block at once when already on the UI thread
                            // and otherwise queues it, so the activity methods below always run on
                            // the UI thread.
                            callingActivity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

//                                    DEPENDING ON THE CALLING ACTIVITY PERFORM THE DIFFERENT ACTIONS
                                        String activityName = callingActivity.toString();
                                        // The branch is chosen by the exact text of
                                        // callingActivity.toString(); any text other than the two
                                        // names only logs.
                                        switch (activityName) {

//                                            THIS WAS CALLED FROM THE MAIN ACTIVITY
                                            case "MainActivity":
                                                Log.d("callingActivity", "MainActivity");
                                            // A refresh the user cancelled keeps its dialog and
                                            // gets no alert; the flag is reset on both paths so
                                            // the next refresh starts uncancelled.
                                            if (!AppBackground.wasRefreshManuallyCancelled) {

                                                AppBackground.dismissProgressDialog();
                                                ((MainActivity)callingActivity).showAlertWith("REFRESH SUCCESSFUL", "New event downloaded and ready to use.", NLSettings.getDismissAutomatically());
                                                AppBackground.wasRefreshManuallyCancelled = false;
                                            }

                                            AppBackground.wasRefreshManuallyCancelled = false;
                                            break;

//                                            THIS WAS CALLED FROM THE REGISTRATION ACTIVITY
                                            case "RegistrationActivity":
                                                Log.d("callingActivity", "RegistrationActivity");
                                                AppBackground.dismissProgressDialog();
                                                ((RegistrationActivity)callingActivity).goToWebView();
                                                break;

//                                                    ZIP WAS CALLED FROM A NOT EXPECTED INSTANCE
                                            default:
                                                Log.d("DEFAULT", "DEFAULT");
                                                break;
                                        }
                                }
                            });
                        }

                            Log.i("UNZIPPING DONE", "GOOD");

                        // Runs on the unzip callback's thread, not inside the posted UI block.
                        if (callback != null){
                            callback.unzipDone();
                        }
                        }
                    });

//                        LET'S DO THE UNZIPPING
                unzipper.execute();
            }
        });

        downloadFileAsync.execute(url);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
       // Only starts the download and returns at once, so onPostExecute gets null before the
       // download or unzip has finished.
       downloadAndUnzipContent();

                return null;
            }

    @Override
    protected void onPostExecute(String result) {
    }

    @Override
    protected void onProgressUpdate(String... values) {

        String value = "";

        String progressAmount = values[0];
        // value is reset to an empty string on every call, so this check only skips an empty
        // progress text.
        if (value.equals(progressAmount) == false ) {
            Log.d("ZIP_CONTROLLER", values[0]);

            if (callingActivity != null) {
                // Only an exact MainActivity instance shows progress, e.g. "40" becomes "UNZIPPING
                // - 40 %"; other activities only get the log line.
                if (callingActivity.getClass().equals(MainActivity.class)) {
                    ((MainActivity) callingActivity).setProgressTextViewText("UNZIPPING - " + values[0] + " %");
                }
            }

            value = progressAmount;
        }
    }
}
