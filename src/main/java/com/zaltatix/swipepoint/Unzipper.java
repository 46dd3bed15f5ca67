/*
 * Extracts a ZIP file into a directory on a background thread using AsyncTask. doInBackground
 * creates the target directory and streams each entry to disk. For each entry it posts a progress
 * line to a MainActivity or RegistrationActivity on the UI thread. onPostExecute then calls the
 * PostUnzip callback on the UI thread; on any exception the task cancels itself, so the callback
 * is not called. The paths come from the constructor, and the execute() parameters are ignored.
 */
package com.zaltatix.swipepoint;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Unzipper extends AsyncTask<String, String, String> {

    private String from, to;
    private AppCompatActivity callingActivity;

    /**
     * Called on the UI thread once extraction has finished without an exception.
     */
    public interface PostUnzip {
        void unzipDone();
    }

    private PostUnzip callback;

    public Unzipper(String from, String to, AppCompatActivity callingActivity, PostUnzip callback) {
        this.from = from;
        this.to = to;
        this.callback = callback;
        this.callingActivity = callingActivity;
    }

    private void prepareDirectoryForZIP(String to) {
        // Create a new destination directory for unzipped content
        File f = new File(to);
        if (!f.isDirectory()) {
            Log.d("prepareDirectoryForZIP", "Creating directory " + to);
            f.mkdirs();
        }
    }

    private void unzip(String zipFile, final String location) throws IOException {

    }

    /**
     * Matches the activity's exact class, so subclasses of these two and any other activity get no
     * progress text. The text is posted with runOnUiThread because this runs on the worker thread.
     */
    private void presentProgressOnCallingActivity(int numberOfEntries) {
        if (callingActivity != null) {
            final int finalNumberOfEntries = numberOfEntries;
            if (callingActivity.getClass().equals(MainActivity.class)) {
                callingActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity)callingActivity).setProgressTextViewText("UNZIPPING FILE NR. " + finalNumberOfEntries);
                    }
                });
            } else if (callingActivity.getClass().equals(RegistrationActivity.class)) {
                callingActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((RegistrationActivity)callingActivity).setProgressTextViewText("UNZIPPING FILE NR. " + finalNumberOfEntries);
                    }
                });
            }
        }
    }


    @Override
    protected String doInBackground(String... params) {

        try  {
            // With the trailing slash, entry names can be appended directly, for example "…/out/"
            // + "a/b.txt".
            if (!to.endsWith("/")) {
                to += "/";
            }

            prepareDirectoryForZIP(to);

            FileInputStream fis = new FileInputStream(from);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
            try {
                ZipEntry entry;
                Log.d("Unzipping downloaded file ...", "");
                int numberOfEntries = 0;
                // The canonical path ends with a separator so the prefix check below compares
                // resolved paths and a sibling directory such as "out2" cannot pass for "out".
                String targetDirectory = new File(to).getCanonicalPath() + File.separator;
                while ((entry = zis.getNextEntry()) != null) {
                    numberOfEntries++;
                    // count or discard/process the entries
                    presentProgressOnCallingActivity(numberOfEntries);
                    Log.d("----", "----");
                    Log.d("UNZIPPING", entry.getName());
                    Log.d("zipEntry_size", String.valueOf(entry.getSize()));
                    String outFilename = to + entry.getName();
                    File outFile = new File(outFilename);
                    // skip entries that would end up outside the target directory
                    if (!outFile.getCanonicalPath().startsWith(targetDirectory)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        if(!outFile.isDirectory()){
                            outFile.mkdirs();
                        }
                        continue;
                    }

                    // Parent directories are created here because an archive can list files
                    // without separate directory entries.
                    File fileDirectory = outFile.getParentFile();
                    if (fileDirectory != null && !fileDirectory.isDirectory()) {
                        fileDirectory.mkdirs();
                    }

                    // false opens the file for overwriting, so an existing file with the same name
                    // is replaced.
                    FileOutputStream fos = new FileOutputStream(outFile, false);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    int size;
                    byte[] buffer = new byte[8192];
                    try {
                        // read returns -1 at the end of the current entry, not the end of the
                        // archive.
                        while ((size = zis.read(buffer)) != -1) {
                            bos.write(buffer, 0, size);
                        }
                        zis.closeEntry();
                    }
                    finally {
                        // The finally block closes the output file even if reading fails; the
                        // exception then reaches the outer catch.
                        bos.flush();
                        bos.close();
                    }

                }
                // Only a MainActivity receives the finish message; the two calls run back to back,
                // so the text ends up empty.
                if (callingActivity != null && callingActivity.getClass().equals(MainActivity.class)) {
                    callingActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity)callingActivity).setProgressTextViewText("UNZIPPING DONE");
                            ((MainActivity)callingActivity).setProgressTextViewText("");
                        }
                    });
                }
                Log.d("Event is ready", "");
            }
            finally {
                // Closing the ZIP stream also closes the wrapped file stream.
                zis.close();
            }
        } catch (Exception e)  {
            Log.e("UNZIPPIG ERROR", "Unzip exception", e);
            // A cancelled task skips onPostExecute, so a failed unzip does not report completion.
            cancel(false);
        }

        // The result is unused; onPostExecute ignores its argument.
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {

        // A null callback is allowed; the task then just finishes.
        if (callback != null) {
            callback.unzipDone();
        }
    }
}
