package com.free.skins.utils;

import android.os.AsyncTask;

/**
 * Runs an AsyncTask with its params on the thread pool, so the parsers and downloads do not wait
 * for each other.
 */
public class TaskExecutor {

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        // Plain execute() would queue every task on one serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
