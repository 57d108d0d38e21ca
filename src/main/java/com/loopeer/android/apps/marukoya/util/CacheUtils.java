/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted
 * and the external cache directory exists, the external one as well. Both public methods walk the
 * directory tree with a recursive helper.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {
    
    /**
     * Sums bytes under both caches, e.g. 1200 internal plus 800 external gives 2000.
     */
    public static long getCacheSize(Context context) {
        long size = getFileSize(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && context.getExternalCacheDir() != null) {
            size += getFileSize(context.getExternalCacheDir());
        }
        
        return size;
    }

    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && context.getExternalCacheDir() != null) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * A directory counts as the sum of its children and a file as its length in bytes.
     */
    private static long getFileSize(File file) {
        long size;
        if (file.isDirectory()) {
            size = 0;
            for (File f : file.listFiles()) {
                size += getFileSize(f);
            }
        } else
            size = file.length();
        return size;
    }


    /**
     * Deletes every regular file beneath file by descending into each subdirectory.
     */
    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                deleteRecursively(f);
            }
        } else {
            file.delete();
        }
    }
}
