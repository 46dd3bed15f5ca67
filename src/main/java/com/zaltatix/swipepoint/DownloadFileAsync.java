package com.zaltatix.swipepoint;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the URL in aurl[0] to downloadLocation, overwriting any existing file there. The
 * callback runs only after a download that completed.
 */
public class DownloadFileAsync extends AsyncTask<String, String, String> {

    private static final String TAG = "DOWNLOADFILE";
    private AppCompatActivity callingActivity = null;
    String oldValue = "";
    private PostDownload callback;
    private File file;
    private String downloadLocation;
    public DownloadFileAsync(String downloadLocation, AppCompatActivity callingActivity, PostDownload callback) {
        this.callback = callback;
        this.callingActivity = callingActivity;
        this.downloadLocation = downloadLocation;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected String doInBackground(String... aurl) {
        int count;

        try {
            URL url = new URL(aurl[0]);

            URLConnection connection = url.openConnection();
            connection.connect();

            int lengthOfFile = connection.getContentLength();
            Log.d(TAG, "FILE_SIZE: " + lengthOfFile);
            InputStream input = new BufferedInputStream(url.openStream());
            file = new File(downloadLocation);
            Log.d("downloadLocation",downloadLocation);
            FileOutputStream output = new FileOutputStream(file);
            Log.d(TAG, "SAVE_LOCATION" + file.getAbsolutePath());
            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                // total is a long, so total*100 does not overflow on large files. For example,
                // 524288 of 2097152 bytes reports 25. An unknown length (-1) reports nothing.
                if (lengthOfFile > 0) {
                    publishProgress(""+(int)((total*100)/lengthOfFile));
                }
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.d("doInBackground",String.valueOf(e.getLocalizedMessage()));
            // A cancelled task skips onPostExecute, so a failed download is not handed on.
            cancel(false);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // Runs on the UI thread. Many 1 KB chunks repeat the same percentage, so the text is only
        // set when the value changes.
        if(oldValue.equals(progress[0])==false) //check if the string is not the same as previous
        {
            Log.d(TAG, progress[0]);
            if(callingActivity!=null) {
                // Requires an exact class match, so a subclass of either activity gets no progress
                // text.
                if(callingActivity.getClass().equals(MainActivity.class)) {
                    ((MainActivity) callingActivity).setProgressTextViewText("DOWNLOADING - "+progress[0] +" %");
                }  else if(callingActivity.getClass().equals(RegistrationActivity.class)) {
                    ((RegistrationActivity) callingActivity).setProgressTextViewText("DOWNLOADING - "+progress[0] +" %");
                }
            }
            oldValue = progress[0];  //save the old value
        }
    }

    @Override
    protected void onPostExecute(String unused) {
        if(callback!=null) {
            callback.downloadDone(file);
        }
    }


    public interface PostDownload {
        void downloadDone(File file);
    }

}
