package com.veldania.zmall.util;

import android.os.AsyncTask;

/**
 * Runs image tasks in the background.
 */
public class ImageSaveHelper {

    public static void execute(AsyncTask<String, ?, ?> task, String[] params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
