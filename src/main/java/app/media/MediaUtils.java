/*
 * Static helpers for zipping files, grouping files by folder and editing bitmaps. zipDirectory
 * opens one zip stream and hands each top-level item to zipRecursive, which walks directories
 * depth-first and writes each file as one entry; both print an IOException and rethrow it.
 * composeAvatar builds on decodeBitmap and rotateBitmap and takes its placement from an ImageItem.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MediaUtils {
    /**
     * Entry names are baseName plus the file name, and each directory level adds "name/". Empty
     * directories produce no entry. IOExceptions are printed and passed on to the caller.
     */
    public static void zipRecursive(ZipOutputStream outputStream, File file, String baseName) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            if (!file.isDirectory()) {
                // Copies in 4 KB chunks until read returns -1, then closes the entry so the next
                // putNextEntry starts a fresh one.
                byte[] buffer = new byte[4096];
                fileInputStream = new FileInputStream(file);
                outputStream.putNextEntry(new ZipEntry(baseName + file.getName()));
                while (true) {
                    int len = fileInputStream.read(buffer);
                    if (len != -1) {
                        outputStream.write(buffer, 0, len);
                    } else {
                        outputStream.closeEntry();
                        break;
                    }
                }
            } else {
                File[] listFiles = file.listFiles();
                // listFiles gives null for an unreadable directory, and the thrown exception ends
                // the whole zip rather than skipping that directory.
                if (listFiles == null) {
                    throw new IOException("Cannot list " + file);
                }
                for (File f : listFiles) {
                    zipRecursive(outputStream, f, baseName + file.getName() + "/");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The input is closed even when copying fails; a close error is only printed, so the
            // original exception still reaches the caller.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static Bitmap decodeBitmap(String fileName) {
        return BitmapFactory.decodeFile(fileName);
    }

    /**
     * Rotating with createBitmap changes the bounds for most angles, so a non-zero rotation is
     * drawn centred onto a canvas of the original size, clipping what sticks out. For example, a
     * 100x50 bitmap turned 90 degrees gives a 50x100 result, which is drawn at (25, -25).
     */
    public static Bitmap rotateBitmap(Bitmap origin, float degree) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(1.0f, 1.0f);
        matrix.setRotate(degree);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        int newWidth = newBM.getWidth();
        int newHeight = newBM.getHeight();
        if (degree != 0.0f) {
            Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(cropped).drawBitmap(newBM, (width - newWidth) / 2, (height - newHeight) / 2, null);
            newBM = cropped;
        }
        // createBitmap can hand back origin itself when nothing changes, and then it must not be
        // recycled. Otherwise origin is recycled here, so callers must not use it after the call.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    /**
     * A single file becomes one entry named after it. For a directory, its children are zipped
     * with an empty prefix, so the directory's own name is left out. For example, a directory logs
     * holding a.txt and sub/b.txt gives entries a.txt and sub/b.txt.
     */
    public static void zipDirectory(String inputFileName, String outputFileName) throws IOException {
        ZipOutputStream zipOutputStream = null;
        try {
            File outFile = new File(outputFileName);
            File inputFile = new File(inputFileName);
            zipOutputStream = new ZipOutputStream(new FileOutputStream(outFile));
            if (inputFile.isFile()) {
                zipRecursive(zipOutputStream, inputFile, "");
            } else {
                File[] children = inputFile.listFiles();
                if (children == null) {
                    throw new IOException("Cannot list " + inputFileName);
                }
                for (File f : children) {
                    zipRecursive(zipOutputStream, f, "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closing the zip stream writes the archive's central directory and closes the file
            // stream under it.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks exactly two levels down: each top-level folder name maps to the absolute paths of
     * every entry inside its subfolders. For example, root/A/x/1.jpg and root/A/y/2.jpg give A
     * with both paths. Plain files at the first two levels are skipped, folders with nothing at
     * that depth get no key, and a null path gives an empty map.
     */
    public static HashMap<String, List<String>> groupFilesByFolder(String inputPath) {
        HashMap<String, List<String>> data = new HashMap<>(10);
        if (inputPath != null) {
            File[] files = new File(inputPath).listFiles();
            if (files != null) {
                for (File folder : files) {
                    if (folder != null) {
                        File[] subFolders = folder.listFiles();
                        if (subFolders != null) {
                            for (File subFolder : subFolders) {
                                File[] children = subFolder.listFiles();
                                if (children != null) {
                                    for (File child : children) {
                                        List<String> paths = data.get(folder.getName());
                                        if (paths == null) {
                                            paths = new ArrayList<>();
                                            paths.add(child.getAbsolutePath());
                                            data.put(folder.getName(), paths);
                                        } else {
                                            paths.add(child.getAbsolutePath());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * Draws the frame image scaled to size by size onto a transparent square, and copies the
     * avatar into a mutable bitmap. It then draws that square, rotated by the item's rotation, at
     * its x and y offsets onto the copy. The result keeps the avatar's dimensions, not size.
     */
    public static Bitmap composeAvatar(String avatarPath, String frameImagePath, int size, ImageItem item) {
        Bitmap avatarBitmap = BitmapFactory.decodeFile(avatarPath);
        Bitmap instance = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (!TextUtils.isEmpty(frameImagePath)) {
            Canvas canvasNew = new Canvas(instance);
            canvasNew.drawBitmap(decodeBitmap(frameImagePath), null, new Rect(0, 0, size, size), null);
        }
        float cropLeft = item.getOffsetX();
        float cropTop = item.getOffsetY();
        int rotation = item.getRotation();
        Bitmap result = avatarBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(result, 0.0f, 0.0f, null);
        canvas.drawBitmap(rotateBitmap(instance, rotation), cropLeft, cropTop, null);
        return result;
    }

    /**
     * Paints a filled rounded rectangle with corner radius half the width on a transparent canvas.
     * It then draws the bitmap with SRC_IN so the bitmap shows only where that shape was painted.
     * A square input thus becomes the circle inscribed in it.
     */
    public static Bitmap makeCircular(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        float roundPx = bitmap.getWidth() / 2.0f;
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
