/*
 * File-system helpers for recursive delete, recursive move, and turning a content or file URI into
 * a File. getFileFromUri picks a helper by API level, and both helpers call queryDataPath and
 * throw FileNotFoundException when it finds no path. None of the delete or move methods report
 * whether they succeeded.
 */
package com.prisavia.shimeji.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class FileUtils {

    public static void delete(File file) {
        if (null == file) {
            return;
        }
        // Children are deleted first because File.delete removes a directory only when it is
        // empty. A null listFiles result skips straight to that single attempt.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    delete(file1);
                }
            }
        }
        file.delete();
    }

    public static File getFileFromUri(Context context, Uri uri) throws FileNotFoundException {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getFileFromUriApi24(context, uri)
                : getFileFromUriLegacy(context, uri);
    }

    public static void moveRecursively(File source, File target) {
        if (source == null || target == null) return;
        // Directories are recreated at the target and filled child by child, then the emptied
        // source directory is removed. If any child failed to move, that delete leaves the source
        // directory in place.
        if (source.isDirectory()) {
            if (!target.exists()) {
                target.mkdirs();
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    moveRecursively(child, new File(target, child.getName()));
                }
            }
            source.delete(); // 删除空文件夹
        } else {
            source.renameTo(target); // 快速移动文件
        }
    }

    public static File getFileFromUriApi24(Context context, Uri uri) throws FileNotFoundException {
        String dataPath = queryDataPath(context, uri);
        if (dataPath == null) {
            throw new FileNotFoundException("File not found for URI: " + uri);
        }
        return new File(dataPath);
    }

    public static String queryDataPath(Context context, Uri uri) {
        String result = null;

        // The URI must carry a scheme, since getScheme() is dereferenced directly. Schemes other
        // than content and file give null.
        if (uri.getScheme().equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // Only the first row is read, taking the MediaStore DATA column when the provider
                // exposes it; otherwise the result stays null.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        } else if (uri.getScheme().equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
            result = uri.getPath();
        }
        return result;
    }

    public static File getFileFromUriLegacy(Context context, Uri uri) throws FileNotFoundException {
        String dataPath = queryDataPath(context, uri);
        if (dataPath == null) {
            throw new FileNotFoundException("File not found for URI: " + uri);
        }
        return new File(dataPath);
    }

}
